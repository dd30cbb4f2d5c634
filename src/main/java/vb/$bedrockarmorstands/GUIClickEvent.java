/*
 * Carries a GUI's ID, the clicked slot and the clicking player from GUIManager's click handler to
 * other listeners; the static handlers list is shared by every instance, as Bukkit finds it
 * through getHandlerList.
 */
package vb.$bedrockarmorstands;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

// A click in one of the GUIs that GUIManager keeps.
public class GUIClickEvent extends Event {

	private static final HandlerList handlers = new HandlerList();
	private final String id;
	private final int slot;
	private final Player whoClicked;

	public GUIClickEvent(String id, int slot, Player whoClicked) {
		this.id = id;
		this.slot = slot;
		this.whoClicked = whoClicked;
	}

	public String getID() { return id; }

	public int getSlot() { return slot; }

	public Player getWhoClicked() { return whoClicked; }

	public HandlerList getHandlers() { return handlers; }

	public static HandlerList getHandlerList() { return handlers; }
}
