// Stand-in for Forge's class net.minecraftforge.client.model.ModelLoader: the models the mods give their items; there is no renderer, so nothing is done with them.
package net.minecraftforge.client.model;

import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;

public class ModelLoader {
    public static void setCustomModelResourceLocation(Item item, int metadata, ModelResourceLocation model) {
    }
}
