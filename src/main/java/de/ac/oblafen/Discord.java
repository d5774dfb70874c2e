/*
 * Sends the sender one text read from the plugin's config.yml, with no permission or argument
 * checks.
 */
package de.ac.oblafen;

import java.io.File;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;

public class Discord implements CommandExecutor {

    File file = new File("plugins//AdvancedCommands//config.yml");
    YamlConfiguration yaml = YamlConfiguration.loadConfiguration(file);

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String cmdlabel, String[] args) {
        // Replacing & with § turns colour codes written in the config into chat formatting codes.
        sender.sendMessage(yaml.getString("Messages.Discord").replace("&", "§"));
        return true;
    }
}
