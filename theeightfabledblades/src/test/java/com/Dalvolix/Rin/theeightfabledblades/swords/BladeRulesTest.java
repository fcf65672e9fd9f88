/*
 * Checks each blade's rules with exact numbers: the Haymaker's knockback branches, the Shield
 * Breaker's armour wear and charge, awakening from a full counter, the Arrow Slasher's skill
 * lengths, the Inscrutable Phenomenon's blast, reach and night shroud, the Lunar Edge's day and
 * night hits, the Heart Piercer's effect caps, and the prompt, breaking and off-hand cases. Each
 * test builds a fresh Blades fixture and sets state directly through the blade's cap setters and
 * static TEFBConfig fields. It then drives the fixture with attacks, right-clicks and ticks, and
 * reads back stack damage, motion, effects, explosions and cooldowns. Config fields are static, so
 * a value set here stays set; the fixture resets only the two Haymaker chances.
 */
package com.Dalvolix.Rin.theeightfabledblades.swords;

import static com.Dalvolix.Rin.theeightfabledblades.swords.Blades.effect;
import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.Dalvolix.Rin.theeightfabledblades.config.TEFBConfig;
import com.Dalvolix.Rin.theeightfabledblades.init.Swords;
import com.Dalvolix.Rin.theeightfabledblades.potion.PotionLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.MobEffects;
import net.minecraft.init.SoundEvents;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.ModLoader;
import org.junit.jupiter.api.Test;

/** The rules and branches the blades' comments give numbers for. */
class BladeRulesTest {
    @Test
    void haymakersKnockbackGoesUpOnlyWithSign2IsReversedInMode2AndGrowsAwakened() {
        // Mode 2 with sign 1 is expected to push the target toward the player, so the z motion is
        // negative: -0.6 / 1.1, about -0.545.
        Blades b = new Blades(() -> Swords.haymaker);
        b.blade.capSetSwordMode(b.stack, 2);
        LivingEntity reversed = b.mob(3, 100);
        b.player.func_71059_n(reversed);
        assertEquals(-0.6 / 1.1, reversed.field_70179_y, 1e-6);

        b.blade.capSetSwordMode(b.stack, 1);
        b.blade.capSetSwordSign(b.stack, 2);
        LivingEntity lifted = b.mob(3, 100);
        b.player.func_71059_n(lifted);
        // Sign 2 lifts instead of pushing: 0.44 times 1.75 gives 0.77 of upward motion, with no z
        // motion at all.
        assertEquals(0.44 * 1.75, lifted.field_70181_x, 1e-6);
        assertEquals(0, lifted.field_70179_y);
        // Each of the two hits wears 1, and the sign adds (int) (1561 * 0.005 + 0.5) = (int) 8.305
        // = 8, so the damage is 10.
        assertEquals(2 + (int) (1561 * 0.005F + 0.5F), b.stack.func_77952_i(), "the sign wears the blade half a percent");

        b.blade.capSetSwordSign(b.stack, 1);
        b.blade.capSetAwakened(b.stack, true, b.player);
        LivingEntity hurled = b.mob(3, 100);
        b.player.func_71059_n(hurled);
        // Awakened, the push is 3 * 0.5 / 1.1, about 1.364, and the lift is 0.66.
        assertEquals(3 * 0.5 / 1.1, hurled.field_70179_y, 1e-6);
        assertEquals(0.66, hurled.field_70181_x, 1e-6);
        assertEquals(2 + (int) (1561 * 0.005F + 0.5F), b.stack.func_77952_i(), "no wear awakened");
    }

    @Test
    void anAwakenedHaymakersCriticalHitThrowsThoseInFrontOfThePlayerFarther() {
        Blades b = new Blades(() -> Swords.haymaker);
        // A chance above 100 makes the wear roll succeed, so the stack ends with exactly
        // hayMakerDamageAmount damage.
        TEFBConfig.hayMakerChanceToBeDamaged = 101;
        b.blade.capSetAwakened(b.stack, true, b.player);
        LivingEntity bystander = b.mob(5, 20);
        // Only the bystander joins the world; the struck mob stays outside it, so the throw can
        // reach the bystander alone.
        b.game.world.func_72838_d(bystander);

        b.player.func_71059_n(b.mob(3, 100));
        // critical: knockback 3 and lift 0.66 doubled; four blocks a unit of distance, 1.75 times awakened
        assertEquals(4 * 1.75 * 6, bystander.field_70179_y, 1e-4);
        // The doubled lift of 1.32 times 1.75 comes to 2.31.
        assertEquals(1.32 * 1.75, bystander.field_70181_x, 1e-5);
        assertEquals(TEFBConfig.hayMakerDamageAmount, b.stack.func_77952_i());
    }

