/*
 * A custom enchantment type named TRIDENT that accepts only TridentItem instances.
 */
package com.dalvolix.rin.enums;

import net.minecraft.enchantment.EnchantmentType;
import net.minecraft.item.TridentItem;

public class NotEnoughEnum {

    public static final EnchantmentType TRIDENT = EnchantmentType.create("TRIDENT", item -> item instanceof TridentItem);
}
