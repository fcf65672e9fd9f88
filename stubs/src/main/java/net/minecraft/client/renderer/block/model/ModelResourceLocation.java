// Stand-in for Minecraft's class net.minecraft.client.renderer.block.model.ModelResourceLocation: a model's location and variant.
package net.minecraft.client.renderer.block.model;

import net.minecraft.util.ResourceLocation;

public class ModelResourceLocation extends ResourceLocation {
    private final String variant;

    public ModelResourceLocation(ResourceLocation location, String variant) {
        super(location.func_110624_b(), location.func_110623_a());
        this.variant = variant;
    }

    @Override
    public boolean equals(Object o) {
        return super.equals(o) && o instanceof ModelResourceLocation m && m.variant.equals(variant);
    }

    @Override
    public int hashCode() {
        return 31 * super.hashCode() + variant.hashCode();
    }

    @Override
    public String toString() {
        return super.toString() + "#" + variant;
    }
}
