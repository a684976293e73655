/*
 * Acts as the plugin's entry point: on enable it first writes the config defaults, then binds each
 * command name to its executor and registers the join listener.
 */
package de.ralveto.main;

import de.ralveto.commands.Day_CMD;
import de.ralveto.commands.Fly_CMD;
import de.ralveto.commands.Gamemode_CMD;
import de.ralveto.commands.Heal_CMD;
import de.ralveto.commands.Night_CMD;
import de.ralveto.commands.Rain_CMD;
import de.ralveto.commands.Spawn_CMD;
import de.ralveto.commands.Spawnset_CMD;
import de.ralveto.commands.Sun_CMD;
import de.ralveto.commands.Teleport_CMD;
import de.ralveto.commands.Vanish_CMD;
import de.ralveto.commands.Warp_CMD;
import de.ralveto.commands.Warpdel_CMD;
import de.ralveto.commands.Warpset_CMD;
import de.ralveto.listener.JQ_LISTENER;
import de.ralveto.utils.ConfigManager;

import org.bukkit.Bukkit;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

	public static Main plugin;

	/**
	 * The commands append these after the configured prefix; the § codes set chat colours.
	 */
	public static String nopermsDE = "§7Dazu hast du §ckeine §7rechte!";
	public static String nopermsEN = "§7You dont have §cany §7Permissions";

	/**
	 * Set when the plugin object is built, which works only because the server already exists by
	 * then.
	 */
	PluginManager pluginManager = Bukkit.getPluginManager();

	@Override
	public void onEnable() {

		ConfigManager.loadConfig();
		
		registerCommands();
		registerEvents();
	}

	@Override
	public void onDisable() {

	}

	public void registerCommands() {
		// Each name must be declared in plugin.yml, or getCommand returns null and setExecutor
		// throws, aborting the rest of onEnable.
		getCommand("Gamemode").setExecutor(new Gamemode_CMD());
		getCommand("Fly").setExecutor(new Fly_CMD());
		getCommand("Heal").setExecutor(new Heal_CMD());
		getCommand("Sun").setExecutor(new Sun_CMD());
		getCommand("Rain").setExecutor(new Rain_CMD());
		getCommand("Day").setExecutor(new Day_CMD());
		getCommand("Night").setExecutor(new Night_CMD());
		getCommand("Setwarp").setExecutor(new Warpset_CMD());
		getCommand("Delwarp").setExecutor(new Warpdel_CMD());
		getCommand("Warp").setExecutor(new Warp_CMD());
		getCommand("setspawn").setExecutor(new Spawnset_CMD());
		getCommand("Spawn").setExecutor(new Spawn_CMD());
		getCommand("Vanish").setExecutor(new Vanish_CMD());
		getCommand("Teleport").setExecutor(new Teleport_CMD());
	}

	public void registerEvents() {
		// Passing this ties the listener to the plugin, so Bukkit drops it when the plugin is
		// disabled.
		pluginManager.registerEvents(new JQ_LISTENER(), this);
	}

}
