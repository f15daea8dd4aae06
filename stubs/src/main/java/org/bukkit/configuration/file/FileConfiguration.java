// Stand-in for Bukkit's FileConfiguration: settings loaded from a YAML file by SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.util.Map;

import org.bukkit.configuration.InvalidConfigurationException;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.error.YAMLException;

public abstract class FileConfiguration {
    private Map<?, ?> values = Map.of();

    public void load(File file) throws IOException, InvalidConfigurationException {
        try (Reader in = Files.newBufferedReader(file.toPath())) {
            Object root = new Yaml().load(in);
            values = root instanceof Map ? (Map<?, ?>) root : Map.of();
        } catch (YAMLException e) {
            throw new InvalidConfigurationException(e);
        }
    }

    // any value as text, so 7 and '7' both read "7"
    public String getString(String path) {
        // Only top-level keys are found; Bukkit would resolve a dotted path into nested sections.
        Object value = values.get(path);
        return value == null ? null : value.toString();
    }

    public boolean getBoolean(String path) {
        return Boolean.TRUE.equals(values.get(path));
    }
}
