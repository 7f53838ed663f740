// Stand-in for Bukkit's Command: the command a plugin is asked to run.
package org.bukkit.command;

public class Command {
}
