package de.ralveto.commands;

import de.ralveto.main.Main;
import de.ralveto.utils.ConfigManager;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Command handler for /vanish. It toggles whether the sender is hidden from other online players.
 */
public class Vanish_CMD implements CommandExecutor {
	/**
	 * This static list is shared by all instances and holds Player objects, and entries are
	 * removed by toggling the command again or when the player quits.
	 */
	public static List<Player> vanished = new ArrayList<Player>();
	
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
		
		// Only "de" and "en" are handled. With any other language value the command does nothing.
		if (sprache.equals("de")) {
			if(p.hasPermission("system.vanish") || p.hasPermission("system.admin")) {
				if(args.length == 0) {
					// If the player is already in the list, the command switches vanish off and
					// makes the player visible to everyone again.
					if(vanished.contains(p)) {
						vanished.remove(p);
						p.sendMessage(ConfigManager.getPrefix() + "§7Dein Vanish wurde §cdeaktiviert");
						p.sendTitle("§7» §7Vanish §7«", "§7» §cDeaktiviert §7«");
						for(Player all : Bukkit.getOnlinePlayers()) {
							all.showPlayer(p);
						}
						// Returning here keeps the code from falling through to the code below,
						// which would hide the player again.
						return true;
					}
					vanished.add(p);
					p.sendMessage(ConfigManager.getPrefix() + "§7Dein Vanish wurde §aaktiviert");
					p.sendTitle("§7» §7Vanish §7«", "§7» §aAktiviert §7«");
					// Visibility is applied here to players online at this moment, the sender
					// included, and by JQ_LISTENER to those who join later.
					for(Player all : Bukkit.getOnlinePlayers()) {
						// Viewers with "system.vanish.see" or "system.admin" keep seeing the
						// vanished player, and everyone else has the player hidden.
						if(all.hasPermission("system.vanish.see") || all.hasPermission("system.admin")) {
							all.showPlayer(p);
						} else {
							all.hidePlayer(p);
						}
					}
					return true;
				} else {
					p.sendMessage(ConfigManager.getPrefix() + "§cFalscher §7Command. Bitte benutze §8/vanish");
				}
			} else {
				p.sendMessage(ConfigManager.getPrefix() + Main.nopermsDE);
			}
		} else if (sprache.equals("en")) {
			if(p.hasPermission("system.vanish") || p.hasPermission("system.admin")) {
				if(args.length == 0) {
					if(vanished.contains(p)) {
						vanished.remove(p);
						p.sendMessage(ConfigManager.getPrefix() + "§7Your Vanish has been §cdeactivated");
						p.sendTitle("§7» §7Vanish §7«", "§7» §cdeactivated §7«");
						for(Player all : Bukkit.getOnlinePlayers()) {
							all.showPlayer(p);
						}
						return true;
					}
					vanished.add(p);
					p.sendMessage(ConfigManager.getPrefix() + "§7Your Vanish has been §aactivated");
					p.sendTitle("§7» §7Vanish §7«", "§7» §aActivated §7«");
					for(Player all : Bukkit.getOnlinePlayers()) {
						if(all.hasPermission("system.vanish.see") || all.hasPermission("system.admin")) {
							all.showPlayer(p);
						} else {
							all.hidePlayer(p);
						}
					}
					return true;
				} else {
					p.sendMessage(ConfigManager.getPrefix() + "§cWrong §7Command. Please use §8/Vanish");
				}
			} else {
				p.sendMessage(ConfigManager.getPrefix() + Main.nopermsEN);
			}
		}
		return false;
	}
	
}
