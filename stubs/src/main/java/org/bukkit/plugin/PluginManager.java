// Stand-in for the Bukkit API: only what the plug-in and the stand-in server call.
package org.bukkit.plugin;

import org.bukkit.event.Listener;

public interface PluginManager {
	/** Keeps the listener, so that each event fired later reaches its @EventHandler methods. */
	void registerEvents(Listener listener, Plugin plugin);
}
