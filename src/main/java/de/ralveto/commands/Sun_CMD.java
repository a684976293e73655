/*
 * Clears the weather in the player's current world: with no arguments and the system.sun or
 * system.admin permission, both storm and thunder are switched off and the player gets a
 * confirmation. The sprache value from config picks the text, German for "de" and English
 * otherwise. The same system.sun node also gates Night_CMD.
 */
package de.ralveto.commands;

import de.ralveto.main.Main;
import de.ralveto.utils.ConfigManager;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Sun_CMD implements CommandExecutor {
	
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
			if (args.length == 0) {
				if(p.hasPermission("system.sun") || p.hasPermission("system.admin")) {
					p.getWorld().setStorm(false);
					p.getWorld().setThundering(false);
					p.sendMessage(ConfigManager.getPrefix() + "§7Du hast das Wetter auf §6Sonne §7umgestellt");
				} else {
					p.sendMessage(ConfigManager.getPrefix() + Main.nopermsDE);
				}
			} else {
				p.sendMessage(ConfigManager.getPrefix() + "§cFalscher §7Command. Bitte benutzte §8/sun");
			}
		} else {
			if (args.length == 0) {
				if(p.hasPermission("system.sun") || p.hasPermission("system.admin")) {
					p.getWorld().setStorm(false);
					p.getWorld().setThundering(false);
					p.sendMessage(ConfigManager.getPrefix() + "§7You have change the weather to §6sun");
				} else {
					p.sendMessage(ConfigManager.getPrefix() + Main.nopermsEN);
				}
			} else {
				p.sendMessage(ConfigManager.getPrefix() + "§cWrong §7Command. Please use §8/sun");
			}
		}
		
		// Every path returns false here, including a successful weather change, whereas Night_CMD
		// returns true on success.
		return false;
	}

}
