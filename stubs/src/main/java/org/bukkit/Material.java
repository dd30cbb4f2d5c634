// Stand-in for Bukkit's Material.
package org.bukkit;

public enum Material {
	COMMAND_BLOCK, REPEATING_COMMAND_BLOCK, BARRIER, ARROW
}
