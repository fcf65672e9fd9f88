package com.Dalvolix.Rin.SoManyEnchantments.AttackerEntity;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.DamageSource;

/**
 * Deals damage to an entity while another hit on it is still being handled, as a hit of its own.
 */
public class UtilEntityAttacker {
	public static void damageEntity(EntityLivingBase target, DamageSource source, float amount) {
		target.func_70097_a(source, amount);
	}
}
