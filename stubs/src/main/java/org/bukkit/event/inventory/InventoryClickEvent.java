// Stand-in for Bukkit's InventoryClickEvent: a player clicks a slot of his own inventory.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;

public class InventoryClickEvent extends Cancellable {
    private final Player whoClicked;
    private final int slot;

    public InventoryClickEvent(Player whoClicked, int slot) {
        this.whoClicked = whoClicked;
        this.slot = slot;
    }

    public Player getWhoClicked() {
        return whoClicked;
    }

    public int getSlot() {
        return slot;
    }
}
