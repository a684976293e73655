/*
 * Teleports a player to the warp named "spawn" through WarpAPI.tpWarp when the command has no
 * arguments, and no permission is checked. The name matches the lowercase "spawn" that
 * Spawnset_CMD stores with WarpAPI.setWarp, so the two commands must keep the same spelling.
 */
package de.ralveto.commands;

import de.ralveto.utils.ConfigManager;
import de.ralveto.utils.WarpAPI;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Spawn_CMD implements CommandExecutor {
	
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
					// The success message below follows unconditionally once tpWarp returns, and
					// nothing here checks whether the warp exists.
					WarpAPI.tpWarp(p, "spawn");
					p.sendMessage(ConfigManager.getPrefix() + "§7Du wurdest §aerfolgreich §7zu dem Warp-Punkt §6Spawn §7gewarpt");
			} else {
				p.sendMessage(ConfigManager.getPrefix() + "§cFalscher §7Command. Bitte benutze §8/Spawn");
			}
		} else {
			if (args.length == 0) {
					WarpAPI.tpWarp(p, "spawn");
					p.sendMessage(ConfigManager.getPrefix() + "§7You were §asuccessfully §7warped to Spawn");
			} else {
				p.sendMessage(ConfigManager.getPrefix() + "§cWrong §7Command. Please use §8/Spawn");
			}
		}
		return false;
	}

}
