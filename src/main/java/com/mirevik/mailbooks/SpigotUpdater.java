package com.mirevik.mailbooks;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * Asks Spigot's resource API, or the address in spigot.updater.url, for a resource's newest version.
 */
public class SpigotUpdater {

    private final JavaPlugin plugin;
    private final int resourceId;

    public SpigotUpdater(JavaPlugin plugin, int resourceId) {
        this.plugin = plugin;
        this.resourceId = resourceId;
    }

    // true when the newest version's name differs from the running one
    public boolean checkForUpdates() throws IOException {
        String address = System.getProperty("spigot.updater.url", "https://api.spigotmc.org/legacy/update.php?resource=");
        try (BufferedReader in = new BufferedReader(new InputStreamReader(new URL(address + resourceId).openStream()))) {
            return !plugin.getDescription().getVersion().equals(in.readLine());
        }
    }
}
