/*
 * Plugin entry point that, on enable, writes the default config if none exists, copies its debug
 * flag into a static field and registers the damage listener.
 */
package synelix.resistancex;

import synelix.resistancex.listeners.DamageListener;

import org.bukkit.plugin.java.JavaPlugin;

public class ResistanceX extends JavaPlugin {

    /**
     * Printing in the listener depends on this flag, which is set only in onEnable.
     */
    public static boolean debug = false;

    public void onEnable() {
        saveDefaultConfig();
        reloadConfig();
        debug = getEnableDebugger();
        System.out.println("[ResX] Successfully Enabled!");
        new DamageListener().registerEvents(this);
    }

    public void onDisable() {
        System.out.println("[ResX] Disabled!");
    }

    @Override
    public void reloadConfig() {
        super.reloadConfig();
        // Writes the freshly loaded values back to disk right after reading them.
        saveConfig();
    }

    public boolean getEnableDebugger() {
        return getConfig().getBoolean("debug");
    }
}
