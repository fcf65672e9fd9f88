// Stand-in for Minecraft's class net.minecraft.potion.Potion, kept in its own registry.
package net.minecraft.potion;

import net.minecraftforge.registries.IForgeRegistryEntry;

public class Potion extends IForgeRegistryEntry.Impl<Potion> {

    // 1.8 members: potions are also known by an int id.
    public static final Potion[] field_76425_a = new Potion[32];
    public static final Potion field_76428_l = withId(10);
    public static final Potion field_76426_n = withId(12);
    private int id = -1;

    private static Potion withId(int id) {
        Potion potion = new Potion();
        potion.id = id;
        field_76425_a[id] = potion;
        return potion;
    }

    public int func_76396_c() {
        return id;
    }
}
