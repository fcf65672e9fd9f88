// Stand-in for Minecraft's class net.minecraft.init.MobEffects: the game's own potions.
package net.minecraft.init;

import net.minecraft.potion.Potion;
import net.minecraft.util.ResourceLocation;

public class MobEffects {
    public static final Potion field_76428_l = Potion.field_76428_l;
    public static final Potion field_76424_c = effect("speed", false);
    public static final Potion field_76421_d = effect("slowness", true);
    public static final Potion field_76422_e = effect("haste", false);
    public static final Potion field_76419_f = effect("mining_fatigue", true);
    public static final Potion field_76430_j = effect("jump_boost", false);
    public static final Potion field_76431_k = effect("nausea", true);
    public static final Potion field_76441_p = effect("invisibility", false);
    public static final Potion field_76440_q = effect("blindness", true);
    public static final Potion field_76437_t = effect("weakness", true);

    /**
     * Unlike the game, every effect gets colour 0, and names like speed get effect.speed, not
     * effect.moveSpeed.
     */
    private static Potion effect(String name, boolean bad) {
        return new Potion(bad, 0) {
        }.func_76390_b("effect." + name).setRegistryName(new ResourceLocation(name));
    }
}
