// Stand-in for Minecraft's class net.minecraft.client.gui.Gui: drawing helpers; there is no renderer, so nothing is drawn.
package net.minecraft.client.gui;

public class Gui {
    /** Draws a part of the bound texture, whose full size is given. */
    public static void drawModalRectWithCustomSizedTexture(int x, int y, float u, float v, int width, int height, float textureWidth, float textureHeight) {
    }
}
