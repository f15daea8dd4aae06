// Stand-in for Bukkit's PlayerDropItemEvent: a player drops an item.
package org.bukkit.event.player;

import org.bukkit.entity.Item;
import org.bukkit.event.Cancellable;

public class PlayerDropItemEvent extends Cancellable {
    private final Item drop;

    public PlayerDropItemEvent(Item drop) {
        this.drop = drop;
    }

    public Item getItemDrop() {
        return drop;
    }
}
