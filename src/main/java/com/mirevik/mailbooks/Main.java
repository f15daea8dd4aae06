/*
 * Runs as the plugin's entry point: on enable it registers the inventory listener and itself as a
 * join listener, copies and loads config.yml into a separate configuration, and asks an updater
 * whether an update exists. On each player join it builds up to three written books from the
 * plugin's standard configuration: a join book opened at once, and news and info books placed into
 * hotbar slots named in the config. Each book is gated by an enable flag and a permission. A slot
 * value above 8 logs a config error and disables the plugin named Book instead of placing that
 * book.
 */
package com.mirevik.mailbooks;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import me.clip.placeholderapi.PlaceholderAPI;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.CommandExecutor;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.BookMeta;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * this is main class.
 *
 */
public final class Main extends JavaPlugin implements CommandExecutor, Listener {

    /**
     * Returns this same instance typed as the Bukkit Plugin interface.
     */
    public Plugin plugin() {
        return this;
    }

    /**
     * Reads main-news from getConfig(), the standard plugin configuration, not the separate one
     * loaded by createCustomConfig; with no default given, an absent key yields null.
     */
    public String mainnew() {
        return getConfig().getString("main-news");
    }

    @Override
    public void onEnable() {
        getLogger().info("Loading events...");
        //events
        getServer().getPluginManager().registerEvents(new inventoryEvents(), this);
        // Main registers itself too so that onPlayerJoin receives join events.
        getServer().getPluginManager().registerEvents(this, this);
        //create a text in console
        getLogger().info("Book is started");
        //register the config.yml file
        createCustomConfig();
        //create the spigot updater
        SpigotUpdater updater = new SpigotUpdater(this, 107994);

        // A failed update check is logged and printed but never stops enabling; only a true result
        // produces a warning.
        try {
            //try to check for updates
            if (updater.checkForUpdates()) {
                //if there is a new update then
                this.getLogger().warning("An update was found!"); //notify the console about that update
            }
        }
        //if an exception occurs
        catch (Exception e) {
            this.getLogger().warning("Could not check for updates!"); //notify the console about that exception
            e.printStackTrace();
        }

    }

    /**
     * Runs the same update check on demand and returns a message instead of logging it: the text
     * when checkForUpdates is true, and null both when no update exists and when the check throws,
     * so callers must handle null.
     */
    public String update() {
        //create the spigot updater
        SpigotUpdater updater = new SpigotUpdater(this, 107994);
        String message = null;

        try {


            //try to check for updates; if there is a new update then
            if (updater.checkForUpdates()) {

                message = "An update was found!";
            }
        }
        //if an exception occurs
        catch (Exception e) {
            this.getLogger().warning("Could not check for updates!"); //notify the console about that exception
            e.printStackTrace();
        }
        return message;
    }

    /**
     * Both are set only by createCustomConfig during onEnable, so getCustomConfig returns null
     * before enabling.
     */
    private File customConfigFile;
    private FileConfiguration customConfig;

    private PlaceholderAPI placeholderAPI;

    public FileConfiguration getCustomConfig() {
        return this.customConfig;
    }

