/*
 * Handles the /scp command for players by storing named positions in the plugin configuration and
 * pointing a player's compass at one of them. onCommand branches on the first argument: "set"
 * writes the world name and X, Y, Z under the given name and saves the file, and "load" reads them
 * back into a compass target. "help" and "author" print fixed text. onEnable starts MetricsLite
 * and writes the default configuration when config.yml is absent.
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
	 * Only the label "scp" is handled, only players may use it, and every path returns true.
	 */
	public boolean onCommand(CommandSender sender, Command command, String cmd, String[] args){
		if(!(sender instanceof Player)){sender.sendMessage(ChatColor.RED+"Only players can use this command!");return true;}
		Player p = (Player) sender;

		
		if(cmd.equalsIgnoreCase("scp")){
		// Each subcommand check below runs on its own, so "help" or "author" still answer when a
		// second argument is given, while "set" or "load" with a single argument get no reply.
		if(args.length == 1 || args.length == 2){
		if(args.length == 2 && args[0].equalsIgnoreCase("set")){
			// requires both the permission and operator status
			if(p.hasPermission("scp.set") && p.isOp()){}else{p.sendMessage(ChatColor.RED+ "You don't have permissions!");return true;}
			Location loc = p.getLocation();
			double x = loc.getX();
			double y = loc.getY();
			double z = loc.getZ();
			// Keys are nested under the chosen name, so "/scp set home" stores home.W, home.X,
			// home.Y and home.Z, and reusing a name overwrites the earlier entry.
			getConfig().set(args[1]+".W", loc.getWorld().getName());
			getConfig().set(args[1]+".X", Double.valueOf(x));
			getConfig().set(args[1]+".Y", Double.valueOf(y));
			getConfig().set(args[1]+".Z", Double.valueOf(z));
			this.saveConfig();
			p.sendMessage(ChatColor.GREEN+ "You have set "+args[1]+" as a goal which you can select on the compass");
			World w = loc.getWorld();
			// The coordinates were already saved, so lowering loc only moves it to the block under
			// the player's feet, for example from Y 64.0 to 63.0, which the optional diamond block
			// then replaces.
			loc.setY(loc.getY()-1);
			Block b = w.getBlockAt(loc);
			if(getConfig().getBoolean("Block") == true){
			b.setType(Material.DIAMOND_BLOCK);	
			}
			}
		if(args.length == 2 && args[0].equalsIgnoreCase("load")){
			// requires both the permission and operator status
			if(p.hasPermission("scp.load") && p.isOp()){}else{p.sendMessage(ChatColor.RED+"You don't have permission!");return true;}
			String worldName = getConfig().getString(args[1]+".W");
			 // A name never set has no world.
			if(worldName == null){p.sendMessage(ChatColor.RED+"There is no such goal!");return true;}
			 // Only the world key is checked, so a coordinate missing from the file reads as
			 // Bukkit's default of 0.0.
			 double x = getConfig().getDouble(args[1]+".X");
			 double y = getConfig().getDouble(args[1]+".Y");
			 double z = getConfig().getDouble(args[1]+".Z");
			Location loc = new Location(getServer().getWorld(worldName), x, y ,z);
			p.setCompassTarget(loc);
			p.sendMessage(ChatColor.GREEN+ "You have set the compass on "+args[1]);	
			}
		if(args[0].equalsIgnoreCase("help")){
			
			p.sendMessage(ChatColor.GOLD+ "------------------------------------");
			p.sendMessage(ChatColor.GREEN+ "/scp set <nazwa> - Sets the given location");
			p.sendMessage(ChatColor.GREEN+ "/scp load <nazwa> - Set the compass to the selected location");
			p.sendMessage(ChatColor.GREEN+ "/scp author - Shows information about the author");
			p.sendMessage(ChatColor.GREEN+ " Version: 0.2 BETA");
			p.sendMessage(ChatColor.GOLD+ "------------------------------------");

		}
		if(args[0].equalsIgnoreCase("author")){
			p.sendMessage(ChatColor.GOLD+ "------------------------");
			p.sendMessage(ChatColor.GREEN+"Plugin 'SCP' wrote devuser");
			p.sendMessage(ChatColor.RED+"(c) Copyright devuser aka devnick");
			p.sendMessage(ChatColor.GREEN+"Contact with me: E-mail devuser@mail.example or forum.example");
			p.sendMessage(ChatColor.GOLD+ "------------------------");
		}
		
		}
		// With more than two arguments, nothing is sent.
		if(args.length == 0){
			p.sendMessage(ChatColor.RED+ "To get help, type /scp help");
			p.sendMessage(ChatColor.GOLD+ "About the author /scp author");
					
		}

	}
		return true;
	}
	
	public void onEnable(){
		getLogger().info("Started plugin");

		// A failure to start metrics is only logged, so the plugin still finishes enabling.
		try {
		    MetricsLite metrics = new MetricsLite(this);
		    metrics.start();
		    System.out.println("Starting MetricsLite");
		} catch (IOException e) {
		    System.out.println(this.getName() + "Failed to run MetricsLite");
		}

		
		
		getLogger().info("(c) Copyright devuser aka devnick");
		File file = new File(this.getDataFolder() + File.separator + "config.yml");
        if(!file.exists()){
            getLogger().info( "Generating configuration file ...");
            // getConfig already holds the defaults bundled in the plugin jar, and copyDefaults
            // makes the following save write them into the new file.
            getConfig().options().copyDefaults(true);
            saveConfig();
            this.saveDefaultConfig();
        }
        else if(file.exists() && file.canRead()){
            getLogger().info( "Load the configuration file ...");
        }
        else if(file.canRead() == false)
        {
            getLogger().warning(ChatColor.RED + "Could not load file config.yml!");
        }
    }
	
 
}
