// Stand-in for Bukkit's Player: prints what the player would see.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
	private Location location;
	private boolean op;

	public Player(Location location) {
		this.location = location;
	}

	public Location getLocation() {
		return new Location(location.getWorld(), location.getX(), location.getY(), location.getZ());
	}

	public void teleport(Location location) {
		this.location = location;
	}

	public boolean isOp() {
		return op;
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	// Every permission defaults to operators.
	public boolean hasPermission(String name) {
		return op;
	}

	public void sendMessage(String message) {
		System.out.println(message);
	}

	/**
	 * Only prints the target, where a real Player turns the compass.
	 */
	public void setCompassTarget(Location loc) {
		System.out.println("compass " + (loc.getWorld() == null ? null : loc.getWorld().getName()) + " " + loc.getX() + " " + loc.getY() + " " + loc.getZ());
	}
}
