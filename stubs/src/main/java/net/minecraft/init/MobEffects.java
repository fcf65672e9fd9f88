// Stand-in for Minecraft's class net.minecraft.init.MobEffects: the game's own potions.
package net.minecraft.init;

import net.minecraft.potion.Potion;
import net.minecraft.util.ResourceLocation;

public class MobEffects {
    public static final Potion field_76428_l = new Potion().setRegistryName(new ResourceLocation("regeneration"));
}
