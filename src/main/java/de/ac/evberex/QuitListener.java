/*
 * Sets each player's quit message from Messages.Quit, or hides it when the QuitMessage flag is
 * false.
 */
package de.ac.evberex;

import java.io.File;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class QuitListener implements Listener {
	File file = new File("plugins//AdvancedCommands//config.yml");
	YamlConfiguration yaml = YamlConfiguration.loadConfiguration(file);
	@EventHandler
	public void onQuit(PlayerQuitEvent e) {
		if(yaml.getBoolean("QuitMessage")) {
			// With the default text, a player named Alex leaving gives "§7[§c-§7] Alex", because
			// "&" becomes the colour prefix and %player% becomes the name.
			e.setQuitMessage(yaml.getString("Messages.Quit").replace("&", "§").replace("%player%", e.getPlayer().getName()));
		}else {
			// A null quit message shows nothing.
			e.setQuitMessage(null);
		}
	}

}
