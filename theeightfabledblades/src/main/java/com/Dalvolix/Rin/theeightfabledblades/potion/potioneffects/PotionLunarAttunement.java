/*
 * Beneficial effect whose only own logic is a positive attribute amount, taken from TEFBConfig
 * using the same flag PotionLoader uses to choose 0 or 2.
 */
package com.Dalvolix.Rin.theeightfabledblades.potion.potioneffects;

import com.Dalvolix.Rin.theeightfabledblades.config.TEFBConfig;
import com.Dalvolix.Rin.theeightfabledblades.potion.PotionB;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.ai.attributes.AttributeModifier;

public class PotionLunarAttunement extends PotionB {
    public PotionLunarAttunement(boolean isBadEffectIn, int liquidColorIn) {
        super(isBadEffectIn, liquidColorIn, "lunar_attunement");
        this.func_76399_b(3, 0);
    }

    @Override
    public void func_76394_a(EntityLivingBase victim, int amp) {
        super.func_76394_a(victim, amp);
    }

    public double func_111183_a(int amplifier, AttributeModifier modifier) {
        // When the flag is false the percentage setting is used, otherwise the numeric one. Either
        // is multiplied by amplifier + 1, so amplifier 0 returns the setting as it is.
        if(!TEFBConfig.potionShouldLunarAttunementBeNumeric) return (double) TEFBConfig.potionLunarAttunementPercentDamage * (amplifier + 1);
        return (double) TEFBConfig.potionLunarAttunementNumericDamage * (amplifier + 1);
    }
}
