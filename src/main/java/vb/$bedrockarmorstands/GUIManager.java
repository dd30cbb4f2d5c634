/*
 * Keeps, per GUI ID, a builder that makes a player's inventory and a flag for cancelling clicks,
 * both stored by register, which must run for an ID before open or a click in that GUI. A click in
 * an inventory held by a GUIIdentifier is re-sent as a GUIClickEvent through the plugin's server.
 */
package vb.$bedrockarmorstands;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;

public class GUIManager implements Listener {

	private static final GUIManager instance = new GUIManager();
	private final Map<String, Function<Player, Inventory>> builders = new HashMap<>();
	private final Map<String, Boolean> cancelClicks = new HashMap<>();

	public static GUIManager getInstance() { return instance; }

	// Clicks in a GUI registered with cancelClicks are cancelled, so its items can't be taken out.
	public void register(String id, Function<Player, Inventory> builder, boolean cancelClicks) {
		builders.put(id, builder);
		this.cancelClicks.put(id, cancelClicks);
	}

	public void open(String id, Player player) {
		Inventory inventory = builders.get(id).apply(player);
		// A builder may give null, and then nothing opens.
		if (inventory != null) {
			player.openInventory(inventory);
		}
	}

	@EventHandler
	public void onInventoryClick(InventoryClickEvent event) {
		// Clicks in any other inventory pass through untouched.
		if (event.getInventory().getHolder() instanceof GUIIdentifier) {
			String id = ((GUIIdentifier) event.getInventory().getHolder()).getID();
			event.setCancelled(cancelClicks.get(id));
			PluginMain.getInstance().getServer().getPluginManager().callEvent(new GUIClickEvent(id, event.getSlot(), (Player) event.getWhoClicked()));
		}
	}
}
