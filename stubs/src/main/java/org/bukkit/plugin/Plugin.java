// Stand-in for Bukkit's Plugin: what the server enables, disables and finds by name.
package org.bukkit.plugin;

import java.util.logging.Logger;

public interface Plugin {
    String getName();

    Logger getLogger();

    void onEnable();
}
