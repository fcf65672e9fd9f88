// Stand-in for Minecraft's class net.minecraft.client.Minecraft: the client, with the screen it shows; there is no renderer.
package net.minecraft.client;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.texture.TextureManager;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    /** The screen shown, null when none. */
    public GuiScreen field_71462_r;
    public final FontRenderer field_71466_p = new FontRenderer();
    private final TextureManager textureManager = new TextureManager();

    public static Minecraft func_71410_x() {
        return INSTANCE;
    }

    public TextureManager func_110434_K() {
        return textureManager;
    }

    /** Shows the screen at the scaled size of a 854x480 window. */
    public void func_147108_a(GuiScreen screen) {
        field_71462_r = screen;
        if (screen != null) screen.func_146280_a(this, 427, 240);
    }
}
