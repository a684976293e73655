package de.ralveto.utils;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.YamlConfiguration;

public class ConfigManager {
	
	/**
	 * Path relative to the server's working directory, not to the plugin's data folder.
	 */
	public static File file = new File("plugins//Essentials2//config.yml");
	public static YamlConfiguration config = YamlConfiguration.loadConfiguration(file);
	
	public static void loadConfig() {		
		config.addDefault("info.1", "You can to select language: de | en ");
		config.addDefault("info.2", "de -> German (Deutsch)");
		config.addDefault("info.3", "en -> English");
		config.addDefault("sprache", "de");
		
		config.addDefault("Prefix", "&8[&6Essentials 2&8] ");
		
		// Writes missing defaults into the file on save while keeping values already present.
		config.options().copyDefaults(true);
		
		try {
			config.save(file);
		} catch (IOException e) {

			e.printStackTrace();
		}
	}
	
	public static String getPrefix() {
		// Reloads the file on every call, so prefix edits apply at once, at the cost of a disk
		// read per message. A file without the key keeps the prefix read at start.
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		return cfg.getString("Prefix", config.getString("Prefix")).replaceAll("&", "§");
	}

}
