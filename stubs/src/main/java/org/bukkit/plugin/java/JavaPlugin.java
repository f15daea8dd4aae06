// Stand-in for Bukkit's JavaPlugin: the base of a plug-in's main class.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin implements Plugin {
    private File dataFolder;
    private PluginDescriptionFile description;
    private Logger logger;
    private FileConfiguration config;

    // the server calls this before enabling, as Bukkit's class loader does
    public final void init(File dataFolder, PluginDescriptionFile description) {
        this.dataFolder = dataFolder;
        this.description = description;
        logger = Logger.getLogger(description.getName());
    }

    public Server getServer() {
        return Bukkit.getServer();
    }

    public File getDataFolder() {
        return dataFolder;
    }

    public PluginDescriptionFile getDescription() {
        return description;
    }

    public String getName() {
        return description.getName();
    }

    public Logger getLogger() {
        return logger;
    }

    public void onEnable() {
    }

    // the data folder's config.yml, loaded on first use
    public FileConfiguration getConfig() {
        if (config == null) {
            config = new YamlConfiguration();
            try {
                // Bukkit also sets the jar's config.yml as defaults; this stub loads only the data
                // folder's file, so absent keys read null.
                config.load(new File(dataFolder, "config.yml"));
            } catch (IOException | InvalidConfigurationException e) {
                logger.log(Level.SEVERE, "Cannot load config.yml", e);
            }
        }
        return config;
    }

    // copies a file of the plug-in jar into the data folder
    public void saveResource(String path, boolean replace) {
        File file = new File(dataFolder, path);
        // The data folder is not created here, whereas Bukkit makes missing folders before
        // copying.
        if (replace || !file.exists()) {
            try (InputStream in = getClass().getClassLoader().getResourceAsStream(path)) {
                Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            } catch (IOException e) {
                logger.log(Level.SEVERE, "Could not save " + path, e);
            }
        }
    }
}
