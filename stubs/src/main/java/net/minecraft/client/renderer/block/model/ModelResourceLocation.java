// Stand-in for Minecraft's class net.minecraft.client.renderer.block.model.ModelResourceLocation: a model's location and variant.
package net.minecraft.client.renderer.block.model;

import net.minecraft.util.ResourceLocation;

public class ModelResourceLocation extends ResourceLocation {
    public ModelResourceLocation(ResourceLocation location, String variant) {
        super(location.func_110624_b(), location.func_110623_a());
    }
}
