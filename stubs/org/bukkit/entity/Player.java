// Stand-in for the Bukkit API, written from this plug-in's calls: no registry serves it.
package org.bukkit.entity;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

/**
 * Prints what the player is sent and each change made to the player on the server console.
 */
public class Player implements CommandSender {

	private final String name;
	private final PrintStream out;
	private final Set<String> permissions = new HashSet<String>();
	private final Set<Player> hidden = new HashSet<Player>();
	private Location location;
	private boolean allowFlight;

	public Player(String name, Location location, PrintStream out) {
		this.name = name;
		this.location = location;
		this.out = out;
	}

	/**
	 * The stand-in server's part: what a permissions plug-in would grant.
	 */
	public void addPermission(String node) {
		permissions.add(node);
	}

	/**
	 * The stand-in server's part: the player walks there.
	 */
	public void walk(Location to) {
		location = to;
	}

	public String getDisplayName() {
		return name;
	}

	public boolean hasPermission(String node) {
		// Only added nodes count; Bukkit also applies plugin.yml permission defaults.
		return permissions.contains(node);
	}

	@Override
	public void sendMessage(String message) {
		out.println("[to " + name + "] " + message);
	}

	public void sendTitle(String title, String subtitle) {
		out.println("[to " + name + "] title " + title + " / " + subtitle);
	}

	public void setGameMode(GameMode mode) {
		out.println(name + ": game mode " + mode);
	}

	public boolean getAllowFlight() {
		return allowFlight;
	}

	public void setAllowFlight(boolean flight) {
		allowFlight = flight;
		out.println(name + ": allow-flight " + flight);
	}

	public void setHealth(double health) {
		// Bukkit rejects values outside 0 to the maximum health; this stub takes any.
		out.println(name + ": health " + health);
	}

	public void setFoodLevel(int food) {
		out.println(name + ": food " + food);
	}

	public World getWorld() {
		return location.getWorld();
	}

	public Location getLocation() {
		return location;
	}

	public boolean teleport(Location to) {
		location = to;
		out.println(name + ": teleported to " + to);
		return true;
	}

	public boolean teleport(Player target) {
		return teleport(target.getLocation());
	}

	/**
	 * A player always sees themself.
	 */
	public void hidePlayer(Player other) {
		if (other != this && hidden.add(other)) {
			out.println(name + ": no longer sees " + other.name);
		}
	}

	public void showPlayer(Player other) {
		if (hidden.remove(other)) {
			out.println(name + ": sees " + other.name + " again");
		}
	}
}
