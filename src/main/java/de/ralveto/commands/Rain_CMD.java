/*
 * Handles the rain command: the language is read from config and the sender is checked to be a
 * player, then a call with no arguments by a holder of system.rain or system.admin turns on both
 * storm and thunder in the player's current world and confirms it. "de" selects German text, and
 * any other sprache value selects English. A wrong argument count and a missing permission each
 * get their own message instead.
 */
package de.ralveto.commands;

import de.ralveto.main.Main;
import de.ralveto.utils.ConfigManager;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Rain_CMD implements CommandExecutor {
	String sprache = "";
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		// Sprachsystem
		sprache = ConfigManager.config.getString("sprache");
		
		// Only players are handled; any other sender, such as the console, gets the usage text.
		if (!(sender instanceof Player)) {
			return false;
		}
		Player p = (Player) sender;
		
		if (sprache.equals("de")) {
			if (args.length == 0) {
				if(p.hasPermission("system.rain") || p.hasPermission("system.admin")) {
					p.getWorld().setStorm(true);
					p.getWorld().setThundering(true);
					p.sendMessage(ConfigManager.getPrefix() + "§7Du hast das Wetter auf §6Regen §7umgestellt");
				} else {
					p.sendMessage(ConfigManager.getPrefix() + Main.nopermsDE);
				}
			} else {
				p.sendMessage(ConfigManager.getPrefix() + "§cFalscher §7Command. Bitte benutzte §8/rain");
			}
		} else {
			if (args.length == 0) {
				if(p.hasPermission("system.rain") || p.hasPermission("system.admin")) {
					p.getWorld().setStorm(true);
					p.getWorld().setThundering(true);
					p.sendMessage(ConfigManager.getPrefix() + "§7You have change the weather to §6rain");
				} else {
					p.sendMessage(ConfigManager.getPrefix() + Main.nopermsEN);
				}
			} else {
				p.sendMessage(ConfigManager.getPrefix() + "§cWrong §7Command. Please use §8/rain");
			}
		}
		// Every path ends here, the successful weather change included, so this command always
		// returns false.
		return false;
	}

}
