// Stand-in for the Bukkit API, written from this plug-in's calls: no registry serves it.
package org.bukkit.command;

public interface CommandExecutor {

	boolean onCommand(CommandSender sender, Command cmd, String label, String[] args);
}
