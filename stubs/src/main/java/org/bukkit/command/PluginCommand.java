// Stand-in for the Bukkit API: only what the plug-in and the stand-in server call.
package org.bukkit.command;

/** A command declared in plugin.yml; the server hands it to the executor the plug-in set. */
public final class PluginCommand extends Command {
	private CommandExecutor executor;

	public PluginCommand(String name) {
		super(name);
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	/**
	 * Unlike Bukkit, this checks no permission and sends no usage text when the executor returns
	 * false.
	 */
	public boolean execute(CommandSender sender, String label, String[] args) {
		return executor.onCommand(sender, this, label, args);
	}
}
