// Stand-in for Minecraft's enum net.minecraft.util.EnumFacing: the side through which a capability is asked for (the callers ask for none).
package net.minecraft.util;

public enum EnumFacing {
    DOWN, UP, NORTH, SOUTH, WEST, EAST
}
