// Stand-in for Bukkit's Material: the item types Book and the stand-in server use.
package org.bukkit;

public enum Material {
    STONE, WRITTEN_BOOK
}
