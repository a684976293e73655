// Stand-in for a Bukkit server, written from this plug-in's calls: no registry serves one.
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Does the host's part: reads plugin.yml from the classpath, registers its commands, enables its
 * main class, then takes console lines:
 * <pre>
 * join NAME | quit NAME | perm NAME NODE | move NAME X Y Z | NAME /COMMAND [ARGS...] | /COMMAND [ARGS...] | stop
 * </pre>
 * Everything the players get, every broadcast and every change to a player or the world is printed.
 */
public class StandInServer {

	final PluginManager pluginManager = new PluginManager();
	final Map<String, Player> players = new LinkedHashMap<String, Player>();
	final Map<String, Command> commands = new HashMap<String, Command>();
	final World world;
	private final PrintStream out;
	private final JavaPlugin plugin;

	@SuppressWarnings("unchecked")
	public StandInServer(PrintStream out) throws Exception {
		this.out = out;
		world = new World("world", out);
		Bukkit.server = this;
		Map<String, Object> description;
		try (InputStream in = StandInServer.class.getResourceAsStream("/plugin.yml")) {
			description = new Yaml().load(in);
		}
		Map<String, Map<String, Object>> declared = (Map<String, Map<String, Object>>) description.get("commands");
		for (Map.Entry<String, Map<String, Object>> entry : declared.entrySet()) {
			Command command = new Command();
			commands.put(entry.getKey().toLowerCase(Locale.ROOT), command);
			if (entry.getValue() != null && entry.getValue().get("aliases") != null) {
				for (Object alias : (List<Object>) entry.getValue().get("aliases")) {
					commands.put(alias.toString().toLowerCase(Locale.ROOT), command);
				}
			}
		}
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.onEnable();
		out.println("Enabled " + description.get("name") + " " + description.get("version"));
	}

	public static void main(String[] args) throws Exception {
		StandInServer server = new StandInServer(new PrintStream(System.out, true, StandardCharsets.UTF_8));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
			server.line(line);
		}
		server.stop();
	}

	/**
	 * Takes one console line; what goes wrong, in the plug-in too, is printed and the server goes on.
	 */
	public void line(String line) {
		String[] words = line.trim().split("\\s+");
		try {
			if (words[0].equals("join")) {
				Player player = new Player(words[1], new Location(world, 0, 64, 0, 0, 0), out);
				players.put(words[1].toLowerCase(Locale.ROOT), player);
				PlayerJoinEvent event = new PlayerJoinEvent(player, words[1] + " joined the game");
				pluginManager.callEvent(event);
				broadcast(event.getJoinMessage());
			} else if (words[0].equals("quit")) {
				PlayerQuitEvent event = new PlayerQuitEvent(online(words[1]), words[1] + " left the game");
				pluginManager.callEvent(event);
				players.remove(words[1].toLowerCase(Locale.ROOT));
				broadcast(event.getQuitMessage());
			} else if (words[0].equals("perm")) {
				online(words[1]).addPermission(words[2]);
			} else if (words[0].equals("move")) {
				online(words[1]).walk(new Location(world, Double.parseDouble(words[2]), Double.parseDouble(words[3]),
						Double.parseDouble(words[4]), 0, 0));
			} else if (words[0].startsWith("/") || words.length > 1 && words[1].startsWith("/")) {
				// A line that starts with the slash is typed by the console.
				int at = words[0].startsWith("/") ? 0 : 1;
				CommandSender sender = at == 0 ? message -> out.println("[to console] " + message) : online(words[0]);
				String label = words[at].substring(1);
				Command command = Bukkit.getPluginCommand(label);
				if (command == null) {
					sender.sendMessage("Unknown command: /" + label);
				} else {
					command.execute(sender, label, Arrays.copyOfRange(words, at + 1, words.length));
				}
			} else if (!words[0].isEmpty()) {
				out.println("Unknown line: " + line);
			}
		} catch (Exception e) {
			e.printStackTrace(out);
		}
	}

	public void stop() {
		plugin.onDisable();
	}

	private Player online(String name) {
		Player player = Bukkit.getPlayer(name);
		if (player == null) {
			throw new IllegalArgumentException(name + " is not online");
		}
		return player;
	}

	private void broadcast(String message) {
		if (message != null) {
			out.println("[broadcast] " + message);
		}
	}
}
