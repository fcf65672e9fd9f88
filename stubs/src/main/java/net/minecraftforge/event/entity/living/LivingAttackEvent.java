// Stand-in for Forge's class net.minecraftforge.event.entity.living.LivingAttackEvent: fired first when a living entity is attacked; cancelled, nothing happens.
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.DamageSource;
import net.minecraftforge.fml.common.eventhandler.Cancelable;

@Cancelable
public class LivingAttackEvent extends LivingEvent {
    public final DamageSource source;
    public final float ammount;

    public LivingAttackEvent(EntityLivingBase entity, DamageSource source, float amount) {
        super(entity);
        this.source = source;
        this.ammount = amount;
    }
}
