// Stand-in for Forge's class net.minecraftforge.event.entity.living.LivingHurtEvent: its amount is what the entity loses.
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.DamageSource;
import net.minecraftforge.fml.common.eventhandler.Cancelable;

@Cancelable
public class LivingHurtEvent extends LivingEvent {
    public final DamageSource source;
    /**
     * Forge has setAmount; handlers here change damage by writing this field.
     */
    public float ammount;

    public LivingHurtEvent(EntityLivingBase entity, DamageSource source, float amount) {
        super(entity);
        this.source = source;
        this.ammount = amount;
    }

    public DamageSource getSource() {
        return source;
    }

    public float getAmount() {
        return ammount;
    }
}
