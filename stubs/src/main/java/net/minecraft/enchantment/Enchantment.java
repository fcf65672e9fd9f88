// Stand-in for Minecraft's class net.minecraft.enchantment.Enchantment, kept in its own registry.
package net.minecraft.enchantment;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.registries.IForgeRegistryEntry;

public class Enchantment extends IForgeRegistryEntry.Impl<Enchantment> {
    /** The enchantments by id: each takes the next id when it is first asked for one. */
    private static final List<Enchantment> IDS = new ArrayList<>();

    public static int func_185258_b(Enchantment enchantment) {
        if (!IDS.contains(enchantment)) IDS.add(enchantment);
        return IDS.indexOf(enchantment);
    }

    public static Enchantment func_185262_c(int id) {
        return id >= 0 && id < IDS.size() ? IDS.get(id) : null;
    }
}
