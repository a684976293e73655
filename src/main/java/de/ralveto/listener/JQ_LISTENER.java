/*
 * Sets localized join and quit broadcasts for Bukkit players and keeps vanish state in step with
 * who is online. Both handlers reread the language key from the shared config. The join handler
 * also hides players who are already vanished from newcomers who lack the see rights.
 */
package de.ralveto.listener;

import de.ralveto.commands.Vanish_CMD;
import de.ralveto.utils.ConfigManager;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class JQ_LISTENER implements Listener {

	static String sprache = "";
	
	@EventHandler
	public static void onJoin(PlayerJoinEvent e) {
		sprache = ConfigManager.config.getString("sprache");
		
		Player p = e.getPlayer();
		// Only de and en are handled; any other language value leaves the server's default join
		// message in place.
		if (sprache.equals("de")) {
			e.setJoinMessage("§7Der Spieler §6" + p.getDisplayName() + " §7hat den Server §2betreten §7[§a✔§7]");
		} else if (sprache.equals("en")) {
			e.setJoinMessage("§7The Player §6" + p.getDisplayName() + " §7has §2entered §7the Server §7[§a✔§7]");
		}
		// Players who vanished before this one joined stay hidden from them, as /vanish hides them
		// from everyone online without the see permission.
		if (!p.hasPermission("system.vanish.see") && !p.hasPermission("system.admin")) {
			for (Player vanished : Vanish_CMD.vanished) {
				p.hidePlayer(vanished);
			}
		}
		
		}
	@EventHandler
	public static void onQuit(PlayerQuitEvent e) {
		sprache = ConfigManager.config.getString("sprache");
		
		Player p = e.getPlayer();
		// Dropping the leaver from the shared vanished collection keeps later joiners from being
		// told to hide a player who is no longer online.
		Vanish_CMD.vanished.remove(p);
		
		if (sprache.equals("de")) {
			e.setQuitMessage("§7Der Spieler §6" + p.getDisplayName() + " §7hat den Server §cverlassen §7[§4✖§7]");
		} else if (sprache.equals("en")) {
			e.setQuitMessage("§7The Player §6" + p.getDisplayName() + " §7has §cleft §7the Server §7[§4✖§7]");
		}
	}
}
