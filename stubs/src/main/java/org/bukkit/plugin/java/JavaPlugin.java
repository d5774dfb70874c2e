// Stand-in for the Bukkit API: only what the plug-in and the stand-in server call.
package org.bukkit.plugin.java;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin implements Plugin {
	/** The commands of plugin.yml, under their names and their aliases. */
	private final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();

	@SuppressWarnings("unchecked")
	public JavaPlugin() {
		Map<String, Map<String, Object>> declared = (Map<String, Map<String, Object>>) description().get("commands");
		for (Map.Entry<String, Map<String, Object>> entry : declared.entrySet()) {
			PluginCommand command = new PluginCommand(entry.getKey());
			commands.put(entry.getKey(), command);
			if (entry.getValue() != null && entry.getValue().get("aliases") != null) {
				for (String alias : (List<String>) entry.getValue().get("aliases")) {
					commands.put(alias, command);
				}
			}
		}
	}

	/** plugin.yml, read from the classpath as the server reads it. */
	public static Map<String, Object> description() {
		return new Yaml().load(JavaPlugin.class.getClassLoader().getResourceAsStream("plugin.yml"));
	}

	/** The command of that name or alias in plugin.yml, or null when it declares none. */
	public PluginCommand getCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	public void onEnable() {
	}

	public void onDisable() {
	}
}