    @Test
    void shieldBreakersPlainHitWearsWornArmourAndItsSignChargesTheCounter() {
        Blades b = new Blades(() -> Swords.shieldBreaker);
        EntityPlayerMP victim = new EntityPlayerMP(b.game.world);
        // Both pieces get a max damage of 528, so the wear can be worked out: (int) (0.0075 * 528
        // + 5) = (int) 8.96 = 8.
        ItemStack plate = new ItemStack(new Item().func_77656_e(528)), helmet = new ItemStack(new Item().func_77656_e(528));
        victim.func_184201_a(EntityEquipmentSlot.CHEST, plate);
        victim.func_184201_a(EntityEquipmentSlot.HEAD, helmet);
        b.player.func_71059_n(victim);
        assertEquals((int) (0.0075 * 528 + 5), plate.func_77952_i(), "two empty slots before it");
        assertEquals((int) (0.0075 * 528 + 5), helmet.func_77952_i(), "each worn piece is worn once");

        b.blade.capSetSwordSign(b.stack, 2);
        // The operate call adds to the counter up to the given cap, so 7790 sits ten short of 7800
        // and one hit fills it.
        b.blade.capOperateAC(b.stack, 7790, 7800);
        b.rightClick();
        b.game.tick();
        assertTrue(b.blade.isUsingSign(b.stack));
        b.player.func_71059_n(b.mob(2, 20));
        // The hit during the sign is expected to stop at the 7800 cap and not go past it.
        assertEquals(7800, b.blade.capGetAwakeningCounter(b.stack));
        b.game.tick();
        assertEquals(1, b.blade.capGetSwordSign(b.stack));
        // Two ticks have run since the cooldown began, so 118 of its 120 ticks remain to be
        // counted.
        assertEquals(120 - 2, b.cooldown(Swords.shieldBreaker));
    }

    /** Sneaking in mode 3 with the counter full awakens the blade: the counter is spent and the energy set. */
    @Test
    void shieldBreakerArrowSlasherAndHeartPiercerAwakenWithAFullCounter() {
        // All three blades take the same path, and each one's requirement is read from the blade
        // instead of being fixed here.
        List<Supplier<Item>> blades = List.of(() -> Swords.shieldBreaker, () -> Swords.arrowSlasher, () -> Swords.heartpiercer);
        List<String> got = new ArrayList<>();
        for (Supplier<Item> blade : blades) {
            Blades b = new Blades(blade);
            int full = b.blade.getEnergyRequirementToAwaken();
            b.blade.capSetSwordMode(b.stack, 3);
            // The counter starts one short of the requirement, which proves that an almost full
            // counter does not awaken the blade.
            b.blade.capOperateAC(b.stack, full - 1, full);
            b.player.func_70095_a(true);
            b.rightClick();
            b.game.tick();
            assertFalse(b.blade.capIsAwakened(b.stack));
            b.blade.capOperateAC(b.stack, 1, full);
            b.rightClick();
            // Each entry records the requirement, the counter after the right-click, the energy
            // granted and the blast strength; for example, the Shield Breaker's 7800 requirement
            // gives 2100 energy and a 3.0 blast.
            got.add(full + " " + b.blade.capGetAwakeningCounter(b.stack) + " " + b.cap().getRemainingEnergy() + " " + b.lastExplosion().strength());
            b.game.tick();
            assertTrue(b.blade.capIsAwakened(b.stack));
        }
        assertEquals(List.of("7800 0 2100 3.0", "6000 0 2600 2.75", "6600 0 2500 2.5"), got);
    }

    @Test
    void anAwakenedArrowSlasherSwitchesFromMode2PastTheAwakeningModeTo1() {
        Blades b = new Blades(() -> Swords.arrowSlasher);
        b.blade.capSetAwakened(b.stack, true, b.player);
        b.blade.capSetSwordMode(b.stack, 2);
        Minecraft.func_71410_x().pressKey(19); // R, the mode key
        b.game.tick();
        // The blade is already awakened, so mode 3 is passed over and mode 2 wraps back to 1.
        assertEquals(1, b.blade.capGetSwordMode(b.stack));
    }

