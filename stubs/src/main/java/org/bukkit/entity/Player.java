// Stand-in for the Bukkit API: only what the plug-in and the stand-in server call.
package org.bukkit.entity;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;

public interface Player extends CommandSender {
	boolean hasPermission(String permission);

	GameMode getGameMode();

	void setGameMode(GameMode mode);

	void setAllowFlight(boolean allow);

	void setFlying(boolean flying);

	Location getLocation();

	boolean teleport(Location location);

	void kickPlayer(String message);
}
