/*
 * Keeps one shared handle on the plugin's config.yml. setup must run before getData or saveData,
 * because both rely on the file and configuration it sets. setup creates the data folder and an
 * empty file when either is missing, then loads the file.
 */
package me.cybevo.hidenametags;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

/**
 * The plugin's config.yml in its data folder.
 */
public class ConfigData {
	
	private static ConfigData instance = new ConfigData();
	
	private FileConfiguration data;
	private File dfile;
	
	private ConfigData() {
	}
	
	public static ConfigData getInstance() {
		return instance;
	}
	
	public void setup(Plugin p) {
		
		if(!p.getDataFolder().exists()){
			p.getDataFolder().mkdirs();
		}
		
		dfile = new File(p.getDataFolder(), "config.yml");
		
		if(!dfile.exists()){
			try {
				// A failed create is only printed, and loading goes on regardless.
				dfile.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
		data = YamlConfiguration.loadConfiguration(dfile);
	}
	
	public FileConfiguration getData() {
		return data;
	}
	
	public void saveData() {
		try {
			data.save(dfile);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

}
