/*
 * On players only, this effect swaps itself for the vanilla MobEffects.field_76431_k effect,
 * carrying over the values read from the active effect, and then removes CONFOUND. Other victims
 * keep it along with its attribute modifier.
 */
package com.Dalvolix.Rin.theeightfabledblades.potion.potioneffects;

import com.Dalvolix.Rin.theeightfabledblades.potion.PotionB;
import com.Dalvolix.Rin.theeightfabledblades.potion.PotionLoader;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.MobEffects;
import net.minecraft.potion.PotionEffect;

public class PotionConfound extends PotionB {
    public PotionConfound(boolean isBadEffectIn, int liquidColorIn) {
        super(isBadEffectIn, liquidColorIn, "confound");
    }

    @Override
    public void func_76394_a(EntityLivingBase victim, int amp) {
        super.func_76394_a(victim, amp);
        if (victim instanceof EntityPlayer) {
            // Checks the loader's shared instance; if the player does not have it, nothing
            // happens.
            if (victim.func_70644_a(PotionLoader.INSTANCE.CONFOUND)) {
                PotionEffect effect = victim.func_70660_b(PotionLoader.INSTANCE.CONFOUND);
                // The four values are read from the active effect and passed to the new one in the
                // same order, so the replacement mirrors the original.
                victim.func_70690_d(new PotionEffect(MobEffects.field_76431_k, effect.func_76459_b(), effect.func_76458_c(), effect.func_82720_e(), effect.func_188418_e()));
                victim.func_184596_c(PotionLoader.INSTANCE.CONFOUND);
            }
        }
    }

    public boolean func_76397_a(int duration, int amplifier) {
        return true;
    }

    /**
     * Ignores the modifier: amplifier 0 gives -2.0 and amplifier 2 gives -6.0.
     */
    public double func_111183_a(int amplifier, AttributeModifier modifier) { return -2.0D * (amplifier + 1); }
}
