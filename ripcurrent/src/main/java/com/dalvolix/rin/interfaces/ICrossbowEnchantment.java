package com.dalvolix.rin.interfaces;

// Marks the enchantments of ranged weapons
public interface ICrossbowEnchantment {
}
