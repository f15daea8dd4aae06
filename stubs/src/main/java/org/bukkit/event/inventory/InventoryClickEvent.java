// Stand-in for Bukkit's InventoryClickEvent: a player clicks a slot, maybe with a number key.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.inventory.Inventory;

/**
 * Built from four values directly, whereas Bukkit's event takes an inventory view, slot type and
 * click.
 */
public class InventoryClickEvent extends Cancellable {
    private final Player whoClicked;
    private final Inventory clickedInventory;
    private final int slot;
    private final int hotbarButton;

    public InventoryClickEvent(Player whoClicked, Inventory clickedInventory, int slot, int hotbarButton) {
        this.whoClicked = whoClicked;
        this.clickedInventory = clickedInventory;
        this.slot = slot;
        this.hotbarButton = hotbarButton;
    }

    public Player getWhoClicked() {
        return whoClicked;
    }

    public Inventory getClickedInventory() {
        return clickedInventory;
    }

    public int getSlot() {
        return slot;
    }

    public int getHotbarButton() {
        return hotbarButton;
    }
}
