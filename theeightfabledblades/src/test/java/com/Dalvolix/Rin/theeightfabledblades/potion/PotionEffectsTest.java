/*
 * Applies each of the mod's potion effects to a mob or to the game's players, ticks the game, and
 * checks health, attributes, motion and the explosions the world records. Heart Pierced and
 * Annihilation hurt on a schedule, and Floating holds entities in place. Confound and Vision-less
 * act differently on players and on mobs, and the rest only shift attributes. The helpers spawn a
 * mob, run ticks, read an attribute's final value, and give an effect with a duration in ticks and
 * an amplifier.
 */
package com.Dalvolix.Rin.theeightfabledblades.potion;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.Dalvolix.Rin.theeightfabledblades.TheEightFabledBlades;

import java.util.List;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.MobEffects;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fml.relauncher.Side;
import org.junit.jupiter.api.Test;

/** Each effect given to a living entity or a player, then ticked by the game. */
class PotionEffectsTest {
    static final PotionLoader P = PotionLoader.INSTANCE;

    /**
     * The mob is added to the world so the ticks update it. The blast positions below are measured
     * from its feet at y 64.
     */
    static LivingEntity mob(ModLoader game) {
        LivingEntity mob = new LivingEntity(game.world);
        mob.func_70107_b(5, 64, 5);
        game.world.func_72838_d(mob);
        return mob;
    }

    static void ticks(ModLoader game, int n) {
        for (int i = 0; i < n; i++) game.tick();
    }

    /**
     * The attribute's value with every active modifier applied, not its base.
     */
    static double value(EntityLivingBase e, IAttribute attribute) {
        return e.func_110148_a(attribute).func_111126_e();
    }

    static void give(EntityLivingBase e, Potion potion, int duration, int amplifier) {
        e.func_70690_d(new PotionEffect(potion, duration, amplifier));
    }

    @Test
    void heartPiercedHurtsByItsFormulaEveryIntervalTheAmplifierShortens() {
        ModLoader game = ModLoader.load(TheEightFabledBlades.class);
        LivingEntity mob = mob(game);
        // Amplifier 0 hits every 40 ticks, so with 80 ticks it hits at 80 and at 40 left.
        give(mob, P.HEARTPIERCED, 80, 0);
        game.tick();
        assertEquals(18.7F, mob.func_110143_aJ(), 1e-4F, "with 80 ticks left: 1 + 20 x (0.01 + 0.005)");
        ticks(game, 39);
        assertEquals(18.7F, mob.func_110143_aJ(), 1e-4F, "nothing until 40 are left");
        // Health drops from 18.7 to 13.7, yet the next hit still takes 1.3, leaving 12.4. The 20
        // in the formula is therefore maximum health, not current health.
        mob.func_70097_a(new DamageSource("generic"), 5F);
        game.tick();
        assertEquals(12.4F, mob.func_110143_aJ(), 1e-4F, "the hurt cooldown of the hit just before is ignored");
        // The effect runs out with no hit at zero left.
        ticks(game, 40);
        assertFalse(mob.func_70644_a(P.HEARTPIERCED));
        assertEquals(12.4F, mob.func_110143_aJ(), 1e-4F);

        LivingEntity second = mob(game);
        // Each amplifier level cuts the interval by 5, from 40 to 35, so with 70 ticks it hits at
        // 70 and at 35 left.
        give(second, P.HEARTPIERCED, 70, 1);
        ticks(game, 35);
        assertEquals(18.1F, second.func_110143_aJ(), 1e-4F, "amplifier 1: 1 + 0.5 + 20 x (0.01 + 2 x 0.005), every 35 ticks");
        game.tick();
        assertEquals(16.2F, second.func_110143_aJ(), 1e-4F);

        LivingEntity third = mob(game);
        // Amplifier 7 would cut 35 ticks, but the cut stops at 34, leaving an interval of 6. The
        // hit takes 1 + 3.5 + 20 x (0.01 + 8 x 0.005) = 5.5.
        give(third, P.HEARTPIERCED, 12, 7);
        game.tick();
        assertEquals(14.5F, third.func_110143_aJ(), 1e-4F, "the cut stops at 34: every 6 ticks, 12 left is one");

        EntityPlayer player = game.player;
        player.field_71075_bZ.field_75098_d = true;
        give(player, P.HEARTPIERCED, 80, 0);
        game.tick();
        assertEquals(18.7F, player.func_110143_aJ(), 1e-4F, "a creative player who is not spectating is not spared");
        // The hit at 80 left has already landed, so becoming a spectator skips only the one at 40.
        player.spectator = true;
        ticks(game, 40);
        assertEquals(18.7F, player.func_110143_aJ(), 1e-4F, "one both creative and spectating is");
    }

