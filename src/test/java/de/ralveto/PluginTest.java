/*
 * Drives the plug-in end to end: each test gets a StandInServer that enables it from plugin.yml,
 * feeds it console lines through type, and checks the printed messages and player or world
 * changes. The plugins folder is wiped once before all tests, so config.yml and warps.yml then
 * persist from test to test, as does the static ConfigManager.config, which is why each test
 * resets the language afterwards. Players exist only after a "join" line and hold only the nodes
 * granted by "perm" lines.
 */
package de.ralveto;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.ralveto.utils.ConfigManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.stream.Stream;

import org.bukkit.StandInServer;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Starts the stand-in server with the plug-in from plugin.yml, types console lines and reads the console.
 */
class PluginTest {

	/**
	 * The chat prefix as the tests expect to see it: the "&" codes of the Prefix in config.yml,
	 * written with "§".
	 */
	static final String P = "§8[§6Essentials 2§8] ";
	static final Path CONFIG = Path.of("plugins/Essentials2/config.yml");

	/**
	 * Collects player messages, broadcasts, world and player changes and stack traces alike.
	 */
	final ByteArrayOutputStream console = new ByteArrayOutputStream();
	StandInServer server;

	/**
	 * Runs once before any test, so the first enable writes config.yml from its defaults and no
	 * warp from an earlier run is left.
	 */
	@BeforeAll
	static void freshPluginsFolder() throws IOException {
		if (Files.exists(Path.of("plugins"))) {
			try (Stream<Path> paths = Files.walk(Path.of("plugins"))) {
				// Files.walk gives each folder before its contents; reverse path order puts
				// children first, so each folder is already empty when File.delete reaches it,
				// which that call requires.
				paths.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
			}
		}
	}

	@BeforeEach
	void start() throws Exception {
		// Each new server enables the plug-in again; autoflush makes each println land in console
		// before server.line returns.
		server = new StandInServer(new PrintStream(console, true, StandardCharsets.UTF_8));
	}

	@AfterEach
	void backToGerman() {
		// ConfigManager.config outlives the server, so a test that switched to en or fr would
		// otherwise leave the tests after it, in whatever order JUnit runs them, in that language.
		ConfigManager.config.set("sprache", "de");
		ConfigManager.loadConfig();
	}

	/** Types the lines and returns what the console printed for them. */
	String type(String... lines) {
		// Without the reset, earlier output would also be returned and the assertEquals checks on
		// a whole result would fail.
		console.reset();
		for (String line : lines) {
			server.line(line);
		}
		// Uses the same UTF-8 as the PrintStream in start, so "§", "✔" and "✖" come back intact.
		return console.toString(StandardCharsets.UTF_8);
	}

	static void assertPrints(String console, String... lines) {
		for (String line : lines) {
			// Because println ends each line with a newline, the expected text must end a printed
			// line; other text before it and other lines are ignored.
			assertTrue(console.contains(line + "\n"), () -> "no line \"" + line + "\" in:\n" + console);
		}
	}

	@Test
	void enableWritesTheConfigAndRegistersEveryCommand() throws IOException {
		assertPrints(Files.readString(CONFIG), "  '1': 'You can to select language: de | en '", "  '2': de -> German (Deutsch)",
				"  '3': en -> English", "sprache: de", "Prefix: '&8[&6Essentials 2&8] '");
		type("join Alex");
		// The test expects each executor to return false for a sender with no permission and two
		// arguments, so Command.execute sends the usage line: "Alex /fly x y" yields "[to Alex]
		// /fly". An undeclared label would print "Unknown command" instead, and a declared one
		// without an executor a stack trace.
		for (String label : new String[] { "gamemode", "fly", "heal", "sun", "rain", "day", "night", "setwarp", "delwarp",
				"warp", "setspawn", "spawn", "vanish", "tp" }) {
			assertPrints(type("Alex /" + label + " x y"), "[to Alex] /" + label);
		}
	}

	@Test
	void englishAfterARestartWithTheKeptValueAndANewPrefixAtOnce() throws Exception {
		// Set in memory only; the start() below enables the plug-in again, and the file it writes
		// must then say en, so enabling keeps the loaded language instead of resetting it.
		ConfigManager.config.set("sprache", "en");
		start();
		assertTrue(Files.readString(CONFIG).contains("sprache: en\n"));
		type("join Alex", "perm Alex system.admin");
		assertPrints(type("Alex /sun"), "[to Alex] " + P + "§7You have change the weather to §6sun");
		// Edits only the file, with no restart: the next /sun must already show "§1New ", so the
		// prefix is expected to be read from config.yml again between commands.
		Files.writeString(CONFIG, Files.readString(CONFIG).replace("&8[&6Essentials 2&8] ", "&1New "));
		assertPrints(type("Alex /sun"), "[to Alex] §1New §7You have change the weather to §6sun");
	}

