// Stand-in for Minecraft's class net.minecraft.client.gui.FontRenderer: nothing is drawn; the strings drawn are recorded.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

public class FontRenderer {
    /** The strings drawn, in order. */
    public final List<String> drawnStrings = new ArrayList<>();

    public void func_78276_b(String text, int x, int y, int color) {
        drawnStrings.add(text);
    }
}
