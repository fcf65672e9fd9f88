// Stand-in for Minecraft's class net.minecraft.util.MathHelper (1.8 package).
package net.minecraft.util;

public class MathHelper {
    /** The greatest int not above the value. */
    public static int func_76141_d(float value) {
        return (int) Math.floor(value);
    }
}