	@Test
	void joinAndQuitMessagesFollowTheLanguage() {
		assertPrints(type("join Alex", "quit Alex"), "[broadcast] §7Der Spieler §6Alex §7hat den Server §2betreten §7[§a✔§7]",
				"[broadcast] §7Der Spieler §6Alex §7hat den Server §cverlassen §7[§4✖§7]");
		ConfigManager.config.set("sprache", "en");
		assertPrints(type("join Alex", "quit Alex"), "[broadcast] §7The Player §6Alex §7has §2entered §7the Server §7[§a✔§7]",
				"[broadcast] §7The Player §6Alex §7has §cleft §7the Server §7[§4✖§7]");
		// A language that is neither de nor en leaves the server's own join and quit messages
		// untouched.
		ConfigManager.config.set("sprache", "fr");
		assertPrints(type("join Alex", "quit Alex"), "[broadcast] Alex joined the game", "[broadcast] Alex left the game");
	}

	@Test
	void gamemodeForSelfAndForAnotherPlayer() {
		type("join Alex", "join Kim", "perm Alex system.gamemode", "perm Alex system.gamemode.other");
		assertPrints(type("Alex /gamemode creative"), "Alex: game mode CREATIVE",
				"[to Alex] " + P + "§7Du wurdest §aerfolgreich §7in den §6Kreative §7Modus gesetzt");
		// "kim" finds Kim because player lookup ignores case, and "3" selects SPECTATOR.
		assertPrints(type("Alex /gamemode 3 kim"), "Kim: game mode SPECTATOR",
				"[to Kim] " + P + "§7Du wurdest von §aAlex §7in den §6Zuschauer §7Modus gesetzt",
				"[to Alex] " + P + "§7Du hast den Spieler §aKim §7in den §6Zuschauer §7Modus gesetzt");
		// 7 is no game mode: the only output is the usage line, so nobody's mode changed.
		assertEquals("[to Alex] /gamemode\n", type("Alex /gamemode 7"));
	}

	@Test
	void flyTogglesForSelfAndForAnotherPlayer() {
		// Alex holds only system.fly, and the test expects that to cover turning flight on for Kim
		// too.
		type("join Alex", "join Kim", "perm Alex system.fly");
		assertPrints(type("Alex /fly"), "Alex: allow-flight true", "[to Alex] " + P + "§7Dein Flug modus wurde §2aktiviert");
		assertPrints(type("Alex /fly"), "Alex: allow-flight false", "[to Alex] " + P + "§7Dein Flug modus wurde §cdeaktiviert");
		assertPrints(type("Alex /fly Kim"), "Kim: allow-flight true",
				"[to Kim] " + P + "§7Dein Flug modus wurde von §6Alex §2aktviert",
				"[to Alex] " + P + "§7Du hast den Flug modus von §6Kim §2aktiviert");
		// The console may not use /fly even with a name: it gets just the usage line.
		assertEquals("[to console] /fly\n", type("/fly Kim"));
	}

	@Test
	void healForSelfAndForAnotherPlayer() {
		type("join Alex", "join Kim", "perm Alex system.heal", "perm Kim system.heal.other");
		assertPrints(type("Alex /heal"), "Alex: food 20", "Alex: health 20.0", "[to Alex] " + P + "§7Du wurdest §aerfolgreich §7geheilt");
		assertPrints(type("Kim /heal Alex"), "Alex: food 20", "Alex: health 20.0",
				"[to Alex] " + P + "§7Du wurdest §aerfolgreich §7geheilt von §6Kim",
				"[to Kim] " + P + "§7Du hast den Spieler §6Alex §aerfolgreich §7geheilt.");
		assertEquals("[to console] /heal\n", type("/heal Kim"));
	}

	@Test
	void sunAndRainSetTheWeather() {
		type("join Alex", "perm Alex system.rain", "perm Alex system.sun");
		assertPrints(type("Alex /rain"), "world: storm true", "world: thunder true",
				"[to Alex] " + P + "§7Du hast das Wetter auf §6Regen §7umgestellt");
		assertPrints(type("Alex /sun"), "world: storm false", "world: thunder false",
				"[to Alex] " + P + "§7Du hast das Wetter auf §6Sonne §7umgestellt");
	}

