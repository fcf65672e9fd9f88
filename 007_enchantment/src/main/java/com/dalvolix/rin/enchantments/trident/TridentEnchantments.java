package com.dalvolix.rin.enchantments.trident;

import com.telviria.yukimi.enchantment.RipcurrentEnchantment;

import net.minecraft.enchantment.Enchantment;

public class TridentEnchantments {

    public static final Enchantment RIPCURRENT = new RipcurrentEnchantment();
}
