// Stand-in for Minecraft's enum net.minecraft.util.EnumHand (1.9 to 1.13 name).
package net.minecraft.util;

public enum EnumHand {
    MAIN_HAND, OFF_HAND
}
