// Stand-in for Minecraft's class net.minecraft.enchantment.EnchantmentDamage: the weapon enchantments that add damage.
package net.minecraft.enchantment;

import net.minecraft.util.ResourceLocation;

public class EnchantmentDamage extends Enchantment {
    public EnchantmentDamage(int id, ResourceLocation name, int weight) {
        super(id, name, weight, EnumEnchantmentType.WEAPON);
    }
}
