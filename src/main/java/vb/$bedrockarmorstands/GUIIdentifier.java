package vb.$bedrockarmorstands;

import org.bukkit.inventory.InventoryHolder;

// Holds a GUI's inventory, so that a click in it leads back to the GUI's ID.
public class GUIIdentifier implements InventoryHolder {

	private final String id;

	public GUIIdentifier(String id) { this.id = id; }

	public String getID() { return id; }
}
