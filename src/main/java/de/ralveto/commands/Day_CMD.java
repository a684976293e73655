/*
 * Sets the sender's current world to day when a player runs the command with no arguments and
 * holds either permission, choosing German or English replies from the config's "sprache" value on
 * every call. Console senders get no reply and the method returns false.
 */
package de.ralveto.commands;

import de.ralveto.main.Main;
import de.ralveto.utils.ConfigManager;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Day_CMD implements CommandExecutor {
	String sprache = "";

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (!(sender instanceof Player)) {
			return false;
		}
		Player p = (Player) sender;
		// Read on each call, so a config change applies without rebuilding the executor; any value
		// other than "de" falls through to the English branch.
		sprache = ConfigManager.config.getString("sprache");

		if (sprache.equals("de")) {
			if (args.length == 0) {
				if (!p.hasPermission("system.day") && !p.hasPermission("system.admin")) {
					p.sendMessage(ConfigManager.getPrefix() + Main.nopermsDE);
				} else {
					// Only the sender's own world changes; other worlds keep their time.
					p.getWorld().setTime(27000L);
					p.sendMessage(ConfigManager.getPrefix() + "§7Du hast die Zeit auf §6Tag §7umgestellt");
					return true;
				}

			} else {
				p.sendMessage(ConfigManager.getPrefix() + "§cFalscher §7Command. Bitte benutzte §8/day");
			}
		} else {
			if (args.length == 0) {
				if (!p.hasPermission("system.day") && !p.hasPermission("system.admin")) {
					p.sendMessage(ConfigManager.getPrefix() + Main.nopermsEN);
				} else {
					p.getWorld().setTime(27000L);
					p.sendMessage(ConfigManager.getPrefix() + "§7You have change the Time to §6Day");
					return true;
				}

			} else {
				p.sendMessage(ConfigManager.getPrefix() + "§cWrong §7Command. Please use §8/day");
			}
		}
		return false;
	}

}
