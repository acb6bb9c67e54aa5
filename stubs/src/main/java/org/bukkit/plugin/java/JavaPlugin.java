// Stands in for the Bukkit API.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.*;
import org.bukkit.command.*;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin{
	Path folder;
	FileConfiguration config;

	public void onEnable(){
	}

	public void onDisable(){
	}

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
		return false;
	}

	/**
	 * This stub reads only the folder's config.yml, without Bukkit's defaults from the jar, and
	 * throws on I/O errors where Bukkit logs them.
	 */
	public FileConfiguration getConfig(){
		if (config == null){
			config = new FileConfiguration();
			Path file = folder.resolve("config.yml");
			try{
				if (Files.exists(file)){
					config.map.putAll(new Yaml().load(Files.readString(file)));
				}
			}catch (IOException e){
				throw new UncheckedIOException(e);
			}
		}
		return config;
	}

	public void saveConfig(){
		try{
			Files.createDirectories(folder);
			Files.writeString(folder.resolve("config.yml"), new Yaml().dump(getConfig().map));
		}catch (IOException e){
			throw new UncheckedIOException(e);
		}
	}
}
