/*
 * Has no per-call body; both of its attributes get -0.3 per level, so amplifier 1 gives -0.6.
 */
package com.Dalvolix.Rin.theeightfabledblades.potion.potioneffects;

import com.Dalvolix.Rin.theeightfabledblades.potion.PotionB;

import net.minecraft.entity.ai.attributes.AttributeModifier;

public class PotionCrippled extends PotionB {
    public PotionCrippled(boolean isBadEffectIn, int liquidColorIn) {
        super(isBadEffectIn, liquidColorIn, "crippled");
        this.func_76399_b(0, 1);
    }

    public double func_111183_a(int amplifier, AttributeModifier modifier) {
        return -0.3D * (amplifier + 1);
    }
}
