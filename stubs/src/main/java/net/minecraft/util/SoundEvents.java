// Stand-in for Minecraft's class net.minecraft.util.SoundEvents: the game's sounds.
package net.minecraft.util;

public class SoundEvents {
    /** The trident's riptide. */
    public static final SoundEvent field_203273_io = new SoundEvent(new ResourceLocation("item.trident.riptide_1"));
}
