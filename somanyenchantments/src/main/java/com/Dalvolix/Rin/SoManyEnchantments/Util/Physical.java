package com.Dalvolix.Rin.SoManyEnchantments.Util;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EntityDamageSource;

/**
 * The physical share of a split hit, of its own damage type so the enchantments that split
 * "player" and "mob" hits leave it alone.
 */
public class Physical extends EntityDamageSource {
	public Physical(Entity entity) {
		super("physical", entity);
	}

	public static DamageSource causePhysicalDamage(EntityLivingBase entity) {
		return new Physical(entity);
	}
}
