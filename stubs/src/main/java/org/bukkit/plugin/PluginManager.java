// Stand-in for Bukkit's PluginManager: plug-ins by name, and their event handlers.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PluginManager {
    private record Handler(Plugin plugin, Listener listener, Method method) {
    }

    private final Map<String, Plugin> plugins = new LinkedHashMap<>();
    private final Set<Plugin> disabled = new HashSet<>();
    private final List<Handler> handlers = new ArrayList<>();

    public void enablePlugin(Plugin plugin) {
        plugins.put(plugin.getName(), plugin);
        plugin.onEnable();
    }

    public Plugin getPlugin(String name) {
        return plugins.get(name);
    }

    public void disablePlugin(Plugin plugin) {
        // No onDisable is called here, unlike Bukkit, which calls it when disabling.
        if (disabled.add(plugin)) {
            handlers.removeIf(h -> h.plugin() == plugin);
        }
    }

    public void disablePlugins() {
        plugins.values().forEach(this::disablePlugin);
    }

    public void registerEvents(Listener listener, Plugin plugin) {
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class)) {
                handlers.add(new Handler(plugin, listener, method));
            }
        }
    }

    // hands the event to each handler for its type
    public void callEvent(Object event) {
        for (Handler h : new ArrayList<>(handlers)) {
            // Handlers run in registration order; Bukkit sorts them by EventPriority first.
            if (handlers.contains(h) && h.method().getParameterTypes()[0].isInstance(event)) {
                try {
                    h.method().invoke(h.listener(), event);
                } catch (InvocationTargetException | IllegalAccessException e) {
                    h.plugin().getLogger().log(Level.SEVERE, "Could not pass "
                            + event.getClass().getSimpleName() + " to " + h.plugin().getName(), e.getCause());
                }
            }
        }
    }
}
