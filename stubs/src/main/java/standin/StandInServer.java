// Stand-in for a Minecraft server: it loads the plug-in named by plugin.yml, puts players online,
// hands typed commands to the plug-in's executors and fires events at its listeners. Nothing more.
package standin;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerAchievementAwardedEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class StandInServer implements Server, PluginManager {
	public final Receiver console = new Receiver("CONSOLE");
	private final Map<String, StandInPlayer> online = new LinkedHashMap<String, StandInPlayer>();
	private final Set<String> ops = new HashSet<String>();
	private final List<Listener> listeners = new ArrayList<Listener>();
	private JavaPlugin plugin;
	private int joins;

	public StandInServer() {
		Bukkit.setServer(this);
	}

	/**
	 * Lines: "join NAME", "op NAME", "quit NAME", "achievement NAME WHAT", "NAME /COMMAND ARGS" and
	 * "/COMMAND ARGS" (the console), until "stop" or the end of input.
	 */
	public static void main(String[] args) throws Exception {
		StandInServer server = new StandInServer();
		server.enable();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");) {
			try {
				server.run(line.trim());
			} catch (RuntimeException e) {
				System.out.println(e);
			}
		}
		server.plugin.onDisable();
	}

	/** Creates the class that plugin.yml names as main and enables it. */
	public JavaPlugin enable() throws ReflectiveOperationException {
		plugin = (JavaPlugin) Class.forName((String) JavaPlugin.description().get("main")).newInstance();
		plugin.onEnable();
		return plugin;
	}

	void run(String line) {
		String[] words = line.split(" +");
		if (words[0].startsWith("/")) {
			command(console, line);
		} else if (words.length > 1 && words[1].startsWith("/")) {
			command(player(words[0]), line.substring(words[0].length()).trim());
		} else if (words[0].equals("join") && words.length == 2) {
			join(words[1]);
		} else if (words[0].equals("op") && words.length == 2) {
			op(words[1]);
		} else if (words[0].equals("quit") && words.length == 2) {
			quit(player(words[1]));
		} else if (words[0].equals("achievement") && words.length > 2) {
			achievement(player(words[1]), line.split(" +", 3)[2]);
		} else {
			System.out.println("Unknown line: " + line);
		}
	}

	/** From now on the player of that name has every permission. */
	public void op(String name) {
		ops.add(name.toLowerCase());
	}

	private StandInPlayer player(String name) {
		StandInPlayer player = getPlayer(name);
		if (player == null) {
			throw new IllegalArgumentException(name + " is not online");
		}
		return player;
	}

	/** Hands "/COMMAND ARGS" to the executor set for that command or alias in plugin.yml. */
	public void command(CommandSender sender, String line) {
		String[] words = line.substring(1).split(" +");
		PluginCommand command = plugin.getCommand(words[0]);
		if (command == null) {
			sender.sendMessage("Unknown command: /" + words[0]);
		} else {
			command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
		}
	}

	public StandInPlayer join(String name) {
		StandInPlayer player = new StandInPlayer(name, new Location(100 * ++joins, 64, 0));
		online.put(name.toLowerCase(), player);
		broadcast(callEvent(new PlayerJoinEvent(player, "§e" + name + " joined the game")).getJoinMessage());
		return player;
	}

	public void quit(StandInPlayer player) {
		online.remove(player.getName().toLowerCase());
		broadcast(callEvent(new PlayerQuitEvent(player, "§e" + player.getName() + " left the game")).getQuitMessage());
	}

	public PlayerAchievementAwardedEvent achievement(StandInPlayer player, String what) {
		PlayerAchievementAwardedEvent event = callEvent(new PlayerAchievementAwardedEvent(player));
		if (!event.isCancelled()) {
			broadcast(player.getName() + " has just earned the achievement [" + what + "]");
		}
		return event;
	}

	/** Sends the message to every online player and the console; null sends nothing. */
	private void broadcast(String message) {
		if (message != null) {
			for (StandInPlayer player : online.values()) {
				player.sendMessage(message);
			}
			console.sendMessage(message);
		}
	}

	/** Hands the event to each @EventHandler method of the registered listeners that takes it. */
	public <T> T callEvent(T event) {
		for (Listener listener : listeners) {
			// Only public methods are found here. Bukkit also finds a listener's non-public
			// @EventHandler methods.
			for (Method method : listener.getClass().getMethods()) {
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
					try {
						method.invoke(listener, event);
					} catch (ReflectiveOperationException e) {
						throw new IllegalStateException(e);
					}
				}
			}
		}
		return event;
	}

	@Override
	public void registerEvents(Listener listener, Plugin plugin) {
		listeners.add(listener);
	}

	@Override
	public PluginManager getPluginManager() {
		return this;
	}

	@Override
	public Collection<StandInPlayer> getOnlinePlayers() {
		return online.values();
	}

	@Override
	public StandInPlayer getPlayer(String name) {
		return online.get(name.toLowerCase());
	}

	/** A sender that keeps and prints each message it receives. */
	public static class Receiver implements CommandSender {
		public final List<String> received = new ArrayList<String>();
		private final String name;

		Receiver(String name) {
			this.name = name;
		}

		@Override
		public String getName() {
			return name;
		}

		@Override
		public void sendMessage(String message) {
			received.add(message);
			System.out.println("to " + name + ": " + message);
		}
	}

	/** An online player; each change the plug-in makes to it is printed. */
	public class StandInPlayer extends Receiver implements Player {
		private GameMode gameMode = GameMode.SURVIVAL;
		private Location location;
		private boolean flying;

		StandInPlayer(String name, Location location) {
			super(name);
			this.location = location;
		}

		/** Players start with no permission; "op NAME" gives them all. */
		@Override
		public boolean hasPermission(String permission) {
			return ops.contains(getName().toLowerCase());
		}

		@Override
		public GameMode getGameMode() {
			return gameMode;
		}

		@Override
		public void setGameMode(GameMode gameMode) {
			this.gameMode = gameMode;
			System.out.println(getName() + "'s game mode is now " + gameMode);
		}

		@Override
		public void setAllowFlight(boolean allowFlight) {
			// This only prints, and the permission is not stored. setFlying then accepts true
			// anyway, which Bukkit rejects.
			System.out.println(getName() + " may fly: " + allowFlight);
		}

		public boolean isFlying() {
			return flying;
		}

		@Override
		public void setFlying(boolean flying) {
			this.flying = flying;
			System.out.println(getName() + " is flying: " + flying);
		}

		@Override
		public Location getLocation() {
			// This returns the stored object itself, which the tests' assertSame relies on. Bukkit
			// returns a fresh copy on each call.
			return location;
		}

		@Override
		public boolean teleport(Location location) {
			this.location = location;
			System.out.println(getName() + " is now at " + location);
			return true;
		}

		/** The kick message is what the player sees; then the player quits. */
		@Override
		public void kickPlayer(String message) {
			System.out.println(getName() + " was kicked");
			// The kick text goes into received as a chat message so tests can read it. Bukkit
			// shows it on the disconnect screen instead.
			sendMessage(message);
			quit(this);
		}
	}
}
