/*
 * Handles the night command for players: the language key sprache is read from
 * ConfigManager.config on every call, then a call with no arguments by a holder of system.sun or
 * system.admin sets the time of the player's current world to 20000 and confirms it. The value
 * "de" selects German text, and any other sprache value selects English. Only a successful time
 * change returns true; every other path sends its own message and returns false.
 */
package de.ralveto.commands;

import de.ralveto.main.Main;
import de.ralveto.utils.ConfigManager;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Night_CMD implements CommandExecutor {
	
	/**
	 * Overwritten at the start of each onCommand call, so it only ever holds the value read for
	 * the latest command.
	 */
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
				if(p.hasPermission("system.sun") || p.hasPermission("system.admin")) {
					p.getWorld().setTime(20000);
					p.sendMessage(ConfigManager.getPrefix() + "§7Du hast die Zeit auf §6Nacht §7umgestellt");
					return true;
				} else {
					p.sendMessage(ConfigManager.getPrefix() + Main.nopermsDE);
				}
			} else {
				p.sendMessage(ConfigManager.getPrefix() + "§cFalscher §7Command. Bitte benutzte §8/night");
			}
		} else {
			if (args.length == 0) {
				if(p.hasPermission("system.sun") || p.hasPermission("system.admin")) {
					p.getWorld().setTime(20000);
					p.sendMessage(ConfigManager.getPrefix() + "§7You have change the Time to §6Night");
					return true;
				} else {
					p.sendMessage(ConfigManager.getPrefix() + Main.nopermsEN);
				}
			} else {
				p.sendMessage(ConfigManager.getPrefix() + "§cWrong §7Command. Please use §8/night");
			}
		}
		// Returning false makes Bukkit also show the command's usage text after the message.
		return false;
	}

}
