package com.mirevik.mailbooks;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.inventory.ItemStack;

/**
 * Stops written books from being moved out of the hotbar or dropped. This applies to every written
 * book, not only the ones this plugin gives out.
 */
public class inventoryEvents implements Listener {

    //stop player to move the book with the inventory
    @EventHandler(priority = EventPriority.LOWEST)
    public void onMove(InventoryClickEvent e) {

        // getSlot is the index within whichever inventory was clicked, but the item is always read
        // from the clicker's own inventory. Because getSlot has a single value, at most one of the
        // nine blocks below can match.
        ItemStack slotItem0 = e.getWhoClicked().getInventory().getItem(0);
        if (slotItem0 != null) {
            if (e.getSlot() == 0) {
                //do not move if book
                if (slotItem0.getType() == Material.WRITTEN_BOOK) {
                    e.setCancelled(true);
                }
            }
        }
        ItemStack slotItem1 = e.getWhoClicked().getInventory().getItem(1);
        if (slotItem1 != null) {
            if (e.getSlot() == 1) {
                //do not move if book
                if (slotItem1.getType() == Material.WRITTEN_BOOK) {
                    e.setCancelled(true);
                }
            }
        }
        ItemStack slotItem2 = e.getWhoClicked().getInventory().getItem(2);
        if (slotItem2 != null) {
            if (e.getSlot() == 2) {
                //do not move if book
                if (slotItem2.getType() == Material.WRITTEN_BOOK) {
                    e.setCancelled(true);
                }
            }
        }
        ItemStack slotItem3 = e.getWhoClicked().getInventory().getItem(3);
        if (slotItem3 != null) {
            if (e.getSlot() == 3) {
                //do not move if book
                if (slotItem3.getType() == Material.WRITTEN_BOOK) {
                    e.setCancelled(true);
                }
            }
        }
        ItemStack slotItem4 = e.getWhoClicked().getInventory().getItem(4);
        if (slotItem4 != null) {
            if (e.getSlot() == 4) {
                //do not move if book
                if (slotItem4.getType() == Material.WRITTEN_BOOK) {
                    e.setCancelled(true);
                }
            }
        }
        ItemStack slotItem5 = e.getWhoClicked().getInventory().getItem(5);
        if (slotItem5 != null) {
            if (e.getSlot() == 5) {
                //do not move if book
                if (slotItem5.getType() == Material.WRITTEN_BOOK) {
                    e.setCancelled(true);
                }
            }
        }
        ItemStack slotItem6 = e.getWhoClicked().getInventory().getItem(6);
        if (slotItem6 != null) {
            if (e.getSlot() == 6) {
                //do not move if book
                if (slotItem6.getType() == Material.WRITTEN_BOOK) {
                    e.setCancelled(true);
                }
            }
        }
        ItemStack slotItem7 = e.getWhoClicked().getInventory().getItem(7);
        if (slotItem7 != null) {
            if (e.getSlot() == 7) {
                //do not move if book
                if (slotItem7.getType() == Material.WRITTEN_BOOK) {
                    e.setCancelled(true);
                }
            }
        }
        // Slot 8 is the last hotbar slot; clicks on slots above 8 are never cancelled here.
        ItemStack slotItem8 = e.getWhoClicked().getInventory().getItem(8);
        if (slotItem8 != null) {
            if (e.getSlot() == 8) {
                //do not move if book
                if (slotItem8.getType() == Material.WRITTEN_BOOK) {
                    e.setCancelled(true);
                }
            }
        }
    }

    @EventHandler
    public void onPlayerDropItem(PlayerDropItemEvent event) {
        Player player = event.getPlayer();

        // Only the item type is compared, so every written book is kept from being dropped,
        // whatever its title or author.
        if (event.getItemDrop().getItemStack().getType() == Material.WRITTEN_BOOK) {

            event.setCancelled(true);

        }
    }
}
