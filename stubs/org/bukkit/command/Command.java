// Stand-in for the Bukkit API, written from this plug-in's calls: no registry serves it.
package org.bukkit.command;

/**
 * A command declared in plugin.yml.
 */
public class Command {

	private CommandExecutor executor;

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	/**
	 * Hands the typed command to its executor; when that returns false, the sender also gets the
	 * usage text, which is the default one, the slash and the label.
	 */
	public void execute(CommandSender sender, String label, String[] args) {
		// No permission check first, unlike Bukkit.
		if (!executor.onCommand(sender, this, label, args)) {
			sender.sendMessage("/" + label);
		}
	}
}
