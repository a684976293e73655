/*
 * Handles the set-warp command for players: it reads the configured language, checks that a single
 * argument was given and that the player holds either permission, then asks WarpAPI to store a
 * warp under that name. Every reply carries the configured prefix, and the German and English
 * branches differ only in their texts.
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

public class Warpset_CMD implements CommandExecutor {
	
	
	/**
	 * Rewritten at the start of every call, so it only ever holds the language of the current
	 * command.
	 */
	String sprache = "";

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Any value other than "de" falls through to the English branch.
		sprache = ConfigManager.config.getString("sprache");
		// Only players are handled; any other sender, such as the console, gets the usage text.
		if (!(sender instanceof Player)) {
			return false;
		}
		Player p = (Player) sender;
		if(sprache.equals("de")) {
			// Command if German
			if(args.length == 1) {
				// Either permission is enough.
				if(p.hasPermission("system.setwarp")||p.hasPermission("system.admin")) {
					try {
						// The player's chat text in args[0] becomes the warp name unchanged, and
						// the success message is sent only once setWarp returns.
						WarpAPI.setWarp(args[0], p);
						p.sendMessage(ConfigManager.getPrefix()+"§7Du hast §aerfolgreich §7den Warp-Punkt §6"+args[0]+" §7gesetzt");
					} catch (IOException e) {
						// Any IOException from setWarp ends up here, and its stack trace goes to
						// the server console.
						p.sendMessage(ConfigManager.getPrefix()+"§cFehler§7, diesen Warp giebt es schon");
						e.printStackTrace();
					}
					
				} else {
					p.sendMessage(ConfigManager.getPrefix()+Main.nopermsDE);
				}
			} else {
				p.sendMessage(ConfigManager.getPrefix()+"§cFalscher §7Command. Bitte benutze §8/setwarp <name>");
			}
		} else {
			// Command if English
			if(args.length == 1) {
				if(p.hasPermission("system.setwarp")||p.hasPermission("system.admin")) {
					try {
						WarpAPI.setWarp(args[0], p);
						p.sendMessage(ConfigManager.getPrefix()+"§7You have §asuccessfully §7set the warp point §6"+args[0]);
					} catch (IOException e) {
						p.sendMessage(ConfigManager.getPrefix()+"§cError§7, this warp is already exist");
						e.printStackTrace();
					}
				} else {
					p.sendMessage(ConfigManager.getPrefix()+Main.nopermsEN);
				}
			} else {
				p.sendMessage(ConfigManager.getPrefix()+"§cWrong §7Command. Please use §8/setwarp <Warp-name>");
			}
		}
		
		return false;
	}

}
