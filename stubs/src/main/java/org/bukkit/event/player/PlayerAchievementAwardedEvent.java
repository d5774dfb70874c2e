// Stand-in for the Bukkit API: only what the plug-in and the stand-in server call.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerAchievementAwardedEvent extends PlayerEvent {
	private boolean cancelled;

	public PlayerAchievementAwardedEvent(Player player) {
		super(player);
	}

	/** A cancelled award is not given and not announced. */
	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}
}
