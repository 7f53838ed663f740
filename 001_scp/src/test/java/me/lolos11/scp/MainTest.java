/*
 * Runs the SCP plugin end to end on the stub Server and checks the exact text the player or
 * console sees and the config.yml it writes. Each call to run builds a fresh server on the same
 * temporary folder. So config.yml carries over between runs, while the player starts again without
 * op at 0 64 0. Colour prefixes are the stub ChatColor codes: §c red, §a green, §6 gold.
 */
package me.lolos11.scp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Server;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MainTest {
	@TempDir
	Path dir;

	// Starts the server stand-in with the plugin, types the lines and gives back what the player saw.
	String run(String... lines) throws Exception {
		Server server = new Server(dir.toFile());
		server.load(new File("target/classes"));
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Standard output is swapped and never restored, so plugin messages and stub block and
		// compass lines all land in out.
		System.setOut(new PrintStream(out, true));
		for (String line : lines) {
			server.dispatch(line);
		}
		return out.toString();
	}

	String config() throws Exception {
		return Files.readString(dir.resolve("plugins/SCP/config.yml"));
	}

	@Test
	void enable() throws Exception {
		run();
		assertEquals("Block: true\n", config());
		Files.writeString(dir.resolve("plugins/SCP/config.yml"), "Block: false\n");
		run();
		assertEquals("Block: false\n", config());
	}

	@Test
	void set() throws Exception {
		assertEquals("\u00a7cYou don't have permissions!\n", run("/scp set a"));
		assertEquals("Block: true\n", config());
		String saved = "\u00a7aYou have set %s as a goal which you can select on the compass\n";
		assertEquals("", run("op", "/scp set"));
		// The block line floors the position one below the one given: 1.5 2 -3.2 gives 1 1 -4, and
		// 0 64 0 gives 0 63 0, while config.yml keeps the exact coordinates.
		assertEquals(saved.formatted("a") + "block 1 1 -4 DIAMOND_BLOCK\n" + saved.formatted("b") + "block 0 63 0 DIAMOND_BLOCK\n",
				run("op", "tp 1.5 2 -3.2", "/scp set a", "tp 0 64 0", "/scp set b"));
		assertEquals("Block: true\na:\n  W: world\n  X: 1.5\n  Y: 2.0\n  Z: -3.2\nb:\n  W: world\n  X: 0.0\n  Y: 64.0\n  Z: 0.0\n",
				config());
		Files.writeString(dir.resolve("plugins/SCP/config.yml"), "Block: false\n");
		// With Block false the goal is still saved, but no block line is printed.
		assertEquals(saved.formatted("d"), run("op", "/scp set d"));
	}

	@Test
	void load() throws Exception {
		run("op", "tp 1.5 2 -3.2", "/scp set a");
		// The second run starts without op, so the first load is refused; after op, goal a is read
		// back from the config.yml the first run wrote.
		assertEquals("\u00a7cYou don't have permission!\ncompass world 1.5 2.0 -3.2\n\u00a7aYou have set the compass on a\n"
				+ "\u00a7cThere is no such goal!\n", run("/scp load a", "op", "/scp load a", "/scp load c"));
	}

	@Test
	void helpAuthorAndHint() throws Exception {
		String out = run("scp help", "/scp", "/scp help", "/scp author");
		assertTrue(out.startsWith("\u00a7cOnly players can use this command!\n\u00a7cTo get help, type /scp help\n\u00a76About the author /scp author\n"), out);
		assertTrue(out.contains("\u00a7a/scp load <nazwa> - Set the compass to the selected location\n"), out);
		assertTrue(out.contains("\u00a7aPlugin 'SCP' wrote devuser\n"), out);
	}
}
