/*
 * Implements a broadcast command. A player holding ac.perm.bc sends the joined arguments to every
 * online player inside the Messages.Broadcast template.
 */
package de.ac.oblafen;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class Broadcast implements CommandExecutor {
	File file = new File("plugins//AdvancedCommands//config.yml");
	YamlConfiguration yaml = YamlConfiguration.loadConfiguration(file);
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String cmdlabel, String[] args) {
		if(sender instanceof Player) {
			Player p = (Player) sender;
			if(p.hasPermission("ac.perm.bc")) {
				if(args.length == 0) {
					p.sendMessage("§c/bc <Message>");
				}else if(args.length > 0) {
					// Each argument is followed by a space, so the arguments "hello" and "world"
					// become "hello world " with a trailing space.
					String msg = "";
					for(String arg : args) {
						msg += arg+" ";
					}
					for(Player all : Bukkit.getOnlinePlayers()) {
						// The sender's own text also has "&" turned into colour codes, so players
						// can colour their broadcasts.
						all.sendMessage(yaml.getString("Messages.Broadcast").replace("&", "§").replace("%msg%", msg.replace("&", "§")));
					}
				}
			}else {
				p.sendMessage(yaml.getString("Error.NoPerm").replace("&", "§"));
			}
		}else {
			sender.sendMessage(yaml.getString("Error.NoPlayer").replace("&", "§"));
		}
		// Returning true keeps Bukkit from also sending the usage text from plugin.yml.
		return true;
	}
}
