/*
 * Tests the Ripcurrent trident enchantment in a loaded game. It covers registration, the sweep
 * that spreads a melee hit to nearby living entities, the cancelled right-click use while dry, and
 * the launch that replaces the throw when the trident is released wet.
 */
package com.telviria.yukimi.enchantment;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import com.dalvolix.rin.enchantments.trident.TridentEnchantments;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.item.ArmorStandEntity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.TridentItem;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.util.FakePlayer;
import net.minecraftforge.fml.ModLoader;
import org.junit.jupiter.api.Test;

class RipcurrentTest {
    private final ModLoader game = ModLoader.load(Ripcurrent.class);
    /**
     * Each test builds its own TridentItem, which is enough for the enchantment's trident check.
     */
    private final Item trident = new TridentItem(new Item.Properties());

    /**
     * Returns a fresh stack of the item with Ripcurrent at the given level; it is used on
     * non-trident items too.
     */
    private ItemStack ripcurrent(Item item, int level) {
        ItemStack stack = new ItemStack(item);
        stack.func_77966_a(TridentEnchantments.RIPCURRENT, level);
        return stack;
    }

    /**
     * Places the entity at height 0 and adds it to the server world.
     */
    private <T extends Entity> T spawn(T e, double x, double z) {
        e.func_70107_b(x, 0, z);
        game.world.func_72838_d(e);
        return e;
    }

    @Test
    void loadingRegistersRipcurrentForTridentsOnly() {
        Enchantment ench = game.registry(Enchantment.class).getValue(new ResourceLocation("ripcurrent", "ripcurrent"));
        assertSame(TridentEnchantments.RIPCURRENT, ench);
        assertEquals(3, ench.func_77325_b());
        assertTrue(ench.func_92089_a(new ItemStack(trident)));
        assertFalse(ench.func_92089_a(new ItemStack(new Item())));
        // The filtered handler names are sorted, so the check does not depend on registration
        // order.
        assertEquals(List.of("RipcurrentEnchantment.onTridentDamage(LivingHurtEvent)", "RipcurrentEnchantment.onTridentThrow(RightClickItem)",
                "RipcurrentEnchantment.onTridentUse(Stop)"), MinecraftForge.EVENT_BUS.handlers().stream().filter(h -> h.startsWith("RipcurrentEnchantment.")).sorted().toList());
    }

    @Test
    void aHitSweepsTheLivingAroundTheVictimWithinFiveBlocksOfThePlayer() {
        // The player stands at z -4.5. Swept and stand are about 4.74 from the player and 1.5 from
        // the victim, and far is 6 from the player. Outside is 1.2 from the player but 3.3 from
        // the victim, and mate is on the player's team.
        EntityPlayer p = game.player;
        p.func_70107_b(0, 0, -4.5);
        p.team = "blue";
        p.func_184611_a(EnumHand.MAIN_HAND, ripcurrent(trident, 2));
        LivingEntity victim = spawn(new LivingEntity(game.world), 0, 0);
        LivingEntity swept = spawn(new LivingEntity(game.world), 1.5, 0);
        ArmorStandEntity stand = spawn(new ArmorStandEntity(game.world), -1.5, 0);
        ArmorStandEntity marker = spawn(new ArmorStandEntity(game.world), 1.5, -1.5);
        // A marker armour stand is left out even though it is close.
        marker.marker = true;
        LivingEntity mate = spawn(new LivingEntity(game.world), 0, -1.5);
        mate.team = "blue";
        LivingEntity far = spawn(new LivingEntity(game.world), 0, 1.5);
        LivingEntity outside = spawn(new LivingEntity(game.world), 0, -3.3);

        victim.func_70097_a(DamageSource.func_76365_a(p), 8.0F);

        // The victim takes only the hit itself, 8 of its 20 health.
        assertEquals(12.0F, victim.func_110143_aJ());
        for (LivingEntity e : List.of(swept, stand)) {
            assertEquals(14.0F, e.func_110143_aJ(), 1e-5); // 8 x 0.75
            assertEquals(0.6, e.field_70179_y, 1e-6); // pushed along the player's facing (+z)
            assertEquals(0.0, e.field_70159_w, 1e-6);
        }
        // Each of these is excluded for its own reason: the marker flag, the shared team, distance
        // from the player, or distance from the victim.
        for (LivingEntity e : List.of(marker, mate, far, outside)) {
            assertEquals(20.0F, e.func_110143_aJ());
            assertEquals(0.0, e.field_70179_y);
        }
    }

    @Test
    void noSweepForAThrownHitAFakePlayerASelfHitOrAnEnchantedNonTrident() {
        LivingEntity victim = spawn(new LivingEntity(game.world), 0, 0);
        LivingEntity near = spawn(new LivingEntity(game.world), 1.5, 0);
        EntityPlayer p = game.player;
        p.func_70107_b(0, 0, -2);
        p.func_184611_a(EnumHand.MAIN_HAND, ripcurrent(trident, 3));
        // A plain entity as the direct source, with the player as the true source, is how a thrown
        // trident's hit looks.
        Entity thrown = new Entity(game.world);
        victim.func_70097_a(new DamageSource("trident") {
            public Entity func_76346_g() { return p; }
            public Entity func_76364_f() { return thrown; }
        }, 4.0F);
        // The fake player holds a level-3 trident, but a fake player's hit brings no sweep.
        FakePlayer fake = spawn(new FakePlayer(game.world), 0, -2);
        fake.func_184611_a(EnumHand.MAIN_HAND, ripcurrent(trident, 3));
        victim.field_70172_ad = 0; // each hit comes after the last one's hurt cooldown
        victim.func_70097_a(DamageSource.func_76365_a(fake), 4.0F);
        p.func_70107_b(0, 0, 0);
        // The player at the origin hits itself, and no sweep follows a self-hit.
        p.func_70097_a(DamageSource.func_76365_a(p), 4.0F);
        p.func_184611_a(EnumHand.MAIN_HAND, ripcurrent(new Item(), 3));
        victim.field_70172_ad = 0;
        victim.func_70097_a(DamageSource.func_76365_a(p), 4.0F);

        assertEquals(20.0F, near.func_110143_aJ());
        // Three hits of 4 land on the victim, taking it from 20 to 8, yet near never takes damage.
        assertEquals(8.0F, victim.func_110143_aJ());
    }

