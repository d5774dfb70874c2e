/*
 * Drives the plug-in end to end through a small in-process server. Each test starts with no config
 * file and builds a fresh server. The server loads the class that plugin.yml names as main, Bob
 * and Alice join, and only Bob is made an operator. Commands go in as typed lines through
 * server.command. Results are read back from the messages each receiver kept, from player state
 * and from the config file. A test that needs its own config writes the file and calls enable
 * again, which replaces the server, the plug-in and both players.
 */
package de.ac.norrilor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.GameMode;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.Before;
import org.junit.Test;

import standin.StandInServer;
import standin.StandInServer.Receiver;
import standin.StandInServer.StandInPlayer;

/**
 * Runs the jobs through Main as the stand-in server loads it; Surefire works in target/, so the
 * config file is target/plugins/AdvancedCommands/config.yml.
 */
public class MainTest {
	/**
	 * The path is relative, so it resolves against the working directory.
	 */
	static final File CONFIG = new File("plugins/AdvancedCommands/config.yml");
	StandInServer server;
	JavaPlugin plugin;
	StandInPlayer bob;
	StandInPlayer alice;

	@Before
	public void start() throws Exception {
		// File.delete just returns false when the file is absent, so a first run does not fail
		// here.
		CONFIG.delete();
		enable();
	}

	void enable() throws Exception {
		// The constructor points the static Bukkit facade at this instance, so the plug-in's
		// Bukkit calls reach the newest server.
		server = new StandInServer();
		plugin = server.enable();
		bob = server.join("Bob");
		// Only Bob is an operator, so Alice acts as the player without permission. Alice joins
		// after Bob, so Bob's last message starts out as Alice's join announcement.
		server.op("Bob");
		alice = server.join("Alice");
	}

	/** The sender types the line; answers the last message the sender received. */
	String send(Receiver sender, String line) {
		server.command(sender, line);
		return last(sender);
	}

	static String last(Receiver receiver) {
		// Throws IndexOutOfBoundsException if the receiver has got nothing yet, so every caller
		// expects at least one message.
		return receiver.received.get(receiver.received.size() - 1);
	}

	@Test
	public void enableWritesTheConfigAndBothPrintTheirBanners() throws Exception {
		CONFIG.delete();
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Output is restored in the finally block, so a failed assertion does not leave later
		// tests writing into this buffer.
		System.setOut(new PrintStream(printed, true, "UTF-8"));
		try {
			enable();
			// The server calls onDisable only at the end of main, so the test calls it here
			// itself.
			plugin.onDisable();
		} finally {
			System.setOut(out);
		}
		String text = printed.toString("UTF-8");
		assertTrue(text.contains("Plugin was enabled!"));
		assertTrue(text.contains("Plugin was disabled!"));
		assertTrue(new String(Files.readAllBytes(CONFIG.toPath()), StandardCharsets.UTF_8).contains("Join: '&7[&a+&7] %player%'"));
	}

	@Test
	public void gamemodeTellsAndSetsTheSendersOrANamedPlayersMode() {
		assertEquals("§7Your Gamemode: §cSURVIVAL", send(bob, "/gamemode"));
		assertEquals("§7Your gamemode was changed to §cCREATIVE", send(bob, "/gamemode 1"));
		assertEquals(GameMode.CREATIVE, bob.getGameMode());
		send(bob, "/gamemode 3 Alice");
		assertEquals(GameMode.SPECTATOR, alice.getGameMode());
		assertEquals("§7Your gamemode was changed to §cSPECTATOR", last(alice));
	}

	@Test
	public void teamspeakDiscordAndVoteAnswerAnySender() {
		assertEquals("§7Our Teamspeak: §cYourTS.de", send(server.console, "/teamspeak"));
		assertEquals("§7Our Discord: §chttps://discord.gg/exampleserver", send(alice, "/discord"));
		assertEquals("§7Vote now on: §cYourVoteLink.com", send(server.console, "/vote"));
	}

	@Test
	public void broadcastSendsTheWordsToEveryOnlinePlayer() {
		send(bob, "/bc hi &aall");
		// The trailing space shows that each word is followed by one space, and that &a became the
		// § colour code.
		assertEquals("§cBroadcast: hi §aall ", last(bob));
		assertEquals("§cBroadcast: hi §aall ", last(alice));
	}

	@Test
	public void kickRemovesThePlayerWithTheReason() {
		server.command(bob, "/kick Alice spam");
		assertTrue(bob.received.contains("§cYou have kicked Alice."));
		assertTrue(alice.received.contains("§cYou have been kicked. Reason: §7spam"));
		// kickPlayer sends the message first and then makes the player quit, so by now the name
		// lookup gives null.
		assertNull(server.getPlayer("Alice"));
	}

