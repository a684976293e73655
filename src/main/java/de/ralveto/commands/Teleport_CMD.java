/*
 * Teleports the calling player to another online player named by the single argument. The
 * permission (system.teleport or system.admin) is checked before the argument count, so a player
 * without it sees the no-permission text even for malformed input. Only the sprache values "de"
 * and "en" are handled here; any other value sends nothing and falls through to return false.
 */
package de.ralveto.commands;

import de.ralveto.main.Main;
import de.ralveto.utils.ConfigManager;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Teleport_CMD implements CommandExecutor {
	
	String sprache = "";
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		// Only players are handled; any other sender, such as the console, gets the usage text.
		if (!(sender instanceof Player)) {
			return false;
		}
		Player p = (Player) sender;
		
		// Spracherkennung
		sprache = ConfigManager.config.getString("sprache");
		
		if (sprache.equals("de")) {
			if (p.hasPermission("system.teleport") || p.hasPermission("system.admin")) {
				if(args.length == 1) {
					String name = args[0];
					// When the lookup finds nobody, the command returns true, so Bukkit shows no
					// usage text after the not-online message; a found player is looked up a
					// second time below.
					if(Bukkit.getPlayer(name) == null) {
						// Der Spieler ist nicht online
						p.sendMessage(ConfigManager.getPrefix() + "§7Der angegebe Spieler ist §cnicht §7online");
						return true;
					}
					
					Player target = Bukkit.getPlayer(name);
					
					// Der Spieler hat sich zu dem angegebenen Spieler teleportiert.
					p.teleport(target);
					p.sendMessage(ConfigManager.getPrefix() + "§7Du wurdest §aerfolgreich zu §6" + target.getDisplayName() + " §7teleportiert");
					// Returns true after a teleport; the confirmation shows the target's display
					// name, not the typed argument.
					return true;
				} else {
					p.sendMessage(ConfigManager.getPrefix() + "§cFalscher §7Command. Bitte benutzte §8/tp <Name>");
				}
			} else {
				p.sendMessage(ConfigManager.getPrefix() + Main.nopermsDE);
			}
		} else if (sprache.equals("en")) {
			if (p.hasPermission("system.teleport") || p.hasPermission("system.admin")) {
				if(args.length == 1) {
					String name = args[0];
					if(Bukkit.getPlayer(name) == null) {
						// Der Spieler ist nicht online
						p.sendMessage(ConfigManager.getPrefix() + "§7The specified player is §cnot §7online");
						return true;
					}
					
					Player target = Bukkit.getPlayer(name);
					
					// Der Spieler hat sich zu dem angegebenen Spieler teleportiert.
					p.teleport(target);
					p.sendMessage(ConfigManager.getPrefix() + "§7You are §asuccessfully §7teleported to §6" + target.getDisplayName());
					return true;
				} else {
					p.sendMessage(ConfigManager.getPrefix() + "§cWrong §7Command. Please use §8/tp <name>");
				}
			} else {
				p.sendMessage(ConfigManager.getPrefix() + Main.nopermsEN);
			}
		}
		return false;
	}
}
