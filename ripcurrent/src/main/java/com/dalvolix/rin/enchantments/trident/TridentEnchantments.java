package com.dalvolix.rin.enchantments.trident;

import net.minecraft.enchantment.Enchantment;

public class TridentEnchantments {

    // Created and registered by the mod's start
    public static Enchantment RIPCURRENT;
}