    @Test
    void arrowSlashersDancingBladeLasts800TicksOr1200Awakened() {
        Blades b = new Blades(() -> Swords.arrowSlasher);
        b.blade.capSetSwordMode(b.stack, 2);
        b.rightClick();
        assertTrue(b.blade.isUsingSkill(b.stack));
        assertEquals(800, b.blade.getSkillRemainingDuration(b.stack));
        // The unawakened skill runs 800 ticks with a 360-tick cooldown; awakened, it runs 1200
        // with 240.
        assertEquals(360, b.cooldown(Swords.arrowSlasher));

        b.blade.capSetAwakened(b.stack, true, b.player);
        // Zeroing the remaining duration means the 1200 read next comes from the new awakened
        // skill only.
        b.blade.setSkillDuration(b.stack, 0);
        b.rightClick();
        assertEquals(1200, b.blade.getSkillRemainingDuration(b.stack));
        assertEquals(240, b.cooldown(Swords.arrowSlasher));
    }

    @Test
    void inscrutablePhenomenonBlastsOrReachesTheLookedAtPointAndShroudsItsWielderAtNight() {
        Blades b = new Blades(() -> Swords.inscrutablePhenomenon);
        TEFBConfig.IRBDistance = 0;
        // One tick runs before the right-click so the blade has ticked once in hand when mode 1
        // fires.
        b.game.tick();
        b.rightClick();
        World.Explosion blast = b.lastExplosion();
        assertEquals(8.0, blast.z(), 1e-3, "eight blocks ahead, half a block back off the face");
        assertEquals(5.0F, blast.strength());
        assertEquals(30, b.cooldown(Swords.inscrutablePhenomenon));

        b.blade.setSwordMode(b.stack, 2);
        b.rightClick();
        // Mode 2 moves the player sixteen blocks ahead to z 16, at a height of 64 + 1.53 - 0.5 =
        // 65.03.
        assertEquals(16.0, b.player.field_70161_v, 1e-3);
        assertEquals(64 + 1.53 - 0.5, b.player.field_70163_u, 1e-3);
        World.PlayedSound sound = b.game.world.playedSounds.get(b.game.world.playedSounds.size() - 1);
        assertEquals(SoundEvents.field_187534_aX, sound.sound());
        assertEquals(16.0, sound.z(), 1e-3);
        // Landing in the air gives 15 ticks of FLOATING at amplifier 0.
        assertEquals("15@0", effect(b.player, PotionLoader.INSTANCE.FLOATING), "nothing to stand on");
        assertEquals(TEFBConfig.ICoolD, b.cooldown(Swords.inscrutablePhenomenon));

        b.blade.setSwordMode(b.stack, 3);
        b.rightClick();
        // At the world's starting time the mode 3 shroud gives no invisibility.
        assertNull(b.player.func_70660_b(MobEffects.field_76441_p), "not by day");
        // Time 14000 counts as night, and the same right-click then gives 2400 ticks of
        // invisibility at amplifier 0 and lunar attunement at amplifier 1.
        b.game.world.func_72877_b(14000);
        b.rightClick();
        assertEquals("2400@0", effect(b.player, MobEffects.field_76441_p));
        assertEquals("2400@1", effect(b.player, PotionLoader.INSTANCE.LUNARATTUNEMENT));
    }

    @Test
    void eachInscrutablePhenomenonGathersItsOwnDamageAndIsUsedFromTheHandItIsIn() {
        Blades b = new Blades(() -> Swords.inscrutablePhenomenon);
        ItemStack other = new ItemStack(Swords.inscrutablePhenomenon);
        // A second copy in inventory slot 1 shows that lunar damage is kept on each stack and not
        // shared.
        b.player.field_71071_by.field_70462_a.set(1, other);
        b.game.world.func_72877_b(14000);
        b.ticks(10);
        // Ten night ticks at 0.00625 each give 0.0625 on each copy.
        assertEquals(10 * 0.00625, b.blade.getLunarDamage(b.stack), 1e-9, "each copy gathers by night for itself");
        assertEquals(10 * 0.00625, b.blade.getLunarDamage(other), 1e-9);

        b.player.func_184611_a(EnumHand.MAIN_HAND, ItemStack.field_190927_a);
        b.player.func_184611_a(EnumHand.OFF_HAND, b.stack);
        b.player.func_70095_a(true);
        // Sneaking and right-clicking with the off hand switches the off-hand stack's mode from 1
        // to 2.
        ModLoader.rightClick(b.player, EnumHand.OFF_HAND);
        assertEquals(2, b.blade.getSwordMode(b.stack), "the copy in the hand used switches");
    }

