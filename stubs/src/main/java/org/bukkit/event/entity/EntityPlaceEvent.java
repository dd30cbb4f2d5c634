// Stand-in for Bukkit's EntityPlaceEvent.
package org.bukkit.event.entity;

import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.EntityType;
import org.bukkit.event.Event;

public class EntityPlaceEvent extends Event {
	private final ArmorStand entity;
	private final EntityType entityType;
	public EntityPlaceEvent(ArmorStand entity, EntityType entityType) { this.entity = entity; this.entityType = entityType; }
	/**
	 * Gives an ArmorStand where Bukkit gives an Entity; no player or block is carried, and the
	 * event can't be cancelled.
	 */
	public ArmorStand getEntity() { return entity; }
	/**
	 * Returns the type passed in, not one read from the entity.
	 */
	public EntityType getEntityType() { return entityType; }
}
