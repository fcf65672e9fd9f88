// Stand-in for Minecraft's class net.minecraft.potion.Potion, kept in its own registry.
package net.minecraft.potion;

import net.minecraftforge.registries.IForgeRegistryEntry;

public class Potion extends IForgeRegistryEntry.Impl<Potion> {
}
