// Stand-in for Bukkit's EventPriority: a handler's place among others.
package org.bukkit.event;

public enum EventPriority {
    LOWEST, NORMAL
}
