/*
 * When the world flag and the victim's field_70128_L are both false, this effect deals damage from
 * a "heartpierce" source. The damage adds a flat part to a part scaled by func_110138_aP(), and
 * every factor comes from TEFBConfig. func_76397_a answers true only when func_76398_f() holds and
 * the duration is a multiple of an interval that shrinks as the amplifier grows.
 */
package com.Dalvolix.Rin.theeightfabledblades.potion.potioneffects;

import com.Dalvolix.Rin.theeightfabledblades.config.TEFBConfig;
import com.Dalvolix.Rin.theeightfabledblades.potion.PotionB;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.DamageSource;

public class PotionHeartPierced extends PotionB {
    public PotionHeartPierced(boolean isBadEffectIn, int liquidColorIn) {
        super(isBadEffectIn, liquidColorIn, "heartpierced");
        this.func_76399_b(1, 0);
    }

    @Override
    public void func_76394_a(EntityLivingBase victim, int amp) {
        super.func_76394_a(victim, amp);
        if (!victim.func_130014_f_().field_72995_K) {
            if (!victim.field_70128_L) {
                DamageSource heartbleed = new DamageSource("heartpierce").func_76348_h();
                if (victim instanceof EntityPlayer) {
                    EntityPlayer player = (EntityPlayer) victim;
                    if (!player.func_184812_l_() || !player.func_175149_v()) {
                        player.field_70172_ad = 0;
                        player.func_70097_a(heartbleed, TEFBConfig.potionHeartPierceBaseDamage + (amp * TEFBConfig.potionheartPierceIncrementDamage) + player.func_110138_aP() * (TEFBConfig.potionHeartPierceBaseMaxHPDamage + (1 + amp) * TEFBConfig.potionHeartPierceIncrementMaxHPDamage));
                    }
                } else {
                    victim.field_70172_ad = 0;
                    // The flat part grows with amp, but the scaled part grows with 1 + amp. For
                    // example, base 2, increment 1, base fraction 0.05, increment fraction 0.01,
                    // amp 1 and a value of 20 give 2 + 1 + 20 * 0.07 = 4.4.
                    victim.func_70097_a(heartbleed, TEFBConfig.potionHeartPierceBaseDamage + (amp * TEFBConfig.potionheartPierceIncrementDamage) + victim.func_110138_aP() * (TEFBConfig.potionHeartPierceBaseMaxHPDamage + (1 + amp) * TEFBConfig.potionHeartPierceIncrementMaxHPDamage));
                }
            }
        }
    }

    public boolean func_76397_a(int duration, int amplifier) {
        int baseDuration = TEFBConfig.potionHPdamageInterval;
        int reducer = amplifier * TEFBConfig.potionHPdamageIntervalDecremented;
        // The reduction is capped at 34, and the base interval must be larger than the capped
        // reduction, or the modulo below divides by zero. For example, a base of 40, a decrement
        // of 10 and amplifier 2 give an interval of 20.
        if (reducer > 34)
            reducer = 34;
        int total = baseDuration - reducer;
        return func_76398_f() && duration % total == 0;
    }
}
