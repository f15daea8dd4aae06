// Stand-in for Bukkit's YamlConfiguration: FileConfiguration loads the YAML.
package org.bukkit.configuration.file;

public class YamlConfiguration extends FileConfiguration {
}
