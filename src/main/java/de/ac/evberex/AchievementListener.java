/*
 * Cancels or allows each achievement award according to the Achievementnotify flag, read from
 * config.yml once when this listener is constructed.
 */
package de.ac.evberex;

import java.io.File;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerAchievementAwardedEvent;

public class AchievementListener implements Listener {
	File file = new File("plugins//AdvancedCommands//config.yml");
	YamlConfiguration yaml = YamlConfiguration.loadConfiguration(file);
	@EventHandler
	public void onAchievement(PlayerAchievementAwardedEvent e) {
		if(yaml.getBoolean("Achievementnotify")) {
			// Setting false explicitly allows an award again even if an earlier handler cancelled
			// it.
			e.setCancelled(false);
		}else {
			e.setCancelled(true);
		}
	}
}