    /**
     * Copies the bundled config.yml into the data folder only when no file exists there, so an
     * edited file is left untouched, then parses it into a fresh YamlConfiguration. A read or YAML
     * error is printed, and customConfig stays an empty configuration rather than null.
     */
    private void createCustomConfig() {
        customConfigFile = new File(getDataFolder(), "config.yml");
        if (!customConfigFile.exists()) {
            // Creates the data folder on first run before the resource is copied into it.
            customConfigFile.getParentFile().mkdirs();
            saveResource("config.yml", false);
        }

        customConfig = new YamlConfiguration();
        try {
            customConfig.load(customConfigFile);
        } catch (IOException | InvalidConfigurationException exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Builds the join, news and info books for the joining player and shows or places each one;
     * every value is read from getConfig() at join time.
     */
    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent event) {
        String nl = "\n";
        Player player = event.getPlayer();
        // The join book is always built, before its enable flag and permission are checked; its
        // single page holds join-book-sheet.
        ItemStack joinbook = new ItemStack(Material.WRITTEN_BOOK);
        BookMeta joinbookmeta = (BookMeta) joinbook.getItemMeta();
        // Concatenating a missing key's null result gives the literal text null after the colour
        // code.
        joinbookmeta.setAuthor(ChatColor.RED + getConfig().getString("news-author"));
        joinbookmeta.setTitle(ChatColor.BLUE + getConfig().getString("news-name"));
        ArrayList<String> joinpages = new ArrayList<>();
        joinpages.add(getConfig().getString("join-book-sheet"));
        joinbookmeta.setPages(joinpages);
        joinbook.setItemMeta(joinbookmeta);

        //enable join book if true
        if (getConfig().getBoolean("join-enable") == true) {
            //check the permission
            if (player.hasPermission("book.join.open")) {
                player.openBook(joinbook);
            }
        }

        // news-slot is read as a string and parsed, so a non-numeric value throws here and ends
        // the handler. For example '4' places the news book in hotbar slot 4, replacing any item
        // there, while '9' takes the else branch.
        if (Integer.parseInt(getConfig().getString("news-slot")) <= 8) {
            ItemStack book = new ItemStack(Material.WRITTEN_BOOK);
            BookMeta bookmeta = (BookMeta) book.getItemMeta();
            bookmeta.setAuthor(ChatColor.RED + getConfig().getString("news-author"));
            bookmeta.setTitle(ChatColor.BLUE + getConfig().getString("news-name"));
            ArrayList<String> pages = new ArrayList<>();
            // Each page joins a title, a divider and a text with newlines; the first uses
            // news-mainpagetitle and main-news, the next five use the page1 to page5 keys.
            pages.add(ChatColor.DARK_RED + getConfig().getString("news-mainpagetitle") + nl + "-------MAIN NEWS: " + nl + getConfig().getString("main-news"));
            pages.add(ChatColor.DARK_BLUE + getConfig().getString("page1-title") + nl + "-------" + nl + getConfig().getString("page1-text"));
            pages.add(ChatColor.DARK_BLUE + getConfig().getString("page2-title") + nl + "-------" + nl + getConfig().getString("page2-text"));
            pages.add(ChatColor.DARK_BLUE + getConfig().getString("page3-title") + nl + "-------" + nl + getConfig().getString("page3-text"));
            pages.add(ChatColor.DARK_BLUE + getConfig().getString("page4-title") + nl + "-------" + nl + getConfig().getString("page4-text"));
            pages.add(ChatColor.DARK_BLUE + getConfig().getString("page5-title") + nl + "-------" + nl + getConfig().getString("page5-text"));
            bookmeta.setPages(pages);
            book.setItemMeta(bookmeta);


            //give the news book if enabled and permitted
            if (getConfig().getBoolean("news-enable") == true) {
                if (player.hasPermission("book.news")) {
                    player.getInventory().setItem(Integer.parseInt(getConfig().getString("news-slot")), book);
                }
            }


        } else {
            // The bad value is printed with a marker line beneath it, then the plugin named Book
            // is disabled; the info book section below still runs for this join.
            getLogger().warning("ERROR IN CONFIG");
            getLogger().warning("news-slot: '" + getConfig().getString("news-slot") + "'");
            getLogger().warning("            ^");
            Bukkit.getServer().getPluginManager().disablePlugin(Bukkit.getPluginManager().getPlugin("Book"));
        }

        // Same slot check and build as the news book, using info- keys, though the first page
        // shows main-news under a MAIN INFO divider.
        if (Integer.parseInt(getConfig().getString("info-slot")) <= 8) {

            ItemStack infobook = new ItemStack(Material.WRITTEN_BOOK);
            BookMeta infobookmeta = (BookMeta) infobook.getItemMeta();
            infobookmeta.setAuthor(ChatColor.RED + getConfig().getString("info-author"));
            infobookmeta.setTitle(ChatColor.BLUE + getConfig().getString("info-name"));
            ArrayList<String> infopages = new ArrayList<>();
            infopages.add(ChatColor.DARK_RED + getConfig().getString("info-mainpagetitle") + nl + "-------MAIN INFO: " + nl + getConfig().getString("main-news"));
            infopages.add(ChatColor.DARK_BLUE + getConfig().getString("info-page1-title") + nl + "-------" + nl + getConfig().getString("info-page1-text"));
            infopages.add(ChatColor.DARK_BLUE + getConfig().getString("info-page2-title") + nl + "-------" + nl + getConfig().getString("info-page2-text"));
            infopages.add(ChatColor.DARK_BLUE + getConfig().getString("info-page3-title") + nl + "-------" + nl + getConfig().getString("info-page3-text"));
            infopages.add(ChatColor.DARK_BLUE + getConfig().getString("info-page4-title") + nl + "-------" + nl + getConfig().getString("info-page4-text"));
            infopages.add(ChatColor.DARK_BLUE + getConfig().getString("info-page5-title") + nl + "-------" + nl + getConfig().getString("info-page5-text"));
            infobookmeta.setPages(infopages);
            infobook.setItemMeta(infobookmeta);

            //give the info book if enabled and permitted
            if (getConfig().getBoolean("info-enable") == true) {
                if (player.hasPermission("book.info")) {
                    // If news-slot and info-slot are equal, the info book is placed second and
                    // replaces the news book in that slot.
                    player.getInventory().setItem(Integer.parseInt(getConfig().getString("info-slot")), infobook);
                }
            }
        } else {
            getLogger().warning("ERROR IN CONFIG");
            getLogger().warning("info-slot: '" + getConfig().getString("info-slot") + "'");
            getLogger().warning("            ^");
            Bukkit.getServer().getPluginManager().disablePlugin(Bukkit.getPluginManager().getPlugin("Book"));
        }

    }
}
