// Stand-in for Minecraft's class net.minecraft.client.gui.GuiScreen: a screen the client shows.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class GuiScreen extends Gui {
    public Minecraft mc;
    public FontRenderer fontRenderer;
    public int width;
    public int height;

    /** Called when the screen is shown, with the scaled size of the window. */
    public void func_146280_a(Minecraft mc, int width, int height) {
        this.mc = mc;
        this.fontRenderer = mc.field_71466_p;
        this.width = width;
        this.height = height;
        initGui();
    }

    public void initGui() {
    }

    /** Draws the screen; the same method under its deobfuscated name, which screens override. */
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        func_73863_a(mouseX, mouseY, partialTicks);
    }

    /** Draws the screen's own parts. */
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
    }

    public void drawDefaultBackground() {
    }
}
