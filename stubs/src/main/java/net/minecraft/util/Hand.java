// Stand-in for Minecraft's enum net.minecraft.util.Hand (1.14 to 1.16 name of EnumHand).
package net.minecraft.util;

public enum Hand {
    MAIN_HAND, OFF_HAND
}
