// Stands in for the server's plugin base class: its server, data folder and config.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.HashMap;

import org.bukkit.Server;
import org.bukkit.configuration.file.YamlConfiguration;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin {
    private Server server;
    private File configFile;
    private final YamlConfiguration config = new YamlConfiguration();

    public void init(Server server, File dataFolder) {
        this.server = server;
        configFile = new File(dataFolder, "config.yml");
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    public Server getServer() {
        return server;
    }

    /**
     * Bukkit loads the file on the first call; here the values stay null until reloadConfig runs.
     */
    public YamlConfiguration getConfig() {
        return config;
    }

    public void saveDefaultConfig() {
        configFile.getParentFile().mkdirs();
        try {
            if (!configFile.exists())
                Files.copy(getClass().getResourceAsStream("/config.yml"), configFile.toPath());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void reloadConfig() {
        // A missing file throws here, while Bukkit gives an empty config.
        try (FileReader reader = new FileReader(configFile)) {
            config.values = new Yaml().load(reader);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        if (config.values == null)
            config.values = new HashMap<>();
    }

    public void saveConfig() {
        try (FileWriter writer = new FileWriter(configFile)) {
            new Yaml().dump(config.values, writer);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
