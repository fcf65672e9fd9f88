// Stand-in for Minecraft's class net.minecraft.entity.LivingEntity (1.14 to 1.16 name of EntityLivingBase): every living entity is one.
package net.minecraft.entity;

import net.minecraft.util.EnumHand;
import net.minecraft.util.Hand;
import net.minecraft.world.World;

public class LivingEntity extends EntityLivingBase {
    /** The ticks left of a spin attack. */
    public int spinAttackTicks;

    public LivingEntity(World world) {
        super(world);
    }

    public void func_184598_c(Hand hand) {
        func_184598_c(EnumHand.values()[hand.ordinal()]);
    }

    public void func_204803_n(int ticks) {
        spinAttackTicks = ticks;
    }

    /** Counts down the hurt cooldown and the spin attack. */
    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        if (field_70172_ad > 0) field_70172_ad--;
        if (spinAttackTicks > 0) spinAttackTicks--;
    }
}
