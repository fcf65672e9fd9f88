/*
 * For players, each call sends an MsgSuspend packet through PacketHandler.toServer. For other
 * victims, when the world flag and field_70122_E are both false, it zeroes field_70143_R and three
 * other fields and sets field_70133_I. func_76397_a answers true for every duration.
 */
package com.Dalvolix.Rin.theeightfabledblades.potion.potioneffects;

import com.Dalvolix.Rin.theeightfabledblades.network.PacketHandler;
import com.Dalvolix.Rin.theeightfabledblades.network.message.MsgSuspend;
import com.Dalvolix.Rin.theeightfabledblades.potion.PotionB;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;

public class PotionFloating extends PotionB {
    public PotionFloating(boolean isBadEffectIn, int liquidColorIn) {
        super(isBadEffectIn, liquidColorIn, "floating");
        this.func_76399_b(2, 1);
    }

    @Override
    public void func_76394_a(EntityLivingBase victim, int amp) {
        super.func_76394_a(victim, amp);
        if (victim instanceof EntityPlayer) {
            PacketHandler.toServer(new MsgSuspend(), victim);
        } else {
            if (victim != null & !victim.func_130014_f_().field_72995_K)
                if (victim != null & !(victim instanceof EntityPlayer) && !victim.field_70122_E) {
                    victim.field_70143_R = 0.0F;
                    victim.field_70181_x = 0.0D;
                    victim.field_70159_w = 0.0D;
                    victim.field_70179_y = 0.0D;
                    // This runs after the zeroing, so field_70181_x always ends at exactly 0.083,
                    // whatever it held before.
                    victim.field_70181_x += 0.083D;
                    victim.field_70133_I = true;
                }
        }
    }

    public boolean func_76397_a(int duration, int amplifier) {
        return true;
    }
}
