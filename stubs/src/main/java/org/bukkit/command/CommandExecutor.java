// Stand-in for Bukkit's CommandExecutor: Book implements it but handles no command.
package org.bukkit.command;

public interface CommandExecutor {
}
