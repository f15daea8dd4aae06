// Stand-in for Bukkit's Cancellable: an event a handler can cancel.
package org.bukkit.event;

public abstract class Cancellable {
    private boolean cancelled;

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancel) {
        cancelled = cancel;
    }
}