    @Test
    void annihilationOnItsLastTickTakesAQuarterOfMaxHealthALevelAndExplodes() {
        ModLoader game = ModLoader.load(TheEightFabledBlades.class);
        LivingEntity mob = mob(game);
        // Three ticks at two levels: nothing happens until the last tick.
        give(mob, P.ANNIHILATION, 3, 1);
        ticks(game, 2);
        assertEquals(20F, mob.func_110143_aJ());
        assertTrue(game.world.explosions.isEmpty());
        game.tick();
        assertEquals(10F, mob.func_110143_aJ(), "two levels: half the maximum health");
        assertFalse(mob.func_70644_a(P.ANNIHILATION));
        World.Explosion blast = game.world.explosions.get(0);
        // The mob's blast is two blocks above its feet at y 64.
        assertEquals(List.of(5.0, 66.0, 5.0), List.of(blast.x(), blast.y(), blast.z()));
        assertTrue(blast.strength() >= 3 && blast.strength() <= 5, "2 + amplifier + 0..2");
        assertTrue(blast.damagesTerrain(), "mobGriefing");

        game.player.func_70107_b(0, 70, 0);
        // Amplifier 0 is one level, a quarter of 20, so health goes from 20 to 15.
        give(game.player, P.ANNIHILATION, 1, 0);
        game.tick();
        assertEquals(15F, game.player.func_110143_aJ());
        assertEquals(71.0, game.world.explosions.get(1).y(), "a player's blast is a block above his feet");

        game.player.field_71075_bZ.field_75098_d = game.player.spectator = true;
        give(game.player, P.ANNIHILATION, 1, 0);
        game.tick();
        assertEquals(List.of(15F, 2), List.of(game.player.func_110143_aJ(), game.world.explosions.size()), "a creative spectator is spared");
    }

    @Test
    void floatingHoldsAMobInTheAirAndAsksTheServerToHoldAPlayer() {
        ModLoader game = ModLoader.load(TheEightFabledBlades.class);
        LivingEntity flying = mob(game), standing = mob(game);
        // Only the mob off the ground is held; the one on it keeps its motion and fall distance.
        standing.field_70122_E = true;
        for (LivingEntity e : List.of(flying, standing)) {
            e.field_70159_w = e.field_70179_y = 1;
            e.field_70181_x = -1;
            e.field_70143_R = 3;
            give(e, P.FLOATING, 40, 0);
        }
        game.tick();
        // The held mob's horizontal motion and fall distance are zeroed, its upward motion is set
        // to 0.083, and it is flagged as having its velocity changed.
        assertEquals(List.of(0.0, 0.083, 0.0, 0.0F), List.of(flying.field_70159_w, flying.field_70181_x, flying.field_70179_y, flying.field_70143_R));
        assertTrue(flying.field_70133_I);
        assertEquals(List.of(1.0, -1.0, 1.0, 3.0F), List.of(standing.field_70159_w, standing.field_70181_x, standing.field_70179_y, standing.field_70143_R));

        EntityPlayer player = game.player;
        // Both the client's and the server's player get the effect, since the client's side is
        // what asks the server to hold him.
        give(game.clientPlayer, P.FLOATING, 40, 0);
        give(player, P.FLOATING, 40, 0);
        player.field_70159_w = player.field_70179_y = 1;
        player.field_70181_x = -1;
        player.field_70143_R = 3;
        game.tick();
        // The server's player is held still, with no upward drift, and his fall distance is
        // cleared.
        assertEquals(List.of(0.0, 0.0, 0.0, 0.0F), List.of(player.field_70159_w, player.field_70181_x, player.field_70179_y, player.field_70143_R));

        player.field_71075_bZ.field_75098_d = true;
        player.field_70181_x = -1;
        game.tick();
        assertEquals(-1.0, player.field_70181_x, "a creative player is not held");

        ModLoader server = ModLoader.load(Side.SERVER, TheEightFabledBlades.class);
        give(server.player, P.FLOATING, 40, 0);
        server.player.field_70181_x = -1;
        server.tick();
        assertEquals(0.0, server.player.field_70181_x, "a dedicated server holds its player itself");
    }