	@Test
	void dayAndNightSetTheTime() {
		type("join Alex", "perm Alex system.day", "perm Alex system.sun");
		// Day is time 3000 and night 20000, both under 24000.
		assertPrints(type("Alex /day"), "world: time 3000", "[to Alex] " + P + "§7Du hast die Zeit auf §6Tag §7umgestellt");
		assertEquals("[to console] /day\n", type("/day"));
		assertPrints(type("Alex /night"), "world: time 20000", "[to Alex] " + P + "§7Du hast die Zeit auf §6Nacht §7umgestellt");
	}

	@Test
	void warpsAreSetUsedAndDeleted() throws IOException {
		// Alex is moved off the join point 0 64 0 before /setwarp, and back to it before /warp, so
		// the teleport line shows the stored 10 70 -5 and not his current position.
		type("join Alex", "perm Alex system.admin", "move Alex 10 70 -5");
		assertPrints(type("Alex /setwarp home"), "[to Alex] " + P + "§7Du hast §aerfolgreich §7den Warp-Punkt §6home §7gesetzt");
		assertPrints(type("move Alex 0 64 0", "Alex /warp home"), "Alex: teleported to world 10.0 70.0 -5.0",
				"[to Alex] " + P + "§7Du wurdest §aerfolgreich §7zu dem Warp-Punkt §6home §7gewarpt");
		assertPrints(type("Alex /delwarp home"), "[to Alex] " + P + "§7Du hast §aerfolgreich §7den Warp-Punkt §6home §7gelöscht");
		assertFalse(Files.readString(Path.of("plugins/Essentials2/warps.yml")).contains("home"));
		// The warp no longer exists: the exact output is the success message with no teleport
		// line, as tpWarp skips unknown names while the message is still sent.
		assertEquals("[to Alex] " + P + "§7Du wurdest §aerfolgreich §7zu dem Warp-Punkt §6home §7gewarpt\n",
				type("Alex /warp home"));
	}

	@Test
	void spawnNeedsNoPermission() {
		// Kim holds no node at all, so /spawn needs none.
		type("join Alex", "join Kim", "perm Alex system.setspawn", "move Alex 1 80 2");
		assertPrints(type("Alex /setspawn"), "[to Alex] " + P + "§7Du hast §aerfolgreich §7den Warp-Punkt §6Spawn §7gesetzt");
		assertPrints(type("Kim /spawn"), "Kim: teleported to world 1.0 80.0 2.0",
				"[to Kim] " + P + "§7Du wurdest §aerfolgreich §7zu dem Warp-Punkt §6Spawn §7gewarpt");
	}

	@Test
	void vanishHidesFromThoseWhoMayNotSee() {
		type("join Alex", "join Kim", "join Lea", "perm Alex system.vanish", "perm Lea system.vanish.see");
		String on = type("Alex /vanish");
		assertPrints(on, "Kim: no longer sees Alex", "[to Alex] " + P + "§7Dein Vanish wurde §aaktiviert",
				"[to Alex] title §7» §7Vanish §7« / §7» §aAktiviert §7«");
		assertFalse(on.contains("Lea: no longer sees"));
		// Max joins after Alex vanished and is expected to lose sight of him at once.
		assertPrints(type("join Max"), "Max: no longer sees Alex");
		assertPrints(type("Alex /vanish"), "Kim: sees Alex again", "[to Alex] title §7» §7Vanish §7« / §7» §cDeaktiviert §7«");
	}

	@Test
	void tpMovesTheSenderToThePlayer() {
		type("join Alex", "join Kim", "perm Alex system.teleport", "move Kim 5 65 5");
		assertPrints(type("Alex /tp kim"), "Alex: teleported to world 5.0 65.0 5.0",
				"[to Alex] " + P + "§7Du wurdest §aerfolgreich zu §6Kim §7teleportiert");
	}

