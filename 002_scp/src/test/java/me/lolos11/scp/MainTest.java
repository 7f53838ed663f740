/*
 * Runs the Polish-text build of the SCP plugin on the stub Server and checks exact output and
 * config.yml. Its config key is Blok, and its load, help and author subcommands are ustaw, pomoc
 * and autor, while saving still uses set. Each run builds a fresh server on one shared temporary
 * folder, so config.yml persists but op and position reset to 0 64 0.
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
		assertEquals("Blok: true\n", config());
		Files.writeString(dir.resolve("plugins/SCP/config.yml"), "Blok: false\n");
		run();
		assertEquals("Blok: false\n", config());
	}

	@Test
	void set() throws Exception {
		assertEquals("\u00a7cNie masz permisji!\n", run("/scp set a"));
		assertEquals("Blok: true\n", config());
		String saved = "\u00a7aUstawiles %s jako cel kt\u00f3ry mozna wybrac w kompasie\n";
		assertEquals("", run("op", "/scp set"));
		// The block is one below the player, floored: 1.5 2 -3.2 gives 1 1 -4, and 0 64 0 gives 0
		// 63 0; the stored coordinates stay exact.
		assertEquals(saved.formatted("a") + "block 1 1 -4 DIAMOND_BLOCK\n" + saved.formatted("b") + "block 0 63 0 DIAMOND_BLOCK\n",
				run("op", "tp 1.5 2 -3.2", "/scp set a", "tp 0 64 0", "/scp set b"));
		assertEquals("Blok: true\na:\n  W: world\n  X: 1.5\n  Y: 2.0\n  Z: -3.2\nb:\n  W: world\n  X: 0.0\n  Y: 64.0\n  Z: 0.0\n",
				config());
		Files.writeString(dir.resolve("plugins/SCP/config.yml"), "Blok: false\n");
		// Blok false still saves goal d but prints no block line.
		assertEquals(saved.formatted("d"), run("op", "/scp set d"));
	}

	@Test
	void ustaw() throws Exception {
		run("op", "tp 1.5 2 -3.2", "/scp set a");
		// Op is lost between runs, so the first ustaw is refused even though goal a was saved
		// earlier.
		assertEquals("\u00a7cNie masz permisji!\ncompass world 1.5 2.0 -3.2\n\u00a7aUstawiles wskazowke kompasu na a\n"
				+ "\u00a7cNie ma takiego celu!\n", run("/scp ustaw a", "op", "/scp ustaw a", "/scp ustaw c"));
	}

	@Test
	void pomocAutorAndHint() throws Exception {
		// The first line has no slash, so it comes from the console and gets the players-only
		// reply; /scp with no arguments prints the two hint lines.
		String out = run("scp pomoc", "/scp", "/scp pomoc", "/scp autor");
		assertTrue(out.startsWith("\u00a7cTylko gracz moze uzyc tej komendy!\n\u00a7cAby uzyskac pomoc wpisz /scp pomoc\n\u00a76Informacje o auorze /scp autor\n"), out);
		assertTrue(out.contains("\u00a7a/scp ustaw <nazwa> - Ustawia wskazowke kompasu na wybrany cel\n"), out);
		assertTrue(out.contains("\u00a7aPlugin 'SCP' napisal plugindev\n"), out);
	}
}
