// Stand-in for Minecraft's enum net.minecraft.util.EnumActionResult.
package net.minecraft.util;

public enum EnumActionResult {
    SUCCESS, PASS, FAIL
}
