/*
 * Keeps named positions in warps.yml: setWarp writes a player's world name, x, y, z, yaw and pitch
 * under keys below the name and saves, tpWarp rebuilds a Location from them and teleports, and
 * delWarp drops the name and saves. All three share the static config, which is read from disk
 * only once, when the class is first used.
 */
package de.ralveto.utils;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

/**
 * Named locations, kept in warps.yml; "spawn" is one of them.
 */
public class WarpAPI {

	public static File file = new File("plugins//Essentials2//warps.yml");
	public static YamlConfiguration config = YamlConfiguration.loadConfiguration(file);

	public static void setWarp(String name, Player p) throws IOException {
		Location loc = p.getLocation();
		config.set(name + ".world", loc.getWorld().getName());
		config.set(name + ".x", loc.getX());
		config.set(name + ".y", loc.getY());
		config.set(name + ".z", loc.getZ());
		config.set(name + ".yaw", loc.getYaw());
		config.set(name + ".pitch", loc.getPitch());
		config.save(file);
	}

	public static void tpWarp(Player p, String name) {
		// A name that is not stored moves nobody.
		if (config.contains(name)) {
			p.teleport(new Location(Bukkit.getWorld(config.getString(name + ".world")), config.getDouble(name + ".x"),
					config.getDouble(name + ".y"), config.getDouble(name + ".z"), (float) config.getDouble(name + ".yaw"),
					(float) config.getDouble(name + ".pitch")));
		}
	}

	public static void delWarp(String name, Player p) {
		// Setting the name itself to null removes all six of its keys at once.
		config.set(name, null);
		try {
			config.save(file);
		} catch (IOException e) {

			e.printStackTrace();
		}
	}

}
