package com.Dalvolix.Rin.theeightfabledblades.swords;

import com.Dalvolix.Rin.theeightfabledblades.TheEightFabledBlades;
import com.Dalvolix.Rin.theeightfabledblades.capabilities.FabledCapabilitiesProvider;
import com.Dalvolix.Rin.theeightfabledblades.capabilities.IFabledCapabilities;
import com.Dalvolix.Rin.theeightfabledblades.config.TEFBConfig;
import com.Dalvolix.Rin.theeightfabledblades.interfaces.IFabledProperties;

import java.util.function.Supplier;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fml.relauncher.Side;

/** A game with the mod loaded, its server player at (0.5, 64, 0.5) facing south (+z) with a blade in hand, the client player holding its own copy. */
class Blades {
    final ModLoader game;
    final EntityPlayerMP player;
    final IFabledProperties blade;
    final ItemStack stack;

    Blades(Supplier<Item> bladeOnceLoaded) {
        this(Side.CLIENT, bladeOnceLoaded);
    }

    /** On a physical client (single player) or on a dedicated server. */
    Blades(Side side, Supplier<Item> bladeOnceLoaded) {
        game = ModLoader.load(side, TheEightFabledBlades.class);
        player = game.player;
        Item item = bladeOnceLoaded.get();
        blade = (IFabledProperties) item;
        stack = new ItemStack(item);
        player.func_70107_b(0.5, 64, 0.5);
        player.func_184611_a(EnumHand.MAIN_HAND, stack);
        game.clientPlayer.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(item));
        // no chance rolls on the Haymaker's knockback
        TEFBConfig.hayMakerChanceToIncreaseKnockBack = 0;
        TEFBConfig.hayMakerChanceToBeDamaged = 0;
    }

    IFabledCapabilities cap() {
        return stack.getCapability(FabledCapabilitiesProvider.FABLED_BLADES, null);
    }

    /** A living entity standing z blocks south of the player, not in the world (nothing ticks it). */
    LivingEntity mob(double z, float hp) {
        LivingEntity mob = new LivingEntity(game.world);
        mob.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(hp);
        mob.func_70606_j(hp);
        mob.func_70107_b(0.5, 64, 0.5 + z);
        return mob;
    }

    void rightClick() {
        ModLoader.rightClick(player, EnumHand.MAIN_HAND);
    }

    void ticks(int n) {
        for (int i = 0; i < n; i++) game.tick();
    }

    /** The ticks until the item's cooldown is over. */
    int cooldown(Item item) {
        int n = 0;
        for (; player.func_184811_cZ().func_185141_a(item); n++) game.tick();
        return n;
    }

    World.Explosion lastExplosion() {
        return game.world.explosions.get(game.world.explosions.size() - 1);
    }

    /** The effect's duration and amplifier, or null. */
    static String effect(net.minecraft.entity.EntityLivingBase e, Potion potion) {
        PotionEffect effect = e.func_70660_b(potion);
        return effect == null ? null : effect.func_76459_b() + "@" + effect.func_76458_c();
    }
}
