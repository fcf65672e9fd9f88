/*
 * Harmful effect whose only own logic is a negative attribute amount: the configured reduction
 * times amplifier + 1. For example, a setting of 0.2 at amplifier 1 gives -0.4.
 */
package com.Dalvolix.Rin.theeightfabledblades.potion.potioneffects;

import com.Dalvolix.Rin.theeightfabledblades.config.TEFBConfig;
import com.Dalvolix.Rin.theeightfabledblades.potion.PotionB;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.attributes.AttributeModifier;

public class PotionShatteredHope extends PotionB {
    public PotionShatteredHope(boolean isBadEffectIn, int liquidColorIn) {
        super(isBadEffectIn, liquidColorIn, "shattered_hope");
        this.func_76399_b(4, 0);
    }

    @Override
    public void func_76394_a(EntityLivingBase victim, int amp) {
        super.func_76394_a(victim, amp);
    }

    public double func_111183_a(int amplifier, AttributeModifier modifier) {
        return -TEFBConfig.potionSHattackSpeedReduction * (amplifier + 1);
    }
}
