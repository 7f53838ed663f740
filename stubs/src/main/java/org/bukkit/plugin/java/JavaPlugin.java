// Stand-in for Bukkit's JavaPlugin: a plugin's name, data folder, config and server.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;

public class JavaPlugin {
	private Server server;
	private String name;
	private File dataFolder;
	private FileConfiguration config;

	// Called by the server once it has created the plugin.
	public void init(Server server, String name, File dataFolder) {
		this.server = server;
		this.name = name;
		this.dataFolder = dataFolder;
	}

	public void onEnable() {
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}

	public Server getServer() {
		return server;
	}

	public String getName() {
		return name;
	}

	public File getDataFolder() {
		return dataFolder;
	}

	public Logger getLogger() {
		return Logger.getLogger(name);
	}

	// config.yml in the data folder, or the plugin's own while that file doesn't exist
	private FileConfiguration loadConfig() {
		return new FileConfiguration(new File(dataFolder, "config.yml"), getClass().getResource("/config.yml"));
	}

	public FileConfiguration getConfig() {
		if (config == null) {
			config = loadConfig();
		}
		return config;
	}

	public void saveConfig() {
		getConfig().save();
	}

	public void saveDefaultConfig() {
		if (!new File(dataFolder, "config.yml").exists()) {
			loadConfig().save();
		}
	}
}
