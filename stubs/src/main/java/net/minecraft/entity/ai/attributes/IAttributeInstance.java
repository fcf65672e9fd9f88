// Stand-in for Minecraft's interface net.minecraft.entity.ai.attributes.IAttributeInstance: an entity's attribute with its base value and modifiers.
package net.minecraft.entity.ai.attributes;


public interface IAttributeInstance {

    void func_111128_a(double baseValue);

    void func_111121_a(AttributeModifier modifier);

    void func_111124_b(AttributeModifier modifier);

    double func_111126_e();
}
