// Stand-in for the Minecraft server: loads one plugin jar, and takes console lines on standard input
// for its one player, who stands in world "world". What the player would see goes to standard output.
package org.bukkit;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final File folder;
	private final World world = new World("world");
	private final Player player = new Player(new Location(world, 0, 64, 0));
	private JavaPlugin plugin;
	private Map<String, Object> description;

	// folder: where the plugins/ folder lies.
	public Server(File folder) {
		this.folder = folder;
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("."));
		server.load(new File(args[0]));
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			server.dispatch(in.nextLine());
		}
	}

	public World getWorld(String name) {
		return world.getName().equals(name) ? world : null;
	}

	// Loads a plugin jar (or classes folder), creates its main class and enables it.
	public void load(File jar) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, getClass().getClassLoader());
		try (InputStream in = loader.findResource("plugin.yml").openStream()) {
			description = new Yaml().load(in);
		}
		plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getConstructor().newInstance();
		String name = (String) description.get("name");
		plugin.init(this, name, new File(folder, "plugins/" + name));
		plugin.onEnable();
	}

	// One console line: op, deop, tp <x> <y> <z>, or /<command> <args> typed by the player.
	public void dispatch(String line) {
		String[] words = line.trim().split(" +");
		String[] args = Arrays.copyOfRange(words, 1, words.length);
		if (words[0].equals("op") || words[0].equals("deop")) {
			player.setOp(words[0].equals("op"));
		} else if (words[0].equals("tp") && args.length == 3) {
			player.teleport(new Location(world, Double.parseDouble(args[0]), Double.parseDouble(args[1]), Double.parseDouble(args[2])));
		} else if (words[0].startsWith("/") && ((Map<?, ?>) description.get("commands")).containsKey(words[0].substring(1))) {
			plugin.onCommand(player, new Command(), words[0].substring(1), args);
		} else {
			System.out.println("Unknown command. Type \"/help\" for help.");
		}
	}
}
