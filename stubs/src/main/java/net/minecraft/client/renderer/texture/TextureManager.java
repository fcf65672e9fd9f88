// Stand-in for Minecraft's class net.minecraft.client.renderer.texture.TextureManager: binding reads the texture from the classpath.
package net.minecraft.client.renderer.texture;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

import javax.imageio.ImageIO;

import net.minecraft.util.ResourceLocation;

public class TextureManager {
    /** The image bound last. */
    public BufferedImage boundTexture;

    /** Binds the texture at assets/namespace/path; one that is missing or no image fails. */
    public void func_110577_a(ResourceLocation resource) {
        String path = "assets/" + resource.func_110624_b() + "/" + resource.func_110623_a();
        try (InputStream in = Thread.currentThread().getContextClassLoader().getResourceAsStream(path)) {
            BufferedImage image = in == null ? null : ImageIO.read(in);
            if (image == null) throw new IllegalStateException("Missing texture " + resource);
            boundTexture = image;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
