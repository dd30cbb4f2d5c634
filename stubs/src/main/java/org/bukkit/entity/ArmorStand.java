// Stand-in for Bukkit's ArmorStand.
package org.bukkit.entity;

public class ArmorStand {
	private boolean arms;
	public void setArms(boolean arms) { this.arms = arms; }
	public boolean hasArms() { return arms; }
}
