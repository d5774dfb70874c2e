/*
 * Sets each player's join message from Messages.Join, or hides it when the JoinMessage flag is
 * false.
 */
package de.ac.evberex;

import java.io.File;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class JoinListener implements Listener {
	File file = new File("plugins//AdvancedCommands//config.yml");
	YamlConfiguration yaml = YamlConfiguration.loadConfiguration(file);
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		if(yaml.getBoolean("JoinMessage")) {
			// With the default text, a player named Alex gets "§7[§a+§7] Alex", because "&"
			// becomes the colour prefix and %player% becomes the name.
			e.setJoinMessage(yaml.getString("Messages.Join").replace("&", "§").replace("%player%", e.getPlayer().getName()));
		}else {
			// A null join message shows nothing.
			e.setJoinMessage(null);
		}
	}

}
