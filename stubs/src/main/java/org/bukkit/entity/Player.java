// Stand-in for Bukkit's Player: a name, the permissions he holds and his inventory.
package org.bukkit.entity;

import java.io.PrintStream;
import java.util.List;

import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.meta.BookMeta;

public class Player {
    private final String name;
    private final PrintStream out;
    private final Inventory inventory = new Inventory(36);
    private List<String> permissions = List.of();

    public Player(String name, PrintStream out) {
        this.name = name;
        this.out = out;
    }

    public void setPermissions(List<String> permissions) {
        this.permissions = permissions;
    }

    /**
     * Only the names given at join count; Bukkit also grants permissions through operator status
     * and declared defaults.
     */
    public boolean hasPermission(String permission) {
        return permissions.contains(permission);
    }

    public Inventory getInventory() {
        return inventory;
    }

    // prints what the player reads
    public void openBook(ItemStack book) {
        BookMeta meta = book.getItemMeta();
        out.println(name + " reads \"" + meta.getTitle() + "\" by " + meta.getAuthor());
        for (String page : meta.getPages()) {
            out.println("  page: " + page);
        }
    }
}
