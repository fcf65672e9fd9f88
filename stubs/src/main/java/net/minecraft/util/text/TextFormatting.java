// Stand-in for Minecraft's enum net.minecraft.util.text.TextFormatting: the section-sign codes of chat colours.
package net.minecraft.util.text;

public enum TextFormatting {
    GRAY('7');

    private final char code;

    TextFormatting(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }
}
