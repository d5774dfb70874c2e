/*
 * Teleports players to one another, using message texts read from config.yml once when the class
 * is created. A permitted player with no arguments goes to a randomly chosen online player, and
 * with one name goes to that player. With two arguments, the player named first is brought to the
 * sender's location. Other argument counts get the TeleportLayout usage text; console senders and
 * players without permission get error texts.
 */
package de.ac.oblafen;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class Teleport implements CommandExecutor {

    File file = new File("plugins//AdvancedCommands//config.yml");
    YamlConfiguration yaml = YamlConfiguration.loadConfiguration(file);

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String cmdlabel, String[] args) {
        if (sender instanceof Player) {
            Player p = (Player) sender;
            if (p.hasPermission("ac.perm.tp")) {
                Player t;
                switch (args.length) {
                    case 0:
                        // Skipping (int)(size × random) entries picks an index from 0 to size−1;
                        // with 3 players and random 0.7, it skips 2 and takes the third. The pick
                        // may be the sender.
                        Player player = Bukkit.getOnlinePlayers().stream().skip((int) (Bukkit.getOnlinePlayers().size() * Math.random())).findFirst().orElse(null);
                        p.teleport(player.getLocation());
                        p.sendMessage(yaml.getString("Messages.Teleported").replace("&", "§").replace("%player%", player.getName()));
                        break;
                    case 1:
                        t = Bukkit.getPlayer(args[0]);
                        if (t != null) {
                            p.teleport(t.getLocation());
                            p.sendMessage(yaml.getString("Messages.Teleported").replace("&", "§").replace("%player%", t.getName()));
                        } else {
                            p.sendMessage(yaml.getString("Error.NotOnline").replace("&", "§"));
                        }
                        break;
                    case 2:
                        // The first argument names the player moved to the sender; that player
                        // receives the message, and it names the sender.
                        t = Bukkit.getPlayer(args[0]);
                        if (t != null) {
                            t.teleport(p.getLocation());
                            t.sendMessage(yaml.getString("Messages.Teleported").replace("&", "§").replace("%player%", p.getName()));
                        } else {
                            p.sendMessage(yaml.getString("Error.NotOnline").replace("&", "§"));
                        }
                        break;
                    default:
                        p.sendMessage(yaml.getString("Messages.TeleportLayout").replace("&", "§"));
                        break;
                }
            } else {
                p.sendMessage(yaml.getString("Error.NoPerm").replace("&", "§"));
            }
        } else {
            sender.sendMessage(yaml.getString("Error.NoPlayer").replace("&", "§"));
        }
        // True: every case above has answered, so Bukkit sends no usage message.
        return true;
    }
}
