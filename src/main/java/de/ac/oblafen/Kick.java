/*
 * Kicks a named online player with a one-word reason inserted into the Messages.Kick text. The
 * sender must be a player holding ac.perm.kick.
 */
package de.ac.oblafen;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class Kick implements CommandExecutor{
	File file = new File("plugins//AdvancedCommands//config.yml");
	YamlConfiguration yaml = YamlConfiguration.loadConfiguration(file);
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String cmdlabel, String[] args) {
		if(sender instanceof Player) {
			Player p = (Player) sender;
			if(cmd.getName().equalsIgnoreCase("kick")) {
				if(p.hasPermission("ac.perm.kick")) {
					// Exactly two arguments are accepted, so a reason of several words falls
					// through to the usage message. For example, "/kick Alex spam" kicks with the
					// reason "spam".
					switch (args.length) {
					case 2:
						Player t = Bukkit.getPlayer(args[0]);
						if(t != null) {
							p.sendMessage(yaml.getString("Messages.SuccessfulKicked").replace("&", "§").replace("%player%", t.getName()));
							// Colour codes are converted before %reason% is inserted, so an "&"
							// typed in the reason stays literal.
							t.kickPlayer(yaml.getString("Messages.Kick").replace("&", "§").replace("%reason%", args[1]));
						}else {
							p.sendMessage(yaml.getString("Error.NotOnline").replace("&", "§"));
						}
						break;
					default:
						p.sendMessage(yaml.getString("Messages.KickLayout").replace("&", "§"));
						break;
					}
				}else {
					p.sendMessage(yaml.getString("Error.NoPerm").replace("&", "§"));
				}
			}
		}else {
			sender.sendMessage(yaml.getString("Error.NoPlayer").replace("&", "§"));
		}
		return true;
	}

}
