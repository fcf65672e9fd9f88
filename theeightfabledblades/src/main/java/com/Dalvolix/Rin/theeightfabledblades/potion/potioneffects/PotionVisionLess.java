/*
 * Works like PotionConfound but for VISIONLESS. On players it adds MobEffects.field_76440_q with
 * the values read from the active effect and removes VISIONLESS, while other victims keep it along
 * with its attribute modifier.
 */
package com.Dalvolix.Rin.theeightfabledblades.potion.potioneffects;

import com.Dalvolix.Rin.theeightfabledblades.potion.PotionB;
import com.Dalvolix.Rin.theeightfabledblades.potion.PotionLoader;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.MobEffects;
import net.minecraft.potion.PotionEffect;

public class PotionVisionLess extends PotionB {
    public PotionVisionLess(boolean isBadEffectIn, int liquidColorIn) {
        super(isBadEffectIn, liquidColorIn, "vision_less");
    }

    @Override
    public void func_76394_a(EntityLivingBase victim, int amp) {
        super.func_76394_a(victim, amp);
        if (victim instanceof EntityPlayer) {
            // Nothing happens unless the player has the loader's shared VISIONLESS instance.
            if (victim.func_70644_a(PotionLoader.INSTANCE.VISIONLESS)) {
                PotionEffect effect = victim.func_70660_b(PotionLoader.INSTANCE.VISIONLESS);
                // The values are copied in the same order, so the replacement mirrors the original
                // effect.
                victim.func_70690_d(new PotionEffect(MobEffects.field_76440_q, effect.func_76459_b(), effect.func_76458_c(), effect.func_82720_e(), effect.func_188418_e()));
                victim.func_184596_c(PotionLoader.INSTANCE.VISIONLESS);
            }
        }
    }

    public boolean func_76397_a(int duration, int amplifier) {
        return true;
    }

    /**
     * Ignores the modifier: amplifier 0 gives -0.85 and amplifier 1 gives -1.7.
     */
    public double func_111183_a(int amplifier, AttributeModifier modifier) {
        return -0.85 * (amplifier + 1);
    }
}
