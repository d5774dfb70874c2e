/*
 * Toggles flight for the sender, or for one named online player, and records in the flying list
 * who it switched on. The same instance is a quit listener, so players who leave are removed from
 * that list. Whether a player counts as flying is decided only by this list, not by the player's
 * current flight state.
 */
package de.ac.oblafen;

import java.io.File;
import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class Fly implements CommandExecutor, Listener {
	File file = new File("plugins//AdvancedCommands//config.yml");
	YamlConfiguration yaml = YamlConfiguration.loadConfiguration(file);
	/**
	 * Membership decides which way the toggle goes: a listed player is switched off and removed,
	 * and anyone else is switched on and added.
	 */
	ArrayList<Player> flying = new ArrayList<Player>();
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String cmdlabel, String[] args) {
		if(sender instanceof Player) {
			Player p = (Player) sender;
			if(cmd.getName().equalsIgnoreCase("fly")) {
				if(p.hasPermission("ac.perm.fly")) {
					switch (args.length) {
					case 0:
						if(flying.contains(p)) {
							flying.remove(p);
							p.setAllowFlight(false);
							p.setFlying(false);
							p.sendMessage(yaml.getString("Messages.FlyDisabled").replace("&", "§"));
						}else {
							flying.add(p);
							p.setAllowFlight(true);
							p.setFlying(true);
							p.sendMessage(yaml.getString("Messages.FlyEnabled").replace("&", "§"));
						}
						break;

					case 1:
						// This looks up an online player by name and yields null when none
						// matches.
						Player t = Bukkit.getPlayer(args[0]);
						if(t != null) {
							if(flying.contains(t)) {
								flying.remove(t);
								t.setAllowFlight(false);
								t.setFlying(false);
								// Only the target is told of the change; the sender gets no
								// confirmation.
								t.sendMessage(yaml.getString("Messages.FlyDisabled").replace("&", "§"));
							}else {
								flying.add(t);
								t.setAllowFlight(true);
								t.setFlying(true);
								t.sendMessage(yaml.getString("Messages.FlyEnabled").replace("&", "§"));
							}
						}else {
							p.sendMessage(yaml.getString("Error.NotOnline").replace("&", "§"));
						}
						break;
					// Two or more arguments only show the usage text.
					default:
						p.sendMessage(yaml.getString("Messages.FlyLayout").replace("&", "§"));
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

	/** A player who leaves is dropped from the list, so a rejoin starts as not flying. */
	@EventHandler
	public void onQuit(PlayerQuitEvent e) {
		flying.remove(e.getPlayer());
	}

}
