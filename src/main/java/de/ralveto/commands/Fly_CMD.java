/*
 * Toggles whether a player is allowed to fly, either the sender or, with one name argument,
 * another online player, replying in German or English as the config's "sprache" value dictates.
 * The permission check runs before the argument count, so a player lacking both permissions only
 * ever gets the no-permission message. Each toggle reads getAllowFlight and writes the opposite,
 * so two calls in a row restore the original state.
 */
package de.ralveto.commands;

import de.ralveto.main.Main;
import de.ralveto.utils.ConfigManager;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Fly_CMD implements CommandExecutor {
	String sprache = "";

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Read before the sender check, on every call; only the exact value "de" picks German, and
		// anything else gives English.
		sprache = ConfigManager.config.getString("sprache");
		if (!(sender instanceof Player)) {
			return false;
		}
		Player p = (Player) sender;

		if (sprache.equals("de")) {
			if (!p.hasPermission("system.fly") && !p.hasPermission("system.admin")) {
				p.sendMessage(ConfigManager.getPrefix() + Main.nopermsDE);
			} else {
				// With no arguments the sender's own flag flips; for example, a player who may fly
				// ends with false and gets the deactivated message.
				if (args.length == 0) {
					if (p.getAllowFlight()) {
						p.setAllowFlight(false);
						p.sendMessage(ConfigManager.getPrefix() + "§7Dein Flug modus wurde §cdeaktiviert");
					} else {
						p.setAllowFlight(true);
						p.sendMessage(ConfigManager.getPrefix() + "§7Dein Flug modus wurde §2aktiviert");
					}

				} else if (args.length == 1) {
					// Bukkit resolves the name among online players and yields null when none
					// matches; that case replies and returns true, so no usage text follows.
					Player target = Bukkit.getPlayer(args[0]);
					if (target == null) {
						p.sendMessage(ConfigManager.getPrefix() + "§7Der angegebe Spieler ist §cnicht §7online");
						return true;
					}

					if (target.getAllowFlight()) {
						target.setAllowFlight(false);
						target.sendMessage(
								ConfigManager.getPrefix() + "§7Dein Flug modus wurde von §6" + p.getDisplayName() + " §cdeaktiviert");
						p.sendMessage(ConfigManager.getPrefix() + "§7Du hast den Flug modus von §6" + target.getDisplayName()
								+ " §cdeaktiviert");
					} else {
						target.setAllowFlight(true);
						target.sendMessage(
								ConfigManager.getPrefix() + "§7Dein Flug modus wurde von §6" + p.getDisplayName() + " §2aktviert");
						p.sendMessage(ConfigManager.getPrefix() + "§7Du hast den Flug modus von §6" + target.getDisplayName()
								+ " §2aktiviert");
					}

				} else {
					// Two or more arguments land here and change nothing.
					p.sendMessage(ConfigManager.getPrefix() + " §cBitte benutze §6/fly <Spieler-Name> §c!");
				}
			}
		} else {
			if (!p.hasPermission("system.fly") && !p.hasPermission("system.admin")) {
				p.sendMessage(ConfigManager.getPrefix() + Main.nopermsEN);
			} else {
				if (args.length == 0) {
					if (p.getAllowFlight()) {
						p.setAllowFlight(false);
						p.sendMessage(ConfigManager.getPrefix() + "§7Your flight mode has been §cdeactivated");
					} else {
						p.setAllowFlight(true);
						p.sendMessage(ConfigManager.getPrefix() + "§7Your flight mode has been §2activated");
					}

				} else if (args.length == 1) {
					Player target = Bukkit.getPlayer(args[0]);
					if (target == null) {
						p.sendMessage(ConfigManager.getPrefix() + "§7The indicated player is §cnot §7online!");
						return true;
					}

					if (target.getAllowFlight()) {
						target.setAllowFlight(false);
						target.sendMessage(ConfigManager.getPrefix() + "§7Your flight mode has been §cdeactivated §7by §6"
								+ p.getDisplayName());
						p.sendMessage(ConfigManager.getPrefix() + "§7You have §cdeactivated §7the flight mode from §6"
								+ target.getDisplayName());
					} else {
						target.setAllowFlight(true);
						target.sendMessage(ConfigManager.getPrefix() + "§7Your flight mode has been §2activated §7by §6"
								+ p.getDisplayName());
						p.sendMessage(ConfigManager.getPrefix() + "§7You have §2activated §7the flight mode from §6"
								+ target.getDisplayName());
					}

				} else {
					p.sendMessage(ConfigManager.getPrefix() + "§cWrong §7Command. Please use §8/fly <Player-name>");
				}
			}

		}
		// Every path except an offline target reaches this false, successful toggles included, so
		// Bukkit also shows the command's usage text afterwards.
		return false;
	}
}
