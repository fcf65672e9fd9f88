// Stand-in for Minecraft's class net.minecraft.util.math.MathHelper: number helpers.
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

    /** The value held within min and max. */
    public static int func_76125_a(int value, int min, int max) {
        return value < min ? min : Math.min(value, max);
    }

    /** The value held within min and max. */
    public static float func_76131_a(float value, float min, float max) {
        return value < min ? min : Math.min(value, max);
    }
}
