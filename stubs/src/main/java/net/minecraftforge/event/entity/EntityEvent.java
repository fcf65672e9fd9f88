// Stand-in for Forge's class net.minecraftforge.event.entity.EntityEvent.
package net.minecraftforge.event.entity;

import net.minecraft.entity.Entity;
import net.minecraftforge.fml.common.eventhandler.Event;

/**
 * Carries the entity an event concerns; this stub makes the field public, whereas Forge keeps it
 * private behind getEntity.
 */
public class EntityEvent extends Event {
    public final Entity entity;

    public EntityEvent(Entity entity) {
        this.entity = entity;
    }

    public Entity getEntity() {
        return entity;
    }
}
