// Stand-in for Bukkit's ChatColor: added to text, a colour gives its code.
package org.bukkit;

public enum ChatColor {
    DARK_BLUE('1'), DARK_RED('4'), BLUE('9'), RED('c');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }
}
