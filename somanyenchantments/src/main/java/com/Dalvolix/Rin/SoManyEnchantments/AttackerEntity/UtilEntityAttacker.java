package com.Dalvolix.Rin.SoManyEnchantments.AttackerEntity;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.DamageSource;

/**
 * Deals damage to an entity while another hit on it is still being handled, as a hit of its own:
 * the hurt cooldown's timer that hit started is set aside for it, then put back (the last
 * damage taken becomes this share's).
 */
public class UtilEntityAttacker {
	public static void damageEntity(EntityLivingBase target, DamageSource source, float amount) {
		int cooldown = target.field_70172_ad;
		target.field_70172_ad = 0;
		target.func_70097_a(source, amount);
		target.field_70172_ad = cooldown;
	}
}
