package com.Dalvolix.Rin.SoManyEnchantments.AttackerEntity;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.DamageSource;

/**
 * Deals damage to an entity while another hit on it is still being handled.
 */
public class UtilEntityAttacker {
	public static void damageEntity(EntityLivingBase target, DamageSource source, float amount) {
		// The hit being handled has left the target hurt-resistant; this one lands anyway.
		target.field_70172_ad = 0;
		target.func_70097_a(source, amount);
	}
}
