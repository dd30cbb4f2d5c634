// Stand-in for Bukkit's Inventory; its text is the title and each filled slot.
package org.bukkit.inventory;

/**
 * A class here, while Bukkit's Inventory is an interface; any size is accepted, whereas Bukkit's
 * createInventory rejects chest sizes that are not multiples of 9.
 */
public class Inventory {
	private final InventoryHolder holder;
	private final String title;
	private final ItemStack[] items;
	public Inventory(InventoryHolder holder, int size, String title) { this.holder = holder; this.title = title; items = new ItemStack[size]; }
	public void setItem(int slot, ItemStack item) { items[slot] = item; }
	public InventoryHolder getHolder() { return holder; }

	@Override
	public String toString() {
		// Prints the title, then one line per filled slot, e.g. "  10: REPEATING_COMMAND_BLOCK
		// Debug Menu".
		StringBuilder text = new StringBuilder(title);
		for (int slot = 0; slot < items.length; slot++)
			if (items[slot] != null) text.append("\n  ").append(slot).append(": ").append(items[slot]);
		return text.toString();
	}
}
