// Stand-in for Minecraft's class net.minecraft.entity.ai.attributes.AbstractAttributeMap: a living entity's attributes by name.
package net.minecraft.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;

public class AbstractAttributeMap {
    private final Map<String, IAttributeInstance> instances = new LinkedHashMap<>();

    /** The entity's instance of the attribute, or null when it has none. */
    public IAttributeInstance func_111151_a(IAttribute attribute) {
        return instances.get(attribute.func_111108_a());
    }

    public IAttributeInstance func_111150_b(IAttribute attribute) {
        return instances.computeIfAbsent(attribute.func_111108_a(), n -> new ModifiableAttributeInstance(attribute));
    }

    public IAttributeInstance func_111152_a(String name) {
        return instances.get(name);
    }
}
