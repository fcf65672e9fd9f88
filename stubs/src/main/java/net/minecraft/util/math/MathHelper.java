// Stand-in for Minecraft's class net.minecraft.util.math.MathHelper.
package net.minecraft.util.math;

public class MathHelper {
    public static float func_76126_a(float radians) {
        return (float) Math.sin(radians);
    }

    public static float func_76134_b(float radians) {
        return (float) Math.cos(radians);
    }

    public static float func_76129_c(float value) {
        return (float) Math.sqrt(value);
    }
}
