// Stand-in for Minecraft's class net.minecraft.init.Enchantments.
package net.minecraft.init;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.util.ResourceLocation;

public class Enchantments {
    /**
     * The game's knockback is uncommon.
     */
    public static final Enchantment field_180313_o = new Enchantment(Enchantment.Rarity.COMMON, null, null).setRegistryName(new ResourceLocation("knockback"));
}
