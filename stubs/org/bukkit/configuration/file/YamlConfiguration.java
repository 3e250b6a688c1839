// Stands in for the server's config: the values read from its YAML file.
package org.bukkit.configuration.file;

import java.util.Map;

public class YamlConfiguration {
    public Map<String, Object> values;

    public boolean getBoolean(String path) {
        return Boolean.TRUE.equals(values.get(path));
    }
}
