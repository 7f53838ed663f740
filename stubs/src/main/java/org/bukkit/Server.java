// Stand-in for the Minecraft server: loads one plugin jar, and takes console lines on standard input
// for the console or its one player, who stands in world "world". What they would see goes to standard output.
package org.bukkit;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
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

	// A null name is refused, as on a real server.
	public World getWorld(String name) {
		return name.equals(world.getName()) ? world : null;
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

	// One console line: op, tp <x> <y> <z>, /<command> <args> typed by the player, or <command> <args>.
	public void dispatch(String line) {
		String[] words = line.trim().split(" +");
		String[] args = Arrays.copyOfRange(words, 1, words.length);
		String label = words[0].replace("/", "");
		if (words[0].equals("op")) {
			player.setOp(true);
		} else if (words[0].equals("tp") && args.length == 3) {
			player.teleport(new Location(world, Double.parseDouble(args[0]), Double.parseDouble(args[1]), Double.parseDouble(args[2])));
		} else if (((Map<?, ?>) description.get("commands")).containsKey(label)) {
			plugin.onCommand(words[0].startsWith("/") ? player : (CommandSender) System.out::println, new Command(), label, args);
		} else {
			System.out.println("Unknown command. Type \"/help\" for help.");
		}
	}
}
