// Stand-in for Minecraft's class net.minecraft.entity.ai.attributes.AttributeModifier: operation 0 adds the amount, 1 adds base times amount, 2 multiplies by (1 + amount).
package net.minecraft.entity.ai.attributes;

import java.util.UUID;

public class AttributeModifier {
    private final UUID id;
    private final String name;
    private final double amount;
    private final int operation;

    /**
     * Unlike the game, an empty name or an operation outside 0 to 2 is not rejected.
     */
    public AttributeModifier(UUID id, String name, double amount, int operation) {
        this.id = id;
        this.name = name;
        this.amount = amount;
        this.operation = operation;
    }

    public UUID func_111167_a() {
        return id;
    }

    public int func_111169_c() {
        return operation;
    }

    public double func_111164_d() {
        return amount;
    }

    @Override
    public String toString() {
        return "AttributeModifier{" + name + ", " + amount + ", op " + operation + ", " + id + "}";
    }
}
