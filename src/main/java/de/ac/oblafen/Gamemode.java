/*
 * Shows or changes a game mode from a number argument, either for the sender or for a named online
 * player. Message texts come from config.yml, read once when the class is created, so later edits
 * to the file are not seen by that instance. Only players holding the gamemode permission reach
 * the argument switch; console senders and players without it get an error text instead. Numbers 0
 * to 3 map in order to survival, creative, adventure and spectator.
 */
package de.ac.oblafen;

import java.io.File;

import org.apache.commons.lang.StringUtils;
import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class Gamemode implements CommandExecutor {

    /**
     * A relative path, so it resolves against the server's working directory; java.io.File
     * collapses the doubled slashes into single separators.
     */
    File file = new File("plugins//AdvancedCommands//config.yml");
    /**
     * Read here once, when the executor is constructed, and shared by every call to onCommand on
     * this instance.
     */
    YamlConfiguration yaml = YamlConfiguration.loadConfiguration(file);

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String cmdlabel, String[] args) {
        if (sender instanceof Player) {
            Player p = (Player) sender;
            if (p.hasPermission("ac.perm.gamemode")) {
                // Zero arguments reports the current mode, one sets the sender's mode, and two set
                // the mode of the player named second; other counts match no case and send
                // nothing.
                switch (args.length) {
                    case 0:
                        // The name shown is the GameMode enum constant, such as SURVIVAL or
                        // CREATIVE.
                        p.sendMessage(yaml.getString("Messages.CurrentGamemode").replace("&", "§").replace("%gamemode%", p.getGameMode().toString()));
                        break;

                    case 1:
                        // isNumeric accepts digits only, so a signed or decimal value such as "-1"
                        // or "1.0" is refused here with the NoNumber text.
                        if (!StringUtils.isNumeric(args[0])) {
                            p.sendMessage(yaml.getString("Messages.NoNumber").replace("&", "§"));
                            return true;
                        } else {
                            // A numeric value outside 0 to 3 matches no case, so the mode stays
                            // unchanged and no message is sent. Example: "1" selects CREATIVE and
                            // reports that name.
                            switch (Integer.valueOf(args[0])) {
                                case 0:
                                    p.setGameMode(GameMode.SURVIVAL);
                                    p.sendMessage(yaml.getString("Messages.ChangeGamemode").replace("&", "§").replace("%gamemode%", "SURVIVAL"));
                                    break;

                                case 1:
                                    p.setGameMode(GameMode.CREATIVE);
                                    p.sendMessage(yaml.getString("Messages.ChangeGamemode").replace("&", "§").replace("%gamemode%", "CREATIVE"));
                                    break;

                                case 2:
                                    p.setGameMode(GameMode.ADVENTURE);
                                    p.sendMessage(yaml.getString("Messages.ChangeGamemode").replace("&", "§").replace("%gamemode%", "ADVENTURE"));
                                    break;

                                case 3:
                                    p.setGameMode(GameMode.SPECTATOR);
                                    p.sendMessage(yaml.getString("Messages.ChangeGamemode").replace("&", "§").replace("%gamemode%", "SPECTATOR"));
                                    break;
                            }
                        }
                        break;

                    case 2:
                        // The number is checked before the target lookup, so a bad number is
                        // reported even when the named player is offline.
                        if (!StringUtils.isNumeric(args[0])) {
                            p.sendMessage(yaml.getString("Messages.NoNumber").replace("&", "§"));
                            return true;
                        } else {
                            // getPlayer returns null when no online player matches the name; that
                            // case gets the NotOnline text below.
                            Player t = Bukkit.getPlayer(args[1]);
                            if (t != null) {
                                switch (Integer.valueOf(args[0])) {
                                    case 0:
                                        t.setGameMode(GameMode.SURVIVAL);
                                        // The confirmation goes to the target; the sender who ran
                                        // the command gets no reply when the change succeeds.
                                        t.sendMessage(yaml.getString("Messages.ChangeGamemode").replace("&", "§").replace("%gamemode%", "SURVIVAL"));
                                        break;

                                    case 1:
                                        t.setGameMode(GameMode.CREATIVE);
                                        t.sendMessage(yaml.getString("Messages.ChangeGamemode").replace("&", "§").replace("%gamemode%", "CREATIVE"));
                                        break;

                                    case 2:
                                        t.setGameMode(GameMode.ADVENTURE);
                                        t.sendMessage(yaml.getString("Messages.ChangeGamemode").replace("&", "§").replace("%gamemode%", "ADVENTURE"));
                                        break;

                                    case 3:
                                        t.setGameMode(GameMode.SPECTATOR);
                                        t.sendMessage(yaml.getString("Messages.ChangeGamemode").replace("&", "§").replace("%gamemode%", "SPECTATOR"));
                                        break;
                                }
                            } else {
                                p.sendMessage(yaml.getString("Error.NotOnline").replace("&", "§"));
                            }
                        }
                        break;
                }
            } else {
                p.sendMessage(yaml.getString("Error.NoPerm").replace("&", "§"));
            }
        } else {
            sender.sendMessage(yaml.getString("Error.NoPlayer").replace("&", "§"));
        }
        // Returning true keeps Bukkit from also printing the command's usage text.
        return true;
    }
}
