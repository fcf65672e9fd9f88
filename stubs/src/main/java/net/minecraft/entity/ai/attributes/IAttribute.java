// Stand-in for Minecraft's interface net.minecraft.entity.ai.attributes.IAttribute: a named value of a living entity.
package net.minecraft.entity.ai.attributes;

public interface IAttribute {
    String func_111108_a();

    double func_111110_b();

    /** The value kept within the attribute's range. */
    double func_111109_a(double value);
}
