// Stand-in for Bukkit's ItemStack: one item of a material, with its book details.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.BookMeta;

public class ItemStack {
    private final Material type;
    private BookMeta meta;

    public ItemStack(Material type) {
        this.type = type;
    }

    public Material getType() {
        return type;
    }

    public BookMeta getItemMeta() {
        return meta == null ? new BookMeta() : meta;
    }

    public void setItemMeta(BookMeta meta) {
        this.meta = meta;
    }
}
