/*
 * When the world flag is false, each call to func_76394_a damages the victim by a quarter of
 * func_110138_aP() per amplifier level. It then sets off an explosion above the victim whose
 * strength grows with the amplifier. A player is skipped entirely if either func_184812_l_ or
 * func_175149_v is true. func_76397_a answers true only for a duration of exactly 1, whatever the
 * amplifier.
 */
package com.Dalvolix.Rin.theeightfabledblades.potion.potioneffects;

import com.Dalvolix.Rin.theeightfabledblades.potion.PotionB;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.DamageSource;
import net.minecraftforge.fml.common.Loader;

public class PotionAnnihilation extends PotionB {
    public PotionAnnihilation(boolean isBadEffectIn, int liquidColorIn) {
        super(isBadEffectIn, liquidColorIn, "annihilation");
        this.func_76399_b(1, 1);
    }

    @Override
    public void func_76394_a(EntityLivingBase victim, int amp) {
        super.func_76394_a(victim, amp);
        if (!victim.func_130014_f_().field_72995_K) {
            //Damage Tick
            DamageSource annihilation = new DamageSource("annihilation").func_76348_h().func_151518_m();
            if (victim instanceof EntityPlayer) {
                EntityPlayer player = (EntityPlayer) victim;
                if (!player.func_184812_l_() && !player.func_175149_v()) {

                    // field_70172_ad is set to zero both before and after the damage call.
                    player.field_70172_ad = 0;
                    // When the "avaritia" mod is loaded, players take the same amount from a
                    // source named "infinity" instead; non-players always get the annihilation
                    // source.
                    if (Loader.isModLoaded("avaritia")) {
                        player.func_70097_a(
                                (new DamageSource("infinity")).func_76348_h().func_151518_m(),
                                player.func_110138_aP() * (0.25F * (amp + 1)));
                    } else {
                        // The amount is func_110138_aP() times 0.25 * (amp + 1): amp 0 gives a
                        // quarter of that value and amp 3 gives all of it.
                        player.func_70097_a(annihilation, player.func_110138_aP() * (0.25F * (amp + 1)));
                    }
                    player.field_70172_ad = 0;
                    // Strength is 2 + amp + 0..2, so amp 0 yields 2, 3 or 4. The last argument
                    // follows the mobGriefing game rule, and the centre sits 1.0 above a player
                    // but 2.0 above other victims.
                    player.func_130014_f_().func_72876_a(null, player.field_70165_t, player.field_70163_u + 1.0D, player.field_70161_v, 2 + amp + player.func_70681_au().nextInt(3), player.func_130014_f_().func_82736_K().func_82766_b("mobGriefing"));
                }
            } else {
                victim.field_70172_ad = 0;
                victim.func_70097_a(annihilation, victim.func_110138_aP() * (0.25F * (amp + 1)));
                victim.field_70172_ad = 0;
                victim.func_130014_f_().func_72876_a(null, victim.field_70165_t, victim.field_70163_u + 2.0D, victim.field_70161_v, 2 + amp + victim.func_70681_au().nextInt(3), victim.func_130014_f_().func_82736_K().func_82766_b("mobGriefing"));
            }
        }
    }

    public boolean func_76397_a(int duration, int amplifier) {
        return duration == 1;
    }

}
