/*
 * Sends any sender, player or console, the Messages.Vote text with its "&" colour codes turned
 * into section signs.
 */
package de.ac.oblafen;

import java.io.File;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;

public class Vote implements CommandExecutor {
	File file = new File("plugins//AdvancedCommands//config.yml");
	YamlConfiguration yaml = YamlConfiguration.loadConfiguration(file);
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String cmdlabel, String[] args) {
		// Arguments are ignored, and the text comes from the config.yml that was loaded when this
		// executor was built.
		sender.sendMessage(yaml.getString("Messages.Vote").replace("&", "§"));
		return true;
	}

}
