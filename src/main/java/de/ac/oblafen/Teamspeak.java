/*
 * Answers any sender, including the console, with the Messages.Teamspeak text and its colour codes
 * converted.
 */
package de.ac.oblafen;

import java.io.File;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;

public class Teamspeak implements CommandExecutor {
	File file = new File("plugins//AdvancedCommands//config.yml");
	YamlConfiguration yaml = YamlConfiguration.loadConfiguration(file);
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String cmdlabel, String[] args) {
		// No permission or argument checks apply here, and any arguments are ignored.
		sender.sendMessage(yaml.getString("Messages.Teamspeak").replace("&", "§" ));
		return true;
	}

}
