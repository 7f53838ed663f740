// Stand-in for Bukkit's Material: the block type the plugin places.
package org.bukkit;

public enum Material {
	DIAMOND_BLOCK
}
