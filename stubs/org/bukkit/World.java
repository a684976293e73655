// Stand-in for the Bukkit API, written from this plug-in's calls: no registry serves it.
package org.bukkit;

import java.io.PrintStream;

/**
 * Prints each change made to it on the server console.
 */
public class World {

	private final String name;
	private final PrintStream out;

	public World(String name, PrintStream out) {
		this.name = name;
		this.out = out;
	}

	public String getName() {
		return name;
	}

	/**
	 * The time of day is kept on the 24000-tick cycle.
	 */
	public void setTime(long time) {
		out.println(name + ": time " + time % 24000);
	}

	public void setStorm(boolean storm) {
		out.println(name + ": storm " + storm);
	}

	public void setThundering(boolean thundering) {
		out.println(name + ": thunder " + thundering);
	}
}
