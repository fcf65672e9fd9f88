// Stand-in for Minecraft's class net.minecraft.client.renderer.texture.TextureManager: looks textures up on the classpath under assets/.
package net.minecraft.client.renderer.texture;

import net.minecraft.util.ResourceLocation;

public class TextureManager {
    /** The texture bound last. */
    public ResourceLocation bound;

    /** Binds the texture; one missing from the classpath fails. */
    public void func_110577_a(ResourceLocation texture) {
        String path = "assets/" + texture.func_110624_b() + "/" + texture.func_110623_a();
        if (Thread.currentThread().getContextClassLoader().getResource(path) == null) throw new IllegalStateException("Missing texture " + path);
        bound = texture;
    }
}
