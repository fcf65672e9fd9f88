// Stand-in for Minecraft's class net.minecraft.client.renderer.GlStateManager: there is no renderer, so the state is not kept.
package net.minecraft.client.renderer;

public class GlStateManager {
    public static void func_179131_c(float red, float green, float blue, float alpha) {
    }
}