    @Test
    void confoundAndVisionLessTurnIntoNauseaAndBlindnessOnAPlayerAndLowerAMobsFollowRange() {
        ModLoader game = ModLoader.load(TheEightFabledBlades.class);
        EntityPlayer player = game.player;
        // On a player, Confound and Vision-less are swapped for Nausea and Blindness with the same
        // duration and amplifier, and the follow range stays at 32.
        give(player, P.CONFOUND, 100, 1);
        give(player, P.VISIONLESS, 60, 0);
        game.tick();
        assertFalse(player.func_70644_a(P.CONFOUND));
        assertFalse(player.func_70644_a(P.VISIONLESS));
        PotionEffect nausea = player.func_70660_b(MobEffects.field_76431_k), blindness = player.func_70660_b(MobEffects.field_76440_q);
        assertEquals(List.of(100, 1, 60, 0), List.of(nausea.func_76459_b(), nausea.func_76458_c(), blindness.func_76459_b(), blindness.func_76458_c()));
        assertEquals(32.0, value(player, SharedMonsterAttributes.field_111265_b));

        LivingEntity confounded = mob(game), blinded = mob(game);
        give(confounded, P.CONFOUND, 20, 0);
        give(blinded, P.VISIONLESS, 20, 0);
        // The blinded mob also gets a shorter Confound, to show which modifier is left once it
        // ends.
        give(blinded, P.CONFOUND, 10, 0);
        game.tick();
        assertTrue(confounded.func_70644_a(P.CONFOUND));
        // On a mob, Confound stays and cuts the follow range instead.
        assertEquals(0.0, value(confounded, SharedMonsterAttributes.field_111265_b), "32 x (1 - 2), no lower than 0");
        ticks(game, 9);
        assertEquals(4.8, value(blinded, SharedMonsterAttributes.field_111265_b), 1e-9, "32 x (1 - 0.85): Vision-less's own modifier outlasts Confound's");
        // After 20 ticks both effects are gone and the range is back to 32.
        ticks(game, 10);
        assertEquals(32.0, value(confounded, SharedMonsterAttributes.field_111265_b));
        assertEquals(32.0, value(blinded, SharedMonsterAttributes.field_111265_b));
    }

    @Test
    void theAttributeEffectsChangeTheirAttributesWhileActiveAndInterferenceNothing() {
        ModLoader game = ModLoader.load(TheEightFabledBlades.class);
        LivingEntity mob = mob(game);
        // Armour and toughness get bases of 10 and 8 so their percentage cuts show. The other four
        // keep the defaults that the second list below shows.
        mob.func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a(10);
        mob.func_110148_a(SharedMonsterAttributes.field_189429_h).func_111128_a(8);
        give(mob, P.ARMORPIERCED, 20, 1);
        give(mob, P.CRIPPLED, 20, 0);
        give(mob, P.LUNARATTUNEMENT, 20, 1);
        give(mob, P.SHATTEREDHOPE, 20, 0);
        give(mob, P.INTEFERENCE, 20, 0);
        game.tick();
        // Amplifier 1 gives two levels: 10 x 0.8 = 8, 8 x 0.8 = 6.4, and 2 x 1.5 = 3.
        assertEquals(List.of(8.0, 6.4, 0.49, 14.0, 3.0, 3.6), values(mob), "armour and toughness -10% a level, speed -30%, max health -30% of its base, damage +25% a level, attack speed -10%");
        assertTrue(mob.func_70644_a(P.INTEFERENCE));
        ticks(game, 19);
        assertFalse(mob.func_70644_a(P.INTEFERENCE));
        assertEquals(List.of(10.0, 8.0, 0.7, 20.0, 2.0, 4.0), values(mob), "all back once they end");
        assertEquals(20F, mob.func_110143_aJ());
    }

    /**
     * Rounds each value to six decimals so that products such as 0.7 x 0.7 compare equal to 0.49.
     * The order is armour, toughness, movement speed, maximum health, attack damage, attack speed.
     */
    static List<Double> values(EntityLivingBase e) {
        return List.of(SharedMonsterAttributes.field_188791_g, SharedMonsterAttributes.field_189429_h, SharedMonsterAttributes.field_111263_d, SharedMonsterAttributes.field_111267_a, SharedMonsterAttributes.field_111264_e, SharedMonsterAttributes.field_188790_f)
                .stream().map(a -> Math.round(value(e, a) * 1e6) / 1e6).toList();
    }
}
