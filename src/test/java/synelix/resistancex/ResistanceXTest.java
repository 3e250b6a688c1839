/*
 * Runs the stub server's main once per check, with damage figures as arguments, and captures
 * standard output to assert on the plugin's messages, the event's damage modifiers and the debug
 * output.
 */
package synelix.resistancex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.bukkit.Server;
import org.junit.Before;
import org.junit.Test;

public class ResistanceXTest {
    private final File config = new File("plugins/ResistanceX/config.yml");

    @Before
    public void removeConfig() {
        // Deleting it first makes saveDefaultConfig copy a fresh default for each test.
        config.delete();
    }

    /**
     * The arguments are the resistance level, the absorption hearts, BASE, BLOCKING and ARMOR
     * damage, then an optional MAGIC value.
     */
    private void check(String args, String expected) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed));
        Server.main(args.split(" "));
        System.setOut(out);
        assertTrue(printed.toString().contains(expected));
    }

    @Test
    public void enableWritesConfigAndRegistersListener() throws Exception {
        check("2 0 10 0 -2", "[ResX] Successfully Enabled!\n{BASE=10.0, BLOCKING=0.0, ARMOR=-2.0, RESISTANCE=-1.6}");
        assertEquals("{debug: false}\n", new String(Files.readAllBytes(config.toPath())));
    }

    @Test
    public void disablePrints() throws Exception {
        check("0 0 10 0 -2", "[ResX] Disabled!");
    }

    @Test
    public void resistanceLevels() throws Exception {
        // For level 6 the stub sets RESISTANCE to min(8, 9.6) = -8.0, so the expected -6.4 shows
        // that the plugin replaced that value.
        check("6 0 10 0 -2", "RESISTANCE=-6.4}");
        check("7 0 10 0 -2", "RESISTANCE=-8.0}");
        check("10 4 10 0 -2", "RESISTANCE=-8.0}");
    }

    @Test
    public void absorptionTakesWhatResistanceLeaves() throws Exception {
        check("2 4 10 0 -2", "RESISTANCE=-1.6, ABSORPTION=-4.0}");
        // With MAGIC at -3, 8 - 1.6 - 3 leaves 3.4, which caps absorption below its 4 hearts.
        check("2 4 10 0 -2 -3", "MAGIC=-3.0, ABSORPTION=-3.4");
    }

    @Test
    public void debugFollowsConfigFile() throws Exception {
        config.getParentFile().mkdirs();
        // It is written before main runs, so saveDefaultConfig leaves it in place.
        Files.write(config.toPath(), "debug: true\n".getBytes());
        check("2 0 10 0 -2", "currentDamage: 10.0");
    }
}
