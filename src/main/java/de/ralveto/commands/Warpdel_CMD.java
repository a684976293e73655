/*
 * Deletes a named warp through WarpAPI.delWarp when the command has exactly one argument and the
 * player holds system.delwarp or system.admin. Like the other warp commands, the sprache config
 * value picks German for "de" and English for everything else. The argument count is checked
 * before the permission, so a wrong count gets the usage text whatever the player's rights.
 */
package de.ralveto.commands;

import de.ralveto.main.Main;
import de.ralveto.utils.ConfigManager;
import de.ralveto.utils.WarpAPI;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Warpdel_CMD implements CommandExecutor {
	
	String sprache = "";
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		// Spracherkennung
		sprache = ConfigManager.config.getString("sprache");
			
		// Only players are handled; any other sender, such as the console, gets the usage text.
		if (!(sender instanceof Player)) {
			return false;
		}
		Player p = (Player) sender;
		
		if (sprache.equals("de")) {
			if (args.length == 1) {
				if(p.hasPermission("system.delwarp") || p.hasPermission("system.admin")) {
					// delWarp takes the name first and the player second. The confirmation follows
					// whenever it returns, and the method still returns false afterwards.
					WarpAPI.delWarp(args[0], p);
					p.sendMessage(ConfigManager.getPrefix() + "§7Du hast §aerfolgreich §7den Warp-Punkt §6" + args[0] + " §7gelöscht");
				} else {
					p.sendMessage(ConfigManager.getPrefix() + Main.nopermsDE);
				}
			} else {
				p.sendMessage(ConfigManager.getPrefix() + "§cFalscher §7Command. Bitte benutze §8/delwarp <name>");
			}
		} else {
			if (args.length == 1) {
				if(p.hasPermission("system.delwarp") || p.hasPermission("system.admin")) {
					WarpAPI.delWarp(args[0], p);
					p.sendMessage(ConfigManager.getPrefix() + "§7You have §asuccessfully §7deleted the warp point §6" + args[0]);
				} else {
					p.sendMessage(ConfigManager.getPrefix() + Main.nopermsEN);
				}
			} else {
				p.sendMessage(ConfigManager.getPrefix() + "§cWrong §7Command. Please use §8/delwarp <Warp-name>");
			}
		}
		
		return false;
	}
}
