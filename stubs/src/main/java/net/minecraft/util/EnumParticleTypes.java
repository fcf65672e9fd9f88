// Stand-in for Minecraft's enum net.minecraft.util.EnumParticleTypes.
package net.minecraft.util;

public enum EnumParticleTypes {
    VILLAGER_HAPPY
}
