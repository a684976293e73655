// Stand-in for the Bukkit API, written from this plug-in's calls: no registry serves it.
package org.bukkit;

import java.util.Collection;
import java.util.Locale;

import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

/**
 * Static access to the running StandInServer.
 */
public final class Bukkit {

	static StandInServer server;

	public static PluginManager getPluginManager() {
		return server.pluginManager;
	}

	/**
	 * The online player of that name, in any case, else null.
	 */
	public static Player getPlayer(String name) {
		// Exact names only; Bukkit also matches a name's start.
		return server.players.get(name.toLowerCase(Locale.ROOT));
	}

	public static Collection<Player> getOnlinePlayers() {
		return server.players.values();
	}

	public static World getWorld(String name) {
		return server.world.getName().equals(name) ? server.world : null;
	}

	/**
	 * The command declared in plugin.yml under that name or alias, in any case, else null.
	 */
	public static Command getPluginCommand(String name) {
		return server.commands.get(name.toLowerCase(Locale.ROOT));
	}
}