    @Test
    void rightClickingTheTridentIsCancelledWhileDryAndTheRainWetsThePlayerUnderOpenSky() {
        EntityPlayer p = game.player;
        ItemStack stack = ripcurrent(trident, 1);
        p.func_184611_a(EnumHand.MAIN_HAND, stack);
        ModLoader.rightClick(p, EnumHand.MAIN_HAND);
        // While dry, the use is cancelled and the player has no active item.
        assertTrue(p.func_184607_cu().func_190926_b());

        game.world.raining = true;
        BlockPos roof = p.func_180425_c().func_177981_b(2);
        // With a block placed two above the player, the rain does not count as wetting the player.
        game.world.func_175656_a(roof, Blocks.field_150348_b.func_176223_P());
        ModLoader.rightClick(p, EnumHand.MAIN_HAND);
        assertTrue(p.func_184607_cu().func_190926_b(), "under a roof the rain wets nobody");
        // Resetting that block opens the sky again, so this use starts.
        game.world.func_175656_a(roof, Blocks.field_150350_a.func_176223_P());
        ModLoader.rightClick(p, EnumHand.MAIN_HAND);
        // The trident is held for ten ticks; the last test shows that nine are too few.
        for (int i = 0; i < 10; i++) game.tick();
        p.func_184597_cx();
        assertEquals(3.75, p.field_70179_y, 1e-5, "launched along the look (+z)"); // 3 x (2.5 + 2.5) / 4
        game.world.raining = false;

        // Standing in water also allows the use, and the same stack becomes the active item.
        p.field_70171_ac = true;
        ModLoader.rightClick(p, EnumHand.MAIN_HAND);
        assertSame(stack, p.func_184607_cu());

        p.field_70171_ac = false; // a trident without Ripcurrent is used dry
        ItemStack plain = new ItemStack(trident);
        p.func_184611_a(EnumHand.MAIN_HAND, plain);
        ModLoader.rightClick(p, EnumHand.MAIN_HAND);
        assertSame(plain, p.func_184607_cu());
    }

    @Test
    void releasingItWetAfterTenTicksLaunchesThePlayerInsteadOfThrowing() {
        EntityPlayer p = game.player;
        ItemStack stack = ripcurrent(trident, 2);
        p.func_184611_a(EnumHand.MAIN_HAND, stack);
        p.field_70171_ac = true;
        // The player is on the ground with some fall distance, to check the lift and the reset
        // below.
        p.field_70122_E = true;
        p.field_70143_R = 3.0F;
        p.field_70177_z = 90.0F; // facing -x
        ModLoader.rightClick(p, EnumHand.MAIN_HAND);
        for (int i = 0; i < 10; i++) game.tick();
        p.func_184597_cx();

        // The stack stays in the hand with count 1, because the launch replaces the throw.
        assertEquals(1, stack.func_190916_E());
        // Level 1 gave 3.75 and level 2 gives 5.625, so each level adds 1.875 to the launch speed.
        assertEquals(-5.625, p.field_70159_w, 1e-5); // 3 x (2.5 + 5) / 4
        assertEquals(0.0, p.field_70181_x, 1e-5);
        assertEquals(0.0, p.field_70179_y, 1e-5);
        assertEquals(25, p.spinAttackTicks);
        // Because the player was on the ground, it is lifted 1.2 from y 0 and its fall distance is
        // cleared.
        assertEquals(1.2, p.field_70163_u, 1e-5);
        assertEquals(0.0F, p.field_70143_R);
        assertSame(SoundEvents.field_203273_io, game.world.playedSounds.get(0).sound());
    }

    @Test
    void releasedTooEarlyOrDryTheTridentDoesWhatItWould() {
        EntityPlayer p = game.player;
        ItemStack stack = ripcurrent(trident, 2);
        p.func_184611_a(EnumHand.MAIN_HAND, stack);
        p.field_70171_ac = true;
        ModLoader.rightClick(p, EnumHand.MAIN_HAND);
        // Released after nine ticks, the trident is neither thrown nor launched.
        for (int i = 0; i < 9; i++) game.tick();
        p.func_184597_cx();
        assertEquals(1, stack.func_190916_E());

        ModLoader.rightClick(p, EnumHand.MAIN_HAND);
        for (int i = 0; i < 10; i++) game.tick();
        // Wet while held for ten ticks but dry at release, so the trident is thrown normally and
        // the stack empties.
        p.field_70171_ac = false;
        p.func_184597_cx();
        assertEquals(0, stack.func_190916_E()); // thrown

        // Neither release moved the player, started a spin or played a sound.
        assertEquals(0.0, p.field_70159_w + p.field_70181_x + p.field_70179_y);
        assertEquals(0, p.spinAttackTicks);
        assertTrue(game.world.playedSounds.isEmpty());
    }
}
