/*
 * Keeps written books in place: a click that would move a written book in one of the clicker's
 * hotbar slots 0 to 8 is cancelled, and dropping any written book is cancelled. The click handler
 * runs at lowest priority, so it is called before other handlers for the same event.
 */
package com.mirevik.mailbooks;

import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.inventory.ItemStack;

/**
 * Registered by Main.onEnable; it holds no state, so one instance serves all players.
 */
public class inventoryEvents implements Listener {

    //stop player to move the book with the inventory
    @EventHandler(priority = EventPriority.LOWEST)
    public void onMove(InventoryClickEvent e) {

        // the clicked slot counts only in the clicker's own inventory; a number key moves its hotbar slot's item
        int slot = e.getWhoClicked().getInventory().equals(e.getClickedInventory()) ? e.getSlot() : -1;
        // getHotbarButton gives the number key 0 to 8 pressed during a number-key click and -1
        // otherwise, so a key press that would swap an item into or out of a book's hotbar slot is
        // caught even when the clicked slot is elsewhere.
        int key = e.getHotbarButton();
        // Each of the nine blocks repeats one rule for hotbar slot n: if that slot holds an item,
        // the clicked slot or pressed key equals n, and the item is a written book, the click is
        // cancelled. For example, key 3 over a chest slot while hotbar slot 3 holds a written book
        // is cancelled; the same key with a sword there is allowed.
        ItemStack slotItem0 = e.getWhoClicked().getInventory().getItem(0);
        // An empty slot returns null from getItem, so the null check must come before reading its
        // type.
        if (slotItem0 != null) {
            if (slot == 0 || key == 0) {
                //do not move if book
                if (slotItem0.getType() == Material.WRITTEN_BOOK) {
                    e.setCancelled(true);
                }
            }
        }
        ItemStack slotItem1 = e.getWhoClicked().getInventory().getItem(1);
        if (slotItem1 != null) {
            if (slot == 1 || key == 1) {
                //do not move if book
                if (slotItem1.getType() == Material.WRITTEN_BOOK) {
                    e.setCancelled(true);
                }
            }
        }
        ItemStack slotItem2 = e.getWhoClicked().getInventory().getItem(2);
        if (slotItem2 != null) {
            if (slot == 2 || key == 2) {
                //do not move if book
                if (slotItem2.getType() == Material.WRITTEN_BOOK) {
                    e.setCancelled(true);
                }
            }
        }
        ItemStack slotItem3 = e.getWhoClicked().getInventory().getItem(3);
        if (slotItem3 != null) {
            if (slot == 3 || key == 3) {
                //do not move if book
                if (slotItem3.getType() == Material.WRITTEN_BOOK) {
                    e.setCancelled(true);
                }
            }
        }
        ItemStack slotItem4 = e.getWhoClicked().getInventory().getItem(4);
        if (slotItem4 != null) {
            if (slot == 4 || key == 4) {
                //do not move if book
                if (slotItem4.getType() == Material.WRITTEN_BOOK) {
                    e.setCancelled(true);
                }
            }
        }
        ItemStack slotItem5 = e.getWhoClicked().getInventory().getItem(5);
        if (slotItem5 != null) {
            if (slot == 5 || key == 5) {
                //do not move if book
                if (slotItem5.getType() == Material.WRITTEN_BOOK) {
                    e.setCancelled(true);
                }
            }
        }
        ItemStack slotItem6 = e.getWhoClicked().getInventory().getItem(6);
        if (slotItem6 != null) {
            if (slot == 6 || key == 6) {
                //do not move if book
                if (slotItem6.getType() == Material.WRITTEN_BOOK) {
                    e.setCancelled(true);
                }
            }
        }
        ItemStack slotItem7 = e.getWhoClicked().getInventory().getItem(7);
        if (slotItem7 != null) {
            if (slot == 7 || key == 7) {
                //do not move if book
                if (slotItem7.getType() == Material.WRITTEN_BOOK) {
                    e.setCancelled(true);
                }
            }
        }
        // Slot 8 is the last one checked, so books in slots 9 and higher are not held in place by
        // this handler.
        ItemStack slotItem8 = e.getWhoClicked().getInventory().getItem(8);
        if (slotItem8 != null) {
            if (slot == 8 || key == 8) {
                //do not move if book
                if (slotItem8.getType() == Material.WRITTEN_BOOK) {
                    e.setCancelled(true);
                }
            }
        }
    }

    /**
     * Cancels the drop of every written book, whichever slot or inventory it came from, so the
     * book stays with the player.
     */
    @EventHandler
    public void onPlayerDropItem(PlayerDropItemEvent event) {
        if (event.getItemDrop().getItemStack().getType() == Material.WRITTEN_BOOK) {

            event.setCancelled(true);

        }
    }
}
