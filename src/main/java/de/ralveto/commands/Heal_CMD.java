/*
 * Restores food level and health to 20 for the sender with no arguments, or for one named online
 * player, with replies in German when the config's "sprache" value is "de" and English otherwise.
 * Healing oneself needs "system.heal" and healing another needs "system.heal.other";
 * "system.admin" works in place of either. Successful heals return true, while refusals, wrong
 * argument counts and console senders return false.
 */
package de.ralveto.commands;

import de.ralveto.main.Main;
import de.ralveto.utils.ConfigManager;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Heal_CMD implements CommandExecutor {
	String sprache = "";

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Read on every call and before the sender check; any value other than "de" selects
		// English.
		sprache = ConfigManager.config.getString("sprache");
		if (!(sender instanceof Player)) {
			return false;
		}
		Player p = (Player) sender;

		if (sprache.equals("de")) {
			if (args.length == 0) {
				if (!p.hasPermission("system.heal") && !p.hasPermission("system.admin")) {
					p.sendMessage(ConfigManager.getPrefix() + Main.nopermsDE);
				} else {
					// Food level and health are set to the constant 20 whatever the player's
					// current values; for example, a player at 6 health and 3 food ends at 20 and
					// 20.
					p.setFoodLevel(20);
					p.setHealth(20.0);
					p.sendMessage(ConfigManager.getPrefix() + "§7Du wurdest §aerfolgreich §7geheilt");
					return true;
				}

			} else if (args.length == 1) {
				if (!p.hasPermission("system.heal.other") && !p.hasPermission("system.admin")) {
					p.sendMessage(ConfigManager.getPrefix() + Main.nopermsDE);
				} else {
					// The lookup comes after the permission check, so a refused sender never
					// learns whether the name matched an online player; null means no match,
					// answered with true so no usage text follows.
					Player target = Bukkit.getPlayer(args[0]);
					if (target == null) {
						p.sendMessage(ConfigManager.getPrefix() + "§7Der angegebe Spieler ist §cnicht §7online");
						return true;
					}

					target.setFoodLevel(20);
					target.setHealth(20.0);
					target.sendMessage(ConfigManager.getPrefix() + "§7Du wurdest §aerfolgreich §7geheilt von §6" + p.getDisplayName());
					p.sendMessage(
							ConfigManager.getPrefix() + "§7Du hast den Spieler §6" + target.getDisplayName() + " §aerfolgreich §7geheilt.");
					return true;
				}

			} else {
				// Two or more arguments reach this usage reply without healing anyone.
				p.sendMessage(ConfigManager.getPrefix() + "§cFalscher §7Command. Bitte benutzte §8/heal <Player-name>");
			}
		} else {
			if (args.length == 0) {
				if (!p.hasPermission("system.heal") && !p.hasPermission("system.admin")) {
					p.sendMessage(ConfigManager.getPrefix() + Main.nopermsEN);
				} else {
					p.setFoodLevel(20);
					p.setHealth(20.0);
					p.sendMessage(ConfigManager.getPrefix() + "§7You have been §6successfully §7healed");
					return true;
				}

			} else if (args.length == 1) {
				if (!p.hasPermission("system.heal.other") && !p.hasPermission("system.admin")) {
					p.sendMessage(ConfigManager.getPrefix() + Main.nopermsEN);
				} else {
					Player target = Bukkit.getPlayer(args[0]);
					if (target == null) {
						p.sendMessage(ConfigManager.getPrefix() + "§7The specified player is §cnot §7online");
						return true;
					}

					target.setFoodLevel(20);
					target.setHealth(20.0);
					target.sendMessage(ConfigManager.getPrefix() + "§7You have been §asuccessfully §7cured by §6" + p.getDisplayName());
					p.sendMessage(ConfigManager.getPrefix() + "§7You have §asuccessfully §7healed the player §6" + target.getDisplayName());
					return true;
				}

			} else {
				p.sendMessage(ConfigManager.getPrefix() + "§cWrong §7Command. Please use §8/heal <Player-name>");
			}
		}
		// Returning false makes Bukkit also send the usage text after a refusal or a wrong command.
		return false;
	}

}
