// Stand-in for Bukkit's PlayerInteractEntityEvent.
package org.bukkit.event.player;

import org.bukkit.event.Event;

public class PlayerInteractEntityEvent extends Event {
}
