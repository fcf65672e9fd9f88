// Stand-in for Forge's class net.minecraftforge.client.model.ModelLoader: the models the mods give their items; there is no renderer, so they are recorded.
package net.minecraftforge.client.model;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;

public class ModelLoader {
    /** The models given, in order. */
    public static final List<ItemModel> MODELS = new ArrayList<>();

    public record ItemModel(Item item, int metadata, ModelResourceLocation model) {
    }

    public static void setCustomModelResourceLocation(Item item, int metadata, ModelResourceLocation model) {
        MODELS.add(new ItemModel(item, metadata, model));
    }
}