    /** In mode 2 the Inscrutable's hit always reaches those in the cone: the wielder lands beside one on solid ground, facing it. */
    @Test
    void inscrutablePhenomenonsWielderLandsBesideTheNextTargetFacingIt() {
        Blades b = new Blades(() -> Swords.inscrutablePhenomenon);
        // A stone floor at y 63 from x -10 to 10 and z -10 to 15 gives the wielder solid ground to
        // land on near the bystander.
        for (int x = -10; x <= 10; x++)
            for (int z = -10; z <= 15; z++) b.game.world.func_175656_a(new BlockPos(x, 63, z), Blocks.field_150348_b.func_176223_P());
        b.game.tick();
        b.blade.setSwordMode(b.stack, 2);
        LivingEntity bystander = b.mob(6, 20);
        b.game.world.func_72838_d(bystander);
        bystander.func_70681_au().setSeed(0); // its roll picks the place west and south of it

        b.player.func_71059_n(b.mob(3, 1000));
        // The bystander stands at (0.5, 64, 6.5), so the wielder lands at (-4, 64, 11): 4.5 blocks
        // west and 4.5 south of it.
        assertEquals(List.of(0.5 - 4.5, 64.0, 6.5 + 4.5), List.of(b.player.field_70165_t, b.player.field_70163_u, b.player.field_70161_v), "its distance less 1.5 off it on both axes");
        // A yaw of -135 points back toward the bystander from that landing spot.
        assertEquals(-135.0F, b.player.field_70177_z, "facing north-east, at it");
    }

    /** With the counter full and the blade selected, the client is told once that the blade can awaken. */
    @Test
    void theReadyToAwakenPromptGoesOutOnceWhileTheCounterStaysFull() {
        // Four blades are checked, each with its own awakening requirement.
        for (Supplier<Item> blade : List.<Supplier<Item>>of(() -> Swords.haymaker, () -> Swords.shieldBreaker, () -> Swords.arrowSlasher, () -> Swords.lunaredge)) {
            Blades b = new Blades(blade);
            int full = b.blade.getEnergyRequirementToAwaken();
            // The counter is filled exactly to the requirement on the server stack.
            b.blade.capOperateAC(b.stack, full, full);
            ItemStack copy = b.game.clientPlayer.func_184614_ca();
            b.game.tick();
            // The prompt is seen as the client copy's counter being set to 100000.
            assertEquals(100000, b.blade.capGetAwakeningCounter(copy), "the prompt fills the client's counter");
            // The client counter is drained back to 0, so any second prompt over the next three
            // ticks would show as a non-zero counter.
            b.blade.capOperateAC(copy, -100000, 100000);
            b.ticks(3);
            assertEquals(0, b.blade.capGetAwakeningCounter(copy), full + ": once");
        }
    }

    @Test
    void aBladeWornOutByHitsBreaks() {
        for (Supplier<Item> blade : List.<Supplier<Item>>of(() -> Swords.haymaker, () -> Swords.shieldBreaker, () -> Swords.lunaredge, () -> Swords.heartpiercer)) {
            Blades b = new Blades(blade);
            // Damage is set to the max damage, so the wear from one more hit breaks the stack and
            // empties the main hand.
            b.stack.func_77964_b(b.stack.func_77958_k());
            b.player.func_71059_n(b.mob(2, 100));
            assertTrue(b.player.func_184614_ca().func_190926_b(), b.stack.func_77973_b().getRegistryName().toString());
        }
    }

    @Test
    void lunarEdgeHitsHarderAtNightBlindsPlayersThenAndItsSignSpendsTheLunarDamage() {
        Blades b = new Blades(() -> Swords.lunaredge);
        // Time 1000 is day, when the blade is weakened and hits for lunarEdgeDayDamage.
        b.game.world.func_72877_b(1000);
        b.game.tick();
        LivingEntity byDay = b.mob(2, 40);
        b.player.func_71059_n(byDay);
        assertEquals(40 - TEFBConfig.lunarEdgeDayDamage, byDay.func_110143_aJ(), 1e-4);
        assertTrue(tooltip(b).endsWith("Status: Weakened"));

        b.game.world.func_72877_b(18000);
        b.game.tick();
        EntityPlayerMP victim = new EntityPlayerMP(b.game.world);
        b.player.func_71059_n(victim);
        // At 18000 a player takes lunarEdgeNightDamage times 1.5 and is blinded for
        // blindnessDuration ticks.
        assertEquals(20 - TEFBConfig.lunarEdgeNightDamage * 1.5, victim.func_110143_aJ(), 1e-4);
        assertTrue(tooltip(b).endsWith("Status: Active"));
        assertEquals(TEFBConfig.blindnessDuration + "@0", effect(victim, MobEffects.field_76440_q));
        // A player victim gets blindness and no VISIONLESS.
        assertNull(victim.func_70660_b(PotionLoader.INSTANCE.VISIONLESS));

        b.blade.capSetSwordSign(b.stack, 2);
        // Lunar damage is set on both the server stack and the client's copy, so the test can show
        // that the sign clears the client's copy too.
        b.cap().setLunarDamage(2);
        b.game.clientPlayer.func_184614_ca().getCapability(com.Dalvolix.Rin.theeightfabledblades.capabilities.FabledCapabilitiesProvider.FABLED_BLADES, null).setLunarDamage(2);
        b.player.func_71059_n(b.mob(2, 40));
        assertEquals(0, b.blade.getLunarDamage(b.stack));
        assertEquals(1, b.blade.capGetSwordSign(b.stack));
        b.game.tick();
        assertEquals(0, b.blade.getLunarDamage(b.game.clientPlayer.func_184614_ca()), "the client's copy too");
        // One tick has run since the cooldown began, so 259 of its 260 ticks remain.
        assertEquals(260 - 1, b.cooldown(Swords.lunaredge));
    }

