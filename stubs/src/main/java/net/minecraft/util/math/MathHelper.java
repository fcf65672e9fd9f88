// Stand-in for Minecraft's class net.minecraft.util.math.MathHelper: number helpers.
package net.minecraft.util.math;

public class MathHelper {
    public static float func_76126_a(float radians) {
        return (float) Math.sin(radians);
    }

    public static float func_76134_b(float radians) {
        return (float) Math.cos(radians);
    }

    public static float func_76133_a(double value) {
        return (float) Math.sqrt(value);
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

    public static double func_151237_a(double value, double min, double max) {
        return value < min ? min : Math.min(value, max);
    }

    /** The colour of hue, saturation and value (each 0 to 1) as 0xRRGGBB. */
    public static int func_181758_c(float hue, float saturation, float value) {
        int sector = (int) (hue * 6.0F) % 6;
        // The fraction comes from the unwrapped sector here, so hues of 1 or more differ from
        // Minecraft's method.
        float f = hue * 6.0F - (int) (hue * 6.0F);
        float p = value * (1.0F - saturation), q = value * (1.0F - f * saturation), t = value * (1.0F - (1.0F - f) * saturation);
        float[][] rgb = { { value, t, p }, { q, value, p }, { p, value, t }, { p, q, value }, { t, p, value }, { value, p, q } };
        // A negative sector wraps round here, where Minecraft's method throws instead.
        float[] c = rgb[(sector + 6) % 6];
        return channel(c[0]) << 16 | channel(c[1]) << 8 | channel(c[2]);
    }

    private static int channel(float c) {
        return func_76125_a((int) (c * 255.0F), 0, 255);
    }
}
