/*
 * Bukkit plugin that lets operators save named locations in the plugin config and lets players
 * point their compass at one of them. The scp command's set branch writes the player's world name
 * and coordinates under the given name and saves the config. The ustaw branch reads those keys
 * back into a Location for the compass target. The two branches share only the config, so ustaw
 * finds a name only after set has saved it. On enable, metrics reporting starts and defaults are
 * written when no config.yml exists.
 */
package me.lolos11.scp;

import java.io.File;
import java.io.IOException;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.mcstats.MetricsLite;

public class Main extends JavaPlugin {
	
	/**
	 * Only "scp" is handled, and only for players. Set and ustaw need a name as the second argument,
	 * and every path returns true.
	 */
	public boolean onCommand(CommandSender sender, Command command, String cmd, String[] args) {
		if (!(sender instanceof Player)) {
			sender.sendMessage(ChatColor.RED + "Tylko gracz moze uzyc tej komendy!");
			return true;
		}
		Player p = (Player) sender;
		if (cmd.equalsIgnoreCase("scp")) {
			// Help and author are reached with one argument or two.
			if (args.length == 1 || args.length == 2) {
				if (args.length == 2 && args[0].equalsIgnoreCase("set")) {
					// Both the scp.set permission and operator status are needed; lacking either
					// one sends the refusal.
					if (!p.hasPermission("scp.set") || !p.isOp()) {
						p.sendMessage(ChatColor.RED + "Nie masz permisji!");
						return true;
					}
					Location loc = p.getLocation();
					// Keys are nested under the raw name, so "/scp set baza" writes baza.W,
					// baza.X, baza.Y and baza.Z, and reusing a name overwrites the earlier target.
					getConfig().set(args[1] + ".W", loc.getWorld().getName());
					getConfig().set(args[1] + ".X", loc.getX());
					getConfig().set(args[1] + ".Y", loc.getY());
					getConfig().set(args[1] + ".Z", loc.getZ());
					saveConfig();
					p.sendMessage(ChatColor.GREEN + "Ustawiles " + args[1] + " jako cel kt\u00f3ry mozna wybrac w kompasie");
					World w2 = loc.getWorld();
					// The coordinates are already stored, so lowering Y here only picks the block
					// to mark: standing at Y 64.0 selects the block at 63, the one under the
					// player's feet.
					loc.setY(loc.getY() - 1);
					Block b2 = w2.getBlockAt(loc);
					// Optionally mark the saved target with a diamond block beneath it
					if (getConfig().getBoolean("Blok")) {
						b2.setType(Material.DIAMOND_BLOCK);
					}
				} 
				// args[0] cannot equal both set and ustaw, so at most one of these two branches
				// runs.
				if (args.length == 2 && args[0].equalsIgnoreCase("ustaw")) {
					if (!p.hasPermission("scp.ustaw") || !p.isOp()) {
						p.sendMessage(ChatColor.RED + "Nie masz permisji!");
						return true;
					}
					// A name that was never set has no world.
					String worldName = getConfig().getString(args[1] + ".W");
					if (worldName == null) {
						p.sendMessage(ChatColor.RED + "Nie ma takiego celu!");
						return true;
					}
					// set writes X, Y and Z together with W, so a name that passed the world check
					// has all three coordinates.
					double x = getConfig().getDouble(args[1] + ".X");
					double y = getConfig().getDouble(args[1] + ".Y");
					double z = getConfig().getDouble(args[1] + ".Z");
					Location loc2 = new Location(getServer().getWorld(worldName), x, y, z);
					p.setCompassTarget(loc2);
					p.sendMessage(ChatColor.GREEN + "Ustawiles wskazowke kompasu na " + args[1]);
				} 
				// Checked for one or two arguments alike, so "/scp pomoc x" also shows the help.
				if (args[0].equalsIgnoreCase("pomoc")) {
					p.sendMessage(ChatColor.GOLD + "------------------------------------");
					p.sendMessage(ChatColor.GREEN + "/scp set <nazwa> - Ustawia cel kompasu do wyboru przez gracza");
					p.sendMessage(ChatColor.GREEN + "/scp ustaw <nazwa> - Ustawia wskazowke kompasu na wybrany cel");
					p.sendMessage(ChatColor.GREEN + "/scp autor - Pokazuje informacje o autorze pluginu");
					p.sendMessage(ChatColor.GREEN + " Werjsa pluginu: 0.2 BETA");
					p.sendMessage(ChatColor.GOLD + "------------------------------------");
				}
				if (args[0].equalsIgnoreCase("autor")) {
					p.sendMessage(ChatColor.GOLD + "------------------------");
					p.sendMessage(ChatColor.GREEN + "Plugin 'SCP' napisal plugindev");
					p.sendMessage(ChatColor.RED + "(c) Copyright plugindev aka pdev");
					p.sendMessage(ChatColor.GREEN + "Kontakt ze mna: E-mail contact@mail.example lub forum.example");
					p.sendMessage(ChatColor.GOLD + "------------------------");
				}
			} 
			// With more than two arguments, neither this block nor the one above matches, and
			// nothing is sent.
			if (args.length == 0) {
				p.sendMessage(ChatColor.RED + "Aby uzyskac pomoc wpisz /scp pomoc");
				p.sendMessage(ChatColor.GOLD + "Informacje o auorze /scp autor");
			}
		}
		return true;
	}
	@Override
	public void onEnable() {
			getLogger().info("Uruchomiono plugin");
			// An IOException from the metrics setup is only logged, so enabling goes on.
			try {
		           MetricsLite metrics = new MetricsLite(this);
		           metrics.start();
		           System.out.println("Odpalanie MetricsLite");
		        } catch (IOException e) {
		           System.out.println(this.getName()+"Nie udalo sie uruchomic MetricsLite");
		        }
			getLogger().info("(c) Copyright plugindev aka pdev");
			File file = new File(this.getDataFolder() + File.separator + "config.yml");
			if(!file.exists()) {
				getLogger().info("Generwoanie pliku konfiguracyjnego...");
				// copyDefaults(true) merges the bundled defaults into the loaded config, so the
				// saved file contains keys such as Blok.
				getConfig().options().copyDefaults(true);
				saveConfig();
				saveDefaultConfig();
			} else if (file.exists() && file.canRead()) {
				getLogger().info("Ladowanie pliku konfiguracyjnego...");
			} else if (!file.canRead()) {
				this.getLogger().warning(ChatColor.RED + "Nie mozna zaladowac pliku config.yml!");
			}
		}
}
