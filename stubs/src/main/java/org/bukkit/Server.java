// Stand-in for a Bukkit server: loads one plug-in, enables it and plays the host's part from console lines.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.BookMeta;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
    static {
        // log lines as "[plug-in name] LEVEL: message"
        System.setProperty("java.util.logging.SimpleFormatter.format", "[%3$s] %4$s: %5$s%6$s%n");
    }

    private final PluginManager pluginManager = new PluginManager();
    private final Map<String, Player> players = new HashMap<>();
    private final PrintStream out;

    public Server(PrintStream out) {
        this.out = out;
        // Each new Server replaces the static one, whereas Bukkit's setServer refuses a second
        // server once one is set.
        Bukkit.server = this;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    // reads plugin.yml from the jar or classes folder, creates the main class and enables it
    public JavaPlugin load(File jar, File pluginsFolder) throws Exception {
        ClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, Server.class.getClassLoader());
        PluginDescriptionFile description = new PluginDescriptionFile(loader.getResourceAsStream("plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.getMain()).getDeclaredConstructor().newInstance();
        plugin.init(new File(pluginsFolder, description.getName()), description);
        pluginManager.enablePlugin(plugin);
        return plugin;
    }

    public Player player(String name) {
        return Objects.requireNonNull(players.get(name), "no player " + name);
    }

    public void command(String line) {
        String[] a = line.trim().split("\\s+");
        try {
            switch (a[0]) {
                case "join" -> {
                    Player player = players.computeIfAbsent(a[1], name -> new Player(name, out));
                    player.setPermissions(List.of(Arrays.copyOfRange(a, 2, a.length)));
                    pluginManager.callEvent(new PlayerJoinEvent(player));
                }
                case "inv" -> {
                    for (int slot = 0; slot <= 8; slot++) {
                        ItemStack item = player(a[1]).getInventory().getItem(slot);
                        if (item != null) {
                            BookMeta meta = item.getItemMeta();
                            out.println(slot + ": " + item.getType() + (item.getType() == Material.WRITTEN_BOOK
                                    ? " \"" + meta.getTitle() + "\", " + meta.getPages().size() + " pages" : ""));
                        }
                    }
                }
                case "give" -> player(a[1]).getInventory().setItem(Integer.parseInt(a[2]), new ItemStack(Material.valueOf(a[3])));
                case "click" -> {
                    // with a number key, the item of its hotbar slot moves
                    Inventory own = player(a[1]).getInventory(), clicked = a.length > 3 && a[3].equals("chest") ? new Inventory(27) : own;
                    int slot = Integer.parseInt(a[2]), key = a.length > 4 ? Integer.parseInt(a[4]) : -1;
                    // With a number key only that hotbar slot is emptied, and without one only the
                    // clicked slot; a Bukkit server would move or swap the item instead.
                    take(new InventoryClickEvent(player(a[1]), clicked, slot, key), key < 0 ? clicked : own, key < 0 ? slot : key);
                }
                case "drop" -> {
                    Inventory own = player(a[1]).getInventory();
                    int slot = Integer.parseInt(a[2]);
                    take(new PlayerDropItemEvent(new Item(Objects.requireNonNull(own.getItem(slot), "empty slot"))), own, slot);
                }
                default -> out.println("usage: join <player> [permission ...] | inv <player> | give <player> <slot> <material>"
                        + " | click <player> <slot> [own|chest [key]] | drop <player> <slot> | stop");
            }
        } catch (RuntimeException e) {
            out.println("error: " + e.getMessage());
        }
    }

    // hands the event on and, unless it is cancelled, takes the item out of the slot
    private void take(Cancellable event, Inventory inventory, int slot) {
        pluginManager.callEvent(event);
        out.println(event.isCancelled() ? "cancelled" : "not cancelled");
        if (!event.isCancelled()) {
            inventory.setItem(slot, null);
        }
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(System.out);
        server.load(new File(args[0]), new File("plugins"));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");) {
            server.command(line);
        }
        server.pluginManager.disablePlugins();
    }
}
