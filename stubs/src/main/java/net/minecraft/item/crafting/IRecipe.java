// Stand-in for Minecraft's interface net.minecraft.item.crafting.IRecipe (1.12), kept in its own registry.
package net.minecraft.item.crafting;

import net.minecraftforge.registries.IForgeRegistryEntry;

public interface IRecipe extends IForgeRegistryEntry<IRecipe> {
}
