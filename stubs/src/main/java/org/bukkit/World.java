// Stand-in for Bukkit's World: a name and its blocks.
package org.bukkit;

import org.bukkit.block.Block;

public class World {
	private final String name;

	public World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public Block getBlockAt(Location loc) {
		int x = (int) Math.floor(loc.getX()), y = (int) Math.floor(loc.getY()), z = (int) Math.floor(loc.getZ());
		return new Block(x + " " + y + " " + z);
	}
}
