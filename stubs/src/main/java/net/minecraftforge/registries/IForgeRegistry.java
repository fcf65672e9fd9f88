// Stand-in for Forge's interface net.minecraftforge.registries.IForgeRegistry, kept by the loader for each registered type.
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;

public interface IForgeRegistry<V> {
    void register(V value);

    V getValue(ResourceLocation key);

    Collection<V> getValues();

    /** The plain registry the loader keeps: entries by registry name, in order of registration. */
    class Simple<V> implements IForgeRegistry<V> {
        private final Map<ResourceLocation, V> entries = new LinkedHashMap<>();

        public void register(V value) {
            ResourceLocation name = ((IForgeRegistryEntry<?>) value).getRegistryName();
            if (name == null) throw new NullPointerException("Can't register an object without a registry name: " + value);
            if (entries.containsKey(name)) throw new IllegalArgumentException("The name " + name + " has been registered twice");
            entries.put(name, value);
        }

        public V getValue(ResourceLocation key) {
            return entries.get(key);
        }

        public Collection<V> getValues() {
            return new ArrayList<>(entries.values());
        }
    }
}