	@Test
	public void flyTogglesTheSendersOrANamedPlayersFlight() {
		assertEquals("§cYou can fly now!", send(bob, "/fly"));
		assertTrue(bob.isFlying());
		assertEquals("§cYou can't fly now!", send(bob, "/fly"));
		assertFalse(bob.isFlying());
		send(bob, "/fly Alice");
		assertTrue(alice.isFlying());
		assertEquals("§cYou can fly now!", last(alice));
	}

	@Test
	public void teleportMovesTheSenderOrPullsAPlayer() {
		assertEquals("§cYou have been teleportet to §7Alice§c!", send(bob, "/tp Alice"));
		// assertSame checks that Bob now holds the very Location object Alice holds.
		assertSame(alice.getLocation(), bob.getLocation());
		StandInPlayer carl = server.join("Carl");
		send(bob, "/teleport Carl Alice");
		assertSame(bob.getLocation(), carl.getLocation());
		assertEquals("§cYou have been teleportet to §7Bob§c!", last(carl));
		// Only the prefix is checked, so the target of a bare /tp is left open.
		send(bob, "/tp");
		assertTrue(last(bob).startsWith("§cYou have been teleportet to §7"));
	}

	@Test
	public void joinQuitAndAchievementAreAnnounced() {
		assertEquals("§7[§a+§7] Alice", last(bob));
		server.quit(alice);
		assertEquals("§7[§c-§7] Alice", last(bob));
		assertNull(server.getPlayer("Alice"));
		assertFalse(server.achievement(bob, "Taking Inventory").isCancelled());
	}

	@Test
	public void aConsoleSenderIsNoPlayer() {
		for (String line : new String[] {"/gamemode 1", "/bc hi", "/kick Bob x", "/fly", "/tp Bob"}) {
			// The command line is the assertion message, so a failure names the command that
			// failed.
			assertEquals(line, "§cYou must be a player to use this command!", send(server.console, line));
		}
	}

	@Test
	public void aPlayerWithoutThePermissionChangesNothing() {
		for (String line : new String[] {"/gamemode 1", "/bc hi", "/kick Bob x", "/fly", "/tp Bob"}) {
			assertEquals(line, "§cYou don't have enought permissions to use this command!", send(alice, line));
		}
		assertEquals(GameMode.SURVIVAL, alice.getGameMode());
		assertFalse(alice.isFlying());
		assertTrue(bob.received.stream().noneMatch(message -> message.startsWith("§cBroadcast")));
		assertSame(alice, server.getPlayer("Alice"));
	}

	@Test
	public void aNameNobodyOnlineHasIsNotOnline() {
		for (String line : new String[] {"/gamemode 1 Carl", "/kick Carl x", "/fly Carl", "/tp Carl", "/tp Carl Bob"}) {
			assertEquals(line, "§cThis player is not online!", send(bob, line));
		}
	}

	@Test
	public void wrongArgumentsGetTheLayoutOrNoNumber() {
		assertEquals("§c/bc <Message>", send(bob, "/bc"));
		assertEquals("§c/kick <Player> <Reason>", send(bob, "/kick Alice"));
		assertEquals("§c/kick <Player> <Reason>", send(bob, "/kick Alice bad word"));
		assertEquals("§c/fly <Player>", send(bob, "/fly Alice Bob"));
		assertEquals("§c/tp <Player> <Player>", send(bob, "/tp Alice Bob Alice"));
		assertEquals("§cThis command only allow numbers!", send(bob, "/gamemode x"));
		assertEquals("§cThis command only allow numbers!", send(bob, "/gamemode x Alice"));
		assertEquals(GameMode.SURVIVAL, alice.getGameMode());
		assertSame(alice, server.getPlayer("Alice"));
	}

	@Test
	public void anExistingConfigIsKeptAndItsTextsAndFlagsRule() throws Exception {
		String config = "Messages:\n  Teamspeak: '&7ts.example'\nAchievementnotify: false\nJoinMessage: false\nQuitMessage: false\n";
		Files.write(CONFIG.toPath(), config.getBytes(StandardCharsets.UTF_8));
		enable();
		// The file must come back unchanged, so enable must not rewrite a config that already
		// exists.
		assertEquals(config, new String(Files.readAllBytes(CONFIG.toPath()), StandardCharsets.UTF_8));
		server.quit(alice);
		// Empty because JoinMessage false silenced even Alice's join at enable, and QuitMessage
		// false silences this quit.
		assertTrue(bob.received.isEmpty());
		assertEquals("§7ts.example", send(bob, "/teamspeak"));
		// With Achievementnotify false the award is cancelled, so the server announces nothing.
		assertTrue(server.achievement(bob, "Taking Inventory").isCancelled());
	}
}
