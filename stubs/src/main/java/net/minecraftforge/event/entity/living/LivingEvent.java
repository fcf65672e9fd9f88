// Stand-in for Forge's class net.minecraftforge.event.entity.living.LivingEvent.
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.LivingEntity;
import net.minecraftforge.event.entity.EntityEvent;

public class LivingEvent extends EntityEvent {
    public final EntityLivingBase entityLiving;

    public LivingEvent(EntityLivingBase entity) {
        super(entity);
        this.entityLiving = entity;
    }

    /**
     * Casts, so an entity that isn't a LivingEntity throws here.
     */
    public LivingEntity getEntityLiving() {
        return (LivingEntity) entityLiving;
    }
}
