// Stand-in for Bukkit's Block: prints each change of its type.
package org.bukkit.block;

import org.bukkit.Material;

public class Block {
	private final String position;

	public Block(String position) {
		this.position = position;
	}

	public void setType(Material type) {
		System.out.println("block " + position + " " + type);
	}
}
