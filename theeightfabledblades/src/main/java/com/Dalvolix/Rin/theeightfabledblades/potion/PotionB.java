/*
 * Base class for the mod's potion effects. Each constructor builds an "effect." string from the
 * given name, sets a registry name under the mod id and appends the instance to a static list. A
 * static handler on the event bus then registers every listed potion when the registry event
 * fires. Instances must therefore be built before that event, because later ones are never
 * registered.
 */
package com.Dalvolix.Rin.theeightfabledblades.potion;

import com.Dalvolix.Rin.theeightfabledblades.reference.RefStrings;

import java.util.ArrayList;

import net.minecraft.client.Minecraft;
import net.minecraft.potion.Potion;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.minecraftforge.registries.IForgeRegistry;

@Mod.EventBusSubscriber
public abstract class PotionB extends Potion {
    /**
     * Only the constructor adds to this list and only register reads it, so potions are registered
     * in the order they were built.
     */
    private static final ArrayList<Potion> recorder = new ArrayList();
    public static final ResourceLocation FABLED_BLADES_EFFECT = new ResourceLocation(RefStrings.MODID, "textures/icons/tefb_potions.png");

    public PotionB(boolean isBadEffectIn, int liquidColorIn, String name) {
        super(isBadEffectIn, liquidColorIn);
        this.func_76390_b("effect." + name);
        if (!isBadEffectIn) {
            func_188413_j();
        }
        this.setRegistryName(new ResourceLocation(RefStrings.MODID, name));
        recorder.add(this);
    }

    /**
     * Client-only. Passes the texture at FABLED_BLADES_EFFECT to the client's field_71446_o, then
     * returns the inherited value unchanged.
     */
    @SideOnly(Side.CLIENT)
    public int func_76392_e() {
        Minecraft.func_71410_x().field_71446_o.func_110577_a(FABLED_BLADES_EFFECT);
        return super.func_76392_e();
    }

    @SubscribeEvent
    public static void register(RegistryEvent.Register<Potion> evt) {
        IForgeRegistry<Potion> reg = evt.getRegistry();
        for (Potion p : recorder) {
            reg.register(p);
        }

    }

    public void registerPotionAttributeModifiers() {
    }
}
