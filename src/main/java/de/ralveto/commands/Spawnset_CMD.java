/*
 * Records a warp named "spawn" from the calling player through WarpAPI.setWarp, which Spawn_CMD
 * later reads by the same lowercase name. The command needs no arguments and the system.setspawn
 * or system.admin permission. The sprache config value picks the language, "de" for German and
 * anything else for English.
 */
package de.ralveto.commands;

import de.ralveto.main.Main;
import de.ralveto.utils.ConfigManager;
import de.ralveto.utils.WarpAPI;

import java.io.IOException;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Spawnset_CMD implements CommandExecutor { 
	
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
				if(p.hasPermission("system.setspawn") || p.hasPermission("system.admin")) {
					try {
						// setWarp takes the name first and the player second, the reverse of
						// tpWarp's order. If it throws IOException, the confirmation on the next
						// line is skipped, the catch block sends its error text to the player and
						// prints the stack trace to standard error.
						WarpAPI.setWarp("spawn", p);
						p.sendMessage(ConfigManager.getPrefix() + "§7Du hast §aerfolgreich §7den Warp-Punkt §6Spawn §7gesetzt");
					} catch (IOException e) {
						p.sendMessage(ConfigManager.getPrefix() + "§cFehler§7, diesen Warp giebt es schon");
						e.printStackTrace();
					}
				} else {
					p.sendMessage(ConfigManager.getPrefix() + Main.nopermsDE);
				}
			} else {
				p.sendMessage(ConfigManager.getPrefix() + "§cFalscher §7Command. Bitte benutze §8/Setspawn");
			}
		} else {
			if (args.length == 0) {
				if(p.hasPermission("system.setspawn") || p.hasPermission("system.admin")) {
					try {
						WarpAPI.setWarp("spawn", p);
						p.sendMessage(ConfigManager.getPrefix() + "§7You have §asuccessfully §7set the warp point §6Spawn");
					} catch (IOException e) {
						p.sendMessage(ConfigManager.getPrefix() + "§cError§7, this warp is already exist");
						e.printStackTrace();
					}
				} else {
					p.sendMessage(ConfigManager.getPrefix() + Main.nopermsEN);
				}
			} else {
				p.sendMessage(ConfigManager.getPrefix() + "§cWrong §7Command. Please use §8/Setspawn");
			}
		}
		return false;
	}
}
