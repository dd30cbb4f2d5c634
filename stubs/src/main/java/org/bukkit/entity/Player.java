// Stand-in for Bukkit's Player: the one online player; prints what they get and see.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

public class Player implements CommandSender {
	public Inventory open;
	public void sendMessage(String message) { System.out.println("[Steve] " + message); }
	public void openInventory(Inventory inventory) { open = inventory; System.out.println("[Steve] opens " + inventory); }
}
