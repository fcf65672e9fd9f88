// Stand-in for Minecraft's class net.minecraft.enchantment.EnchantmentProtection: the armour enchantments that protect.
package net.minecraft.enchantment;

import net.minecraft.util.ResourceLocation;

public class EnchantmentProtection extends Enchantment {
    public EnchantmentProtection(int id, ResourceLocation name, int weight) {
        super(id, name, weight, EnumEnchantmentType.ARMOR);
    }
}
