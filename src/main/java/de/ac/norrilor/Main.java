/*
 * Entry point of the plugin. On enable it writes a default config.yml if none exists, binds each
 * command name to its executor and registers the event listeners. Every handler loads that same
 * config.yml in its own field initializer, so the defaults must be on disk before any handler is
 * constructed. Enabling and disabling each print a banner to standard output.
 */
package de.ac.norrilor;

import de.ac.oblafen.Broadcast;
import de.ac.oblafen.Discord;
import de.ac.oblafen.Fly;
import de.ac.oblafen.Gamemode;
import de.ac.oblafen.Kick;
import de.ac.oblafen.Teamspeak;
import de.ac.oblafen.Teleport;
import de.ac.oblafen.Vote;
import de.ac.evberex.AchievementListener;
import de.ac.evberex.JoinListener;
import de.ac.evberex.QuitListener;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	
	@Override
	public void onEnable() {
		// This must run before the executors and listeners below are created, because each one
		// loads config.yml as it is constructed; on a first start they would otherwise read an
		// empty configuration.
		setConfig();
		// getCommand returns null for a name that plugin.yml does not declare, so every name bound
		// here has to be listed there.
		getCommand("gamemode").setExecutor(new Gamemode());
		getCommand("teamspeak").setExecutor(new Teamspeak());
		getCommand("discord").setExecutor(new Discord());
		getCommand("broadcast").setExecutor(new Broadcast());
		getCommand("kick").setExecutor(new Kick());
		// One Fly instance serves as both the fly executor and a listener, so its quit handler
		// clears the same flying list that the command fills.
		Fly fly = new Fly();
		getCommand("fly").setExecutor(fly);
		getCommand("teleport").setExecutor(new Teleport());
		getCommand("vote").setExecutor(new Vote());
		
		Bukkit.getPluginManager().registerEvents(new AchievementListener(), this);
		Bukkit.getPluginManager().registerEvents(new JoinListener(), this);
		Bukkit.getPluginManager().registerEvents(new QuitListener(), this);
		Bukkit.getPluginManager().registerEvents(fly, this);
		
		System.out.println(" ");
		System.out.println(" ");
		System.out.println(" ");
		System.out.println(" ");
		System.out.println("---------------[ADVANCEDCOMMANDS]---------------");
		System.out.println(" ");
		System.out.println("Plugin was enabled!");
		System.out.println("This plugin was made by the ExampleBoard.example Team!");
		System.out.println("Discord: https://discord.gg/exampleinvite");
		System.out.println(" ");
		System.out.println("---------------[ADVANCEDCOMMANDS]---------------");
	}
	
	@Override
	public void onDisable() {
		System.out.println(" ");
		System.out.println(" ");
		System.out.println(" ");
		System.out.println(" ");
		System.out.println("---------------[ADVANCEDCOMMANDS]---------------");
		System.out.println(" ");
		System.out.println("Plugin was disabled!");
		System.out.println("This plugin was made by the ExampleBoard.example Team!");
		System.out.println("Discord: https://discord.gg/exampleinvite");
		System.out.println(" ");
		System.out.println("---------------[ADVANCEDCOMMANDS]---------------");
	}
	
	/**
	 * Seeds config.yml with the messages and flags the handlers read, but only when the file is
	 * absent. An existing file is kept as it is, even if it lacks some of these keys.
	 */
	public void setConfig() {
		File file = new File("plugins//AdvancedCommands//config.yml");
		YamlConfiguration yaml = YamlConfiguration.loadConfiguration(file);
		if(!file.exists()) {
			yaml.set("Error.NoPlayer", "&cYou must be a player to use this command!");
			yaml.set("Error.NotOnline", "&cThis player is not online!");
			yaml.set("Error.NoPerm", "&cYou don't have enought permissions to use this command!");
			yaml.set("Messages.CurrentGamemode", "&7Your Gamemode: &c%gamemode%");
			yaml.set("Messages.ChangeGamemode", "&7Your gamemode was changed to &c%gamemode%");
			yaml.set("Messages.Teamspeak", "&7Our Teamspeak: &cYourTS.de");
			yaml.set("Messages.Discord", "&7Our Discord: &chttps://discord.gg/exampleserver");
			yaml.set("Messages.Join", "&7[&a+&7] %player%");
			yaml.set("Messages.Quit", "&7[&c-&7] %player%");
			yaml.set("Messages.Broadcast", "&cBroadcast: %msg%");
			yaml.set("Messages.Kick", "&cYou have been kicked. Reason: &7%reason%");
			yaml.set("Messages.KickLayout", "&c/kick <Player> <Reason>");
			yaml.set("Messages.SuccessfulKicked", "&cYou have kicked %player%.");
			yaml.set("Messages.Vote", "&7Vote now on: &cYourVoteLink.com");
			yaml.set("Messages.FlyEnabled", "&cYou can fly now!");
			yaml.set("Messages.FlyDisabled", "&cYou can't fly now!");
			yaml.set("Messages.FlyLayout", "&c/fly <Player>");
			yaml.set("Messages.Teleported", "&cYou have been teleportet to &7%player%&c!");
			yaml.set("Messages.TeleportLayout", "&c/tp <Player> <Player>");
			yaml.set("Messages.NoNumber", "&cThis command only allow numbers!");
			// These three booleans switch the achievement, join and quit listeners on or off.
			yaml.set("Achievementnotify", true);
			yaml.set("JoinMessage", true);
			yaml.set("QuitMessage", true);
			try {
				yaml.save(file);
			} catch (IOException e) {
				// A failed save is only printed, and enabling continues.
				System.out.println(e.getMessage());
			}
		}
	}

}