	@Test
	void everyJobInEnglish() {
		// One assertPrints over the whole batch, so the order of the expected lines does not
		// matter.
		ConfigManager.config.set("sprache", "en");
		type("join Alex", "join Kim", "perm Alex system.admin", "perm Alex system.gamemode", "perm Alex system.gamemode.other");
		assertPrints(type("Alex /gamemode 0", "Alex /gamemode 2 Kim", "Alex /fly Kim", "Alex /heal", "Alex /rain",
				"Alex /night", "Alex /setwarp w", "Alex /warp w", "Alex /delwarp w", "Alex /setspawn", "Alex /spawn",
				"Alex /vanish", "Alex /tp Kim"),
				"[to Alex] " + P + "§7You were §asuccessfully §7placed in the §6survival §7mode",
				"[to Kim] " + P + "§7You have been set by §aAlex §7in the §6Adventure §7Mode",
				"[to Kim] " + P + "§7Your flight mode has been §2activated §7by §6Alex",
				"[to Alex] " + P + "§7You have been §6successfully §7healed",
				"[to Alex] " + P + "§7You have change the weather to §6rain",
				"[to Alex] " + P + "§7You have change the Time to §6Night",
				"[to Alex] " + P + "§7You have §asuccessfully §7set the warp point §6w",
				"[to Alex] " + P + "§7You were §asuccessfully §7warped to w",
				"[to Alex] " + P + "§7You have §asuccessfully §7deleted the warp point §6w",
				"[to Alex] " + P + "§7You were §asuccessfully §7warped to Spawn",
				"[to Alex] " + P + "§7Your Vanish has been §aactivated",
				"[to Alex] " + P + "§7You are §asuccessfully §7teleported to §6Kim");
		// Under fr, /sun still answers in English, while /vanish and /tp only give their usage
		// lines.
		ConfigManager.config.set("sprache", "fr");
		assertPrints(type("Alex /sun"), "[to Alex] " + P + "§7You have change the weather to §6sun");
		assertEquals("[to Alex] /vanish\n[to Alex] /tp\n", type("Alex /vanish", "Alex /tp Kim"));
	}

	@Test
	void noPermission() {
		type("join Alex", "perm Alex system.heal", "perm Alex system.gamemode");
		// Two refusal texts are expected, one without the prefix and one with it; each must appear
		// at least once, not once per command.
		assertPrints(type("Alex /gamemode 1 Alex", "Alex /heal Alex", "Alex /setwarp home", "Alex /vanish", "Alex /tp Alex"),
				"[to Alex] §7Dazu hast du §ckeine §7rechte!", "[to Alex] " + P + "§7Dazu hast du §ckeine §7rechte!");
		// console still holds the output of the batch above, as type resets it only when called,
		// so this checks that none of the five commands changed a player.
		assertFalse(console.toString(StandardCharsets.UTF_8).contains("Alex: "));
		ConfigManager.config.set("sprache", "en");
		assertPrints(type("Alex /fly"), "[to Alex] " + P + "§7You dont have §cany §7Permissions");
	}

	@Test
	void wrongArgumentCount() {
		type("join Alex", "perm Alex system.admin", "perm Alex system.gamemode");
		assertPrints(type("Alex /fly a b", "Alex /heal a b", "Alex /day x", "Alex /setwarp", "Alex /spawn x", "Alex /tp"),
				"[to Alex] " + P + " §cBitte benutze §6/fly <Spieler-Name> §c!",
				"[to Alex] " + P + "§cFalscher §7Command. Bitte benutzte §8/heal <Player-name>",
				"[to Alex] " + P + "§cFalscher §7Command. Bitte benutzte §8/day",
				"[to Alex] " + P + "§cFalscher §7Command. Bitte benutze §8/setwarp <name>",
				"[to Alex] " + P + "§cFalscher §7Command. Bitte benutze §8/Spawn",
				"[to Alex] " + P + "§cFalscher §7Command. Bitte benutzte §8/tp <Name>");
		assertEquals("[to Alex] /gamemode\n", type("Alex /gamemode"));
		ConfigManager.config.set("sprache", "en");
		assertPrints(type("Alex /vanish x"), "[to Alex] " + P + "§cWrong §7Command. Please use §8/Vanish");
	}

	@Test
	void targetNotOnline() {
		type("join Alex", "perm Alex system.admin", "perm Alex system.gamemode.other");
		// An exact match: the gamemode refusal has no prefix and its own wording, and the other
		// three answer in the order typed.
		assertEquals("[to Alex] §7Der angegbene Spieler ist §cnicht §7online!\n"
				+ "[to Alex] " + P + "§7Der angegebe Spieler ist §cnicht §7online\n"
				+ "[to Alex] " + P + "§7Der angegebe Spieler ist §cnicht §7online\n"
				+ "[to Alex] " + P + "§7Der angegebe Spieler ist §cnicht §7online\n",
				type("Alex /gamemode 1 Nobody", "Alex /fly Nobody", "Alex /heal Nobody", "Alex /tp Nobody"));
	}
}
