// Stand-in for Minecraft's enum net.minecraft.util.EnumFacing: the six sides, in the game's order.
package net.minecraft.util;

public enum EnumFacing {
    DOWN, UP, NORTH, SOUTH, WEST, EAST
}
