// Stand-in for the Bukkit API, written from this plug-in's calls: no registry serves it.
package org.bukkit.plugin.java;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;

public class JavaPlugin {

	public void onEnable() {
	}

	public void onDisable() {
	}

	public Command getCommand(String name) {
		return Bukkit.getPluginCommand(name);
	}
}
