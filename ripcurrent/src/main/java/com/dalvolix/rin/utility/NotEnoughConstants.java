package com.dalvolix.rin.utility;

import net.minecraft.enchantment.Enchantment;

public class NotEnoughConstants {

    public static final int MAX_ENCHANTABILITY = 30;

    // The first level starts at factor x the table's top power, the others climb evenly towards it
    public static int getEnchantability(Enchantment ench, int level, float factor) {
        float start = MAX_ENCHANTABILITY * factor;
        return Math.round(start + (MAX_ENCHANTABILITY - start) * (level - 1) / ench.func_77325_b());
    }
}
