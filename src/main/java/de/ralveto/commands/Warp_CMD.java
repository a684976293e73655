/*
 * Teleports a player to a named warp through WarpAPI.tpWarp. The argument count is checked first,
 * then the system.warp or system.admin permission. The language branch comes from the sprache
 * config value, German for "de" and English for anything else. Only a teleport attempt returns
 * true.
 */
package de.ralveto.commands;

import de.ralveto.main.Main;
import de.ralveto.utils.ConfigManager;
import de.ralveto.utils.WarpAPI;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Warp_CMD implements CommandExecutor {
		
	String sprache = "";
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		// Sprachenerkennung
		sprache = ConfigManager.config.getString("sprache");
		
		// Only players are handled; any other sender, such as the console, gets the usage text.
		if (!(sender instanceof Player)) {
			return false;
		}
		Player p = (Player) sender;
		
		if (sprache.equals("de")) {
			if (args.length == 1) {
				if(p.hasPermission("system.warp") || p.hasPermission("system.admin")) {
					// The name is passed exactly as typed, and the confirmation below echoes that
					// same text. It is sent whenever tpWarp returns, with no check here that the
					// warp exists.
					WarpAPI.tpWarp(p, args[0]);
					p.sendMessage(ConfigManager.getPrefix() + "§7Du wurdest §aerfolgreich §7zu dem Warp-Punkt §6" + args[0] + " §7gewarpt");
					return true;
				} else {
					p.sendMessage(ConfigManager.getPrefix() + Main.nopermsDE);
				}
			} else {
				p.sendMessage(ConfigManager.getPrefix() + "§cFalscher §7Command. Bitte benutze §8/warp <name>");
			}
		} else {
			if (args.length == 1) {
				if(p.hasPermission("system.warp") || p.hasPermission("system.admin")) {
					WarpAPI.tpWarp(p, args[0]);
					p.sendMessage(ConfigManager.getPrefix() + "§7You were §asuccessfully §7warped to " + args[0]);
					return true;
				} else {
					p.sendMessage(ConfigManager.getPrefix() + Main.nopermsEN);
				}
			} else {
				p.sendMessage(ConfigManager.getPrefix() + "§cWrong §7Command. Please use §8/warp <Warp-name>");
			}
		}
		return false;
	}
}