    /**
     * Renders the stack's tooltip and returns its last line, where the blade's status is written.
     */
    static String tooltip(Blades b) {
        List<String> lines = new ArrayList<>();
        b.stack.func_77973_b().func_77624_a(b.stack, b.game.world, lines, null);
        return lines.get(lines.size() - 1);
    }

    @Test
    void heartPiercingStopsClimbingAtTheMaxProcsArmourPierceAlongWhenSetToAndCripplesFromAbove() {
        Blades b = new Blades(() -> Swords.heartpiercer);
        TEFBConfig.HPheartpiercechance = 100;
        TEFBConfig.HParmorPierceChance = 0;
        TEFBConfig.HPdoesProcTogether = true;
        LivingEntity victim = b.mob(2, 100);
        // The victim already has HEARTPIERCED at the max amplifier for 50 ticks, so the hit can
        // only extend it.
        victim.func_70690_d(new PotionEffect(PotionLoader.INSTANCE.HEARTPIERCED, 50, TEFBConfig.HPmaxAmplifier));
        b.player.func_71059_n(victim);
        // At the cap the amplifier stays where it is and the duration becomes 90.
        assertEquals("90@" + TEFBConfig.HPmaxAmplifier, effect(victim, PotionLoader.INSTANCE.HEARTPIERCED));
        // The armour-pierce chance is 0, yet ARMORPIERCED is applied because HPdoesProcTogether
        // makes it proc together with the heart pierce.
        assertEquals("100@0", effect(victim, PotionLoader.INSTANCE.ARMORPIERCED));
        assertNull(victim.func_70660_b(PotionLoader.INSTANCE.CRIPPLED), "cripples only awakened");

        TEFBConfig.HPcrippledChance = 100;
        b.blade.capSetAwakened(b.stack, true, b.player);
        LivingEntity standing = b.mob(2, 100);
        b.player.func_71059_n(standing);
        assertNull(standing.func_70660_b(PotionLoader.INSTANCE.CRIPPLED), "and falling");
        LivingEntity fallenOn = b.mob(2, 100);
        // A negative vertical motion makes the wielder count as falling, which the awakened
        // cripple needs.
        b.player.field_70181_x = -0.5;
        b.player.func_71059_n(fallenOn);
        assertEquals(TEFBConfig.HPbaseCrippledDuration + "@0", effect(fallenOn, PotionLoader.INSTANCE.CRIPPLED));
    }

    @Test
    void aHeartPiercerTicksInTheOffHand() {
        Blades b = new Blades(() -> Swords.heartpiercer);
        b.player.func_184611_a(EnumHand.MAIN_HAND, ItemStack.field_190927_a);
        b.player.func_184611_a(EnumHand.OFF_HAND, b.stack);
        // Ticking with the blade only in the off hand must not throw.
        assertDoesNotThrow(b.game::tick);
    }

    @Test
    void aRefusedOffHandUseKeepsTheBladeInTheOffHand() {
        List<Supplier<Item>> blades = List.of(() -> Swords.shieldBreaker, () -> Swords.arrowSlasher, () -> Swords.heartpiercer);
        for (Supplier<Item> blade : blades) {
            Blades b = new Blades(blade);
            b.player.func_184611_a(EnumHand.MAIN_HAND, ItemStack.field_190927_a);
            b.player.func_184611_a(EnumHand.OFF_HAND, b.stack);
            // The item refuses the off-hand use, and the test checks that the same stack instance
            // is still in the off hand and the main hand is still empty.
            ModLoader.rightClick(b.player, EnumHand.OFF_HAND);
            assertSame(b.stack, b.player.func_184592_cb(), b.stack.func_77973_b().getRegistryName().toString());
            assertTrue(b.player.func_184614_ca().func_190926_b());
        }
    }
}
