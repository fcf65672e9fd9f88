// Stand-in for Minecraft's class net.minecraft.enchantment.Enchantment, kept in its own registry.
package net.minecraft.enchantment;

import net.minecraftforge.registries.IForgeRegistryEntry;

public class Enchantment extends IForgeRegistryEntry.Impl<Enchantment> {
}
