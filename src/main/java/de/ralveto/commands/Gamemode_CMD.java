/*
 * Switches a player's game mode, either the sender's own with one argument or another online
 * player's with two, where the first argument names the mode as a number 0 to 3 or its English
 * word and the second names the target. Replies are German when the config's "sprache" value is
 * exactly "de" and English otherwise. Changing one's own mode needs "system.gamemode" and changing
 * someone else's needs "system.gamemode.other"; neither branch checks "system.admin". Apart from
 * an offline target, every path returns false, so a console sender, an empty argument list or an
 * unknown mode gets no reply of its own.
 */
package de.ralveto.commands;

import de.ralveto.main.Main;
import de.ralveto.utils.ConfigManager;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Gamemode_CMD implements CommandExecutor {
	String sprache = "";

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		// Fetched before the sender check and on every call, so config edits take effect
		// immediately.
		sprache = ConfigManager.config.getString("sprache");

		// Non-player senders skip the whole body and fall through to the final false.
		if (sender instanceof Player) {
			Player p = (Player) sender;

			if (args.length == 1) {

				// The language is only checked after the argument count, so both languages share
				// the same argument layout.
				if (sprache.equals("de")) {

					if (p.hasPermission("system.gamemode")) {

						// Each mode accepts its number or its name, compared ignoring case, so
						// "1", "creative" and "CREATIVE" all pick creative mode. A value matching
						// none of the four branches changes nothing and sends no message.
						if (args[0].equalsIgnoreCase("0") || args[0].equalsIgnoreCase("survival")) {
							p.setGameMode(GameMode.SURVIVAL);
							p.sendMessage(ConfigManager.getPrefix() + "§7Du wurdest §aerfolgreich §7in den §6Überlebens §7Modus gesetzt");
						} else if (args[0].equalsIgnoreCase("1") || args[0].equalsIgnoreCase("creative")) {
							p.setGameMode(GameMode.CREATIVE);
							p.sendMessage(ConfigManager.getPrefix() + "§7Du wurdest §aerfolgreich §7in den §6Kreative §7Modus gesetzt");
						} else if (args[0].equalsIgnoreCase("2") || args[0].equalsIgnoreCase("adventure")) {
							p.setGameMode(GameMode.ADVENTURE);
							p.sendMessage(ConfigManager.getPrefix() + "§7Du wurdest §aerfolgreich §7in den §6Abenteuer §7Modus gesetzt");
						} else if (args[0].equalsIgnoreCase("3") || args[0].equalsIgnoreCase("spectator")) {
							p.setGameMode(GameMode.SPECTATOR);
							p.sendMessage(ConfigManager.getPrefix() + "§7Du wurdest §aerfolgreich §7in den §6Zuschauer §7Modus gesetzt");
						}

					} else {
						p.sendMessage(Main.nopermsDE);
					}
				} else {
					// EN

					if (p.hasPermission("system.gamemode")) {

						if (args[0].equalsIgnoreCase("0") || args[0].equalsIgnoreCase("survival")) {
							p.setGameMode(GameMode.SURVIVAL);
							p.sendMessage(ConfigManager.getPrefix() + "§7You were §asuccessfully §7placed in the §6survival §7mode");
						} else if (args[0].equalsIgnoreCase("1") || args[0].equalsIgnoreCase("creative")) {
							p.setGameMode(GameMode.CREATIVE);
							p.sendMessage(ConfigManager.getPrefix() + "§7You were §asuccessfully §7placed in the §6creative §7mode");
						} else if (args[0].equalsIgnoreCase("2") || args[0].equalsIgnoreCase("adventure")) {
							p.setGameMode(GameMode.ADVENTURE);
							p.sendMessage(ConfigManager.getPrefix() + "§7You were §asuccessfully §7placed in the §6adventure §7mode");
						} else if (args[0].equalsIgnoreCase("3") || args[0].equalsIgnoreCase("spectator")) {
							p.setGameMode(GameMode.SPECTATOR);
							p.sendMessage(ConfigManager.getPrefix() + "§7You were §asuccessfully §7placed in the §6spectator §7mode");
						}

					} else {
						p.sendMessage(Main.nopermsEN);
					}

				}
			} else if (args.length > 1) {
				// Reached with two or more arguments: args[0] is the mode, args[1] the target, and
				// any further arguments are ignored, so "/gamemode 2 <name> extra" still sets
				// adventure mode on that player.
				if (sprache.equals("de")) {

					// The target is looked up before the permission check, but the result is only
					// used once the sender holds "system.gamemode.other"; null means no online
					// player matched the name.
					Player target = Bukkit.getPlayer(args[1]);

					if (p.hasPermission("system.gamemode.other")) {
						// An offline target replies and returns true, the only path in this method
						// that does, so Bukkit shows no usage text after it.
						if (target == null) {
							p.sendMessage("§7Der angegbene Spieler ist §cnicht §7online!");
							return true;
						}

						// The mode is applied first, then the target is told who changed it, then
						// the sender gets a confirmation naming the target; both messages use
						// display names.
						if (args[0].equalsIgnoreCase("0") || args[0].equalsIgnoreCase("survival")) {
							target.setGameMode(GameMode.SURVIVAL);
							target.sendMessage(
									ConfigManager.getPrefix() + "§7Du wurdest von §a" + p.getDisplayName() + " §7in den §6Überlebens §7Modus gesetzt");
							p.sendMessage(ConfigManager.getPrefix() + "§7Du hast den Spieler §a" + target.getDisplayName()
									+ " §7in den §6Überlebens §7Modus gesetzt");

						} else if (args[0].equalsIgnoreCase("1") || args[0].equalsIgnoreCase("creative")) {
							target.setGameMode(GameMode.CREATIVE);
							target.sendMessage(
									ConfigManager.getPrefix() + "§7Du wurdest von §a" + p.getDisplayName() + " §7in den §6Kreative §7Modus gesetzt");
							p.sendMessage(ConfigManager.getPrefix() + "§7Du hast den Spieler §a" + target.getDisplayName()
									+ " §7in den §6Kreative §7Modus gesetzt");
						} else if (args[0].equalsIgnoreCase("2") || args[0].equalsIgnoreCase("adventure")) {
							target.setGameMode(GameMode.ADVENTURE);
							target.sendMessage(
									ConfigManager.getPrefix() + "§7Du wurdest von §a" + p.getDisplayName() + " §7in den §6Abenteuer §7Modus gesetzt");
							p.sendMessage(ConfigManager.getPrefix() + "§7Du hast den Spieler §a" + target.getDisplayName()
									+ " §7in den §6Abenteuer §7Modus gesetzt");
						} else if (args[0].equalsIgnoreCase("3") || args[0].equalsIgnoreCase("spectator")) {
							target.setGameMode(GameMode.SPECTATOR);
							target.sendMessage(
									ConfigManager.getPrefix() + "§7Du wurdest von §a" + p.getDisplayName() + " §7in den §6Zuschauer §7Modus gesetzt");
							p.sendMessage(ConfigManager.getPrefix() + "§7Du hast den Spieler §a" + target.getDisplayName()
									+ " §7in den §6Zuschauer §7Modus gesetzt");
						}

					} else {
						p.sendMessage(Main.nopermsDE);
					}

				} else {
					// Same flow as the German branch above with English text; the lookup again
					// precedes the permission check.
					Player target = Bukkit.getPlayer(args[1]);

					if (p.hasPermission("system.gamemode.other")) {
						if (target == null) {
							p.sendMessage("§7The indicated player is §cnot §7online!");
							return true;
						}

						if (args[0].equalsIgnoreCase("0") || args[0].equalsIgnoreCase("survival")) {
							target.setGameMode(GameMode.SURVIVAL);
							target.sendMessage(
									ConfigManager.getPrefix() + "§7You have been set by §a" + p.getDisplayName() + " §7in the §6Survival §7Mode");
							p.sendMessage(ConfigManager.getPrefix() + "§7You have set the player §a" + target.getDisplayName()
									+ " §7to §6Survival §7Mode");

						} else if (args[0].equalsIgnoreCase("1") || args[0].equalsIgnoreCase("creative")) {
							target.setGameMode(GameMode.CREATIVE);
							target.sendMessage(
									ConfigManager.getPrefix() + "§7You have been set by §a" + p.getDisplayName() + " §7in the §6Creative §7Mode");
							p.sendMessage(ConfigManager.getPrefix() + "§7You have set the player §a" + target.getDisplayName()
									+ " §7to §6Creative §7Mode");
						} else if (args[0].equalsIgnoreCase("2") || args[0].equalsIgnoreCase("adventure")) {
							target.setGameMode(GameMode.ADVENTURE);
							target.sendMessage(
									ConfigManager.getPrefix() + "§7You have been set by §a" + p.getDisplayName() + " §7in the §6Adventure §7Mode");
							p.sendMessage(ConfigManager.getPrefix() + "§7You have set the player §a" + target.getDisplayName()
									+ " §7to §6Adventure §7Mode");
						} else if (args[0].equalsIgnoreCase("3") || args[0].equalsIgnoreCase("spectator")) {
							target.setGameMode(GameMode.SPECTATOR);
							target.sendMessage(
									"§7You have been set by §a" + p.getDisplayName() + " §7in the §6Spectator §7Mode");
							p.sendMessage(ConfigManager.getPrefix() + "§7You have set the player §a" + target.getDisplayName()
									+ " §7to §6Spectator §7Mode");
						}

					} else {
						p.sendMessage(Main.nopermsEN);
					}
				}
			}
		}
		// Successful changes also return false, so Bukkit follows each of them with the command's
		// usage text.
		return false;
	}

}
