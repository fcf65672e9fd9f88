/*
 * Runs each blade through its main path in both single player and dedicated server setups: hits,
 * right-clicks and ticks, with their damage, wear, charge, effects and cooldowns. Each
 * parameterized test builds a Blades fixture for the given side, sets the blade's mode, sign,
 * counter or energy directly, and then reads back state on the stack, the entities and the world.
 * The client is reached only through the fixture, so both sides must produce the same numbers.
 */
package com.Dalvolix.Rin.theeightfabledblades.swords;

import static com.Dalvolix.Rin.theeightfabledblades.swords.Blades.effect;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.Dalvolix.Rin.theeightfabledblades.config.TEFBConfig;
import com.Dalvolix.Rin.theeightfabledblades.init.Swords;
import com.Dalvolix.Rin.theeightfabledblades.potion.PotionLoader;

import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Enchantments;
import net.minecraft.init.MobEffects;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.EnumSource;

/** Each blade through its main path: a hit, a right-click, its ticks and the messages they send; in single player and on a dedicated server, where the blades' server code has no client of its own to send by. */
class BladesAtWorkTest {
    @ParameterizedTest
    @EnumSource(Side.class)
    void haymakerKnocksBackWearsAndChargesThenAwakensAndSpendsItsEnergy(Side side) {
        Blades b = new Blades(side, () -> Swords.haymaker);
        // The counter starts 50 short of the 4400 cap, so one hit's 120 fills it to the cap.
        b.blade.capOperateAC(b.stack, 4350, 4400);
        LivingEntity victim = b.mob(3, 20);

        b.player.func_71059_n(victim);
        assertEquals(20 - 7, victim.func_110143_aJ(), 1e-4, "hayMakerDamage");
        // The victim is pushed 0.6 / 1.1, about 0.545, along +z and lifted 0.44, with no x motion.
        assertEquals(0.6 / 1.1, victim.field_70179_y, 1e-6, "pushed along the player's look");
        assertEquals(0.44, victim.field_70181_x, 1e-6);
        assertEquals(0, victim.field_70159_w, 1e-6);
        assertEquals(1, b.stack.func_77952_i());
        assertEquals(4400, b.blade.capGetAwakeningCounter(b.stack), "120 a hit, up to 4400");

        b.blade.capSetSwordMode(b.stack, 3);
        b.player.func_70095_a(true);
        // Sneaking and right-clicking in mode 3 with a full counter spends the counter, grants
        // 2000 energy and sets off a 3.25 blast at the player's height.
        b.rightClick();
        assertEquals(0, b.blade.capGetAwakeningCounter(b.stack));
        assertEquals(2000, b.cap().getRemainingEnergy());
        World.Explosion boom = b.lastExplosion();
        assertEquals(3.25F, boom.strength());
        assertEquals(64, boom.y());
        b.game.tick();
        assertTrue(b.blade.capIsAwakened(b.stack));
        assertEquals(1, b.blade.capGetSwordMode(b.stack));
        // After one tick the blade is awakened, back in mode 1, and the energy has dropped from
        // 2000 to 1999.
        assertEquals(1999, b.cap().getRemainingEnergy(), "one a tick");

        // Once the energy is at 0, the next tick ends the awakening and resets mode and sign to 1,
        // even with the blade out of the selected slot.
        b.cap().setCurrentEnergy(0);
        b.blade.capSetSwordMode(b.stack, 2);
        b.blade.capSetSwordSign(b.stack, 2);
        b.player.field_71071_by.field_70461_c = 1; // the blade ticks unselected in slot 0
        b.game.tick();
        assertFalse(b.blade.capIsAwakened(b.stack));
        assertEquals(1, b.blade.capGetSwordMode(b.stack));
        assertEquals(1, b.blade.capGetSwordSign(b.stack));
    }

    @ParameterizedTest
    @EnumSource(Side.class)
    void shieldBreakersSkillHitLeavesAnUnarmouredPlayerTheFourDebuffs(Side side) {
        Blades b = new Blades(side, () -> Swords.shieldBreaker);
        b.blade.capSetSwordMode(b.stack, 2);
        b.rightClick();
        b.game.tick();
        assertTrue(b.blade.isUsingSkill(b.stack));
        // The skill's duration has dropped by one during the tick after the right-click, so 139 of
        // 140 remain.
        assertEquals(139, b.blade.getSkillRemainingDuration(b.stack));

        EntityPlayerMP victim = new EntityPlayerMP(b.game.world);
        ItemStack brokenBoots = new ItemStack(new Item().func_77656_e(65));
        // Shrinking the stack by one empties it, so the FEET slot holds an empty stack, as a
        // broken piece leaves it.
        brokenBoots.func_190918_g(1);
        victim.func_184201_a(EntityEquipmentSlot.FEET, brokenBoots); // a slot a broken piece left empty
        b.player.func_71059_n(victim);
        assertEquals("400@1", effect(victim, MobEffects.field_76421_d));
        assertEquals("200@1", effect(victim, MobEffects.field_76437_t));
        assertEquals("400@1", effect(victim, MobEffects.field_76419_f));
        // The effects are slowness 400 at 1, weakness 200 at 1, mining fatigue 400 at 1 and jump
        // boost 400 at -1.
        assertEquals("400@-1", effect(victim, MobEffects.field_76430_j));
        // The skill wears (int) (1561 * 0.0167) = (int) 26.07 = 26 and the hit wears 1, for 27.
        assertEquals((int) (1561 * 0.0167F) + 1, b.stack.func_77952_i(), "the skill's wear and the hit's");
        b.game.tick();
        assertEquals(1, b.blade.capGetSwordMode(b.stack), "one empowered hit");
        // Two ticks have run since the cooldown began, leaving 278 of 280.
        assertEquals(280 - 2, b.cooldown(Swords.shieldBreaker));
    }

    @ParameterizedTest
    @EnumSource(Side.class)
    void arrowSlashersSignHastesItsWielderAndWhenItEndsTurnsTheHitsIntoCharge(Side side) {
        Blades b = new Blades(side, () -> Swords.arrowSlasher);
        b.blade.capSetSwordSign(b.stack, 2);
        // A starting hit count of 5 sets both the bonus damage and the charge paid when the sign
        // ends.
        b.blade.setHitCount(b.stack, 5);
        b.rightClick();
        // The sign gives speed and haste for 100 ticks each at amplifier 2.
        assertEquals("100@2", effect(b.player, MobEffects.field_76424_c));
        assertEquals("100@2", effect(b.player, MobEffects.field_76422_e));
        assertTrue(b.blade.isUsingSign(b.stack));

        LivingEntity victim = b.mob(2, 40);
        b.player.func_71059_n(victim);
        // Five hits counted at half a point each add 2.5 to arrowSlasherDamage.
        assertEquals(40 - (TEFBConfig.arrowSlasherDamage + 5 / 2.0), victim.func_110143_aJ(), 1e-4, "half a point a hit counted");

        b.ticks(99);
        assertEquals(1, b.blade.getSkillRemainingDuration(b.stack));
        assertTrue(b.blade.isUsingSign(b.stack));
        b.game.tick();
        assertEquals(0, b.blade.getSkillRemainingDuration(b.stack));
        // The sign lasts exactly 100 ticks: after 99 one remains, and the 100th tick ends it.
        assertFalse(b.blade.isUsingSign(b.stack), "the tick it runs out ends the sign");
        assertEquals(1, b.blade.capGetSwordSign(b.stack));
        // Five counted hits at 16 each give 80 charge, and the hit count goes back to 0.
        assertEquals(80, b.blade.capGetAwakeningCounter(b.stack), "16 a hit");
        assertEquals(0, b.blade.getHitCount(b.stack));
        // One hit's wear plus the sign's (int) (1561 * 0.0167) = 26 gives 27.
        assertEquals(1 + (int) (1561 * 0.0167F), b.stack.func_77952_i());
        // The cooldown started at the right-click, 100 ticks before, so 200 of 300 remain.
        assertEquals(300 - 100, b.cooldown(Swords.arrowSlasher));
    }

    @ParameterizedTest
    @EnumSource(Side.class)
    void inscrutablePhenomenonAnnihilatesBlastsAndStaysUnbreakable(Side side) {
        Blades b = new Blades(side, () -> Swords.inscrutablePhenomenon);
        b.game.tick();
        LivingEntity victim = b.mob(3, 1000);
        TEFBConfig.disenchantchance = 51; // doubled past 100: every enchantment is struck
        TEFBConfig.randAddEnchLvlReduction = 1;
        LivingEntity bystander = b.mob(6, 20);
        ItemStack held = new ItemStack(new Item());
        held.func_77966_a(Enchantments.field_180313_o, 5);
        bystander.func_184611_a(EnumHand.MAIN_HAND, held);
        b.game.world.func_72838_d(bystander);

        b.player.func_70681_au().setSeed(0); // its roll to reach the bystander fails
        b.player.func_71059_n(victim);
        // The attack is (1 + 49 + lunar damage) doubled, and 800, which is 0.8 of the 1000 max
        // health, comes on top of it.
        double attack = (1 + 49 + b.blade.getLunarDamage(b.stack)) * 2;
        assertEquals(1000 - attack - 800, victim.func_110143_aJ(), 1e-3, "then 0.8 of its max health");
        World.Explosion boom = b.lastExplosion();
        assertEquals(66, boom.y(), 1e-9);
        // The blast is centred on the victim at z 3.5, two blocks above its feet at y 66, with a
        // strength from 4 to 8.
        assertEquals(3.5, boom.z(), 1e-9);
        assertTrue(boom.strength() >= 4 && boom.strength() <= 8);
        assertEquals(0.9, victim.field_70179_y, 1e-5);
        // The victim is thrown 0.9 along +z and 1.98 upward.
        assertEquals(1.98, victim.field_70181_x, 1e-5);
        assertEquals("60@0", effect(victim, PotionLoader.INSTANCE.ANNIHILATION));
        // The blade takes no wear from the hit.
        assertEquals(0, b.stack.func_77952_i());
        assertEquals("60@0", effect(bystander, PotionLoader.INSTANCE.ANNIHILATION), "spread to the cone in front");
        // With a level reduction of 1, the bystander's level 5 enchantment drops to 4, and the
        // strike hurts it by 3.1.
        assertEquals(4, EnchantmentHelper.func_77506_a(Enchantments.field_180313_o, held));
        assertEquals(20 - 3.1, bystander.func_110143_aJ(), 1e-4, "each enchantment struck hurts");
        // Reseeding repeats the same rolls, so the second hit again misses the bystander's roll
        // and raises both ANNIHILATION amplifiers from 0 to 1.
        b.player.func_70681_au().setSeed(0);
        b.player.func_71059_n(victim);
        assertEquals("60@1", effect(victim, PotionLoader.INSTANCE.ANNIHILATION));
        assertEquals("60@1", effect(bystander, PotionLoader.INSTANCE.ANNIHILATION));

        b.player.func_70095_a(true);
        // Each sneaking right-click raises the stack's "Sword Skill" value by one, from 1 to 9.
        for (int i = 0; i < 8; i++) b.rightClick();
        assertEquals(9, b.stack.func_77978_p().func_74762_e("Sword Skill"));
        assertEquals("Inscrutable Phenomenon - Distorter of Time and Space", Swords.inscrutablePhenomenon.getHighlightTip(b.stack, "Inscrutable Phenomenon"));
        // One more click after 9 wraps the value back to 1.
        b.rightClick();
        assertEquals(1, b.stack.func_77978_p().func_74762_e("Sword Skill"));
    }

    @ParameterizedTest
    @EnumSource(Side.class)
    void lunarEdgeShroudsItsWielderAtNightAndGathersLunarDamageUnderTheFullMoon(Side side) {
        Blades b = new Blades(side, () -> Swords.lunaredge);
        b.game.world.func_72877_b(18000); // night, full moon
        b.blade.capSetSwordMode(b.stack, 2);
        b.rightClick();
        // At full-moon night, mode 2 gives 600 ticks of invisibility and lunar attunement and
        // wears the blade (int) (1561 * 0.0167) = 26.
        assertEquals("600@0", effect(b.player, MobEffects.field_76441_p));
        assertEquals("600@0", effect(b.player, PotionLoader.INSTANCE.LUNARATTUNEMENT));
        assertEquals((int) (1561 * 0.0167F), b.stack.func_77952_i());

        LivingEntity victim = b.mob(2, 40);
        b.player.func_71059_n(victim);
        // The victim gets VISIONLESS for 60 ticks and SHATTEREDHOPE for 100.
        assertEquals("60@0", effect(victim, PotionLoader.INSTANCE.VISIONLESS));
        assertEquals("100@0", effect(victim, PotionLoader.INSTANCE.SHATTEREDHOPE));

        b.blade.capSetAwakened(b.stack, true, b.player);
        b.cap().setCurrentEnergy(100);
        b.game.tick();
        // One awakened tick under the full moon gathers 0.0015625 * 4 = 0.00625 lunar damage and
        // leaves the time at 18000.
        assertEquals(0.0015625 * 4, b.blade.getLunarDamage(b.stack), 1e-9);
        assertEquals(1, b.blade.capGetAwakeningCounter(b.stack));
        assertEquals(18000, b.game.world.func_72820_D());

        b.game.world.func_72877_b(1000);
        b.game.tick();
        // By day the awakened tick moves the time from 1000 to 1004 and removes 0.003125 lunar
        // damage.
        assertEquals(1004, b.game.world.func_72820_D(), "awakened, it hastens the day");
        assertEquals(0.0015625 * 4 - 0.003125, b.blade.getLunarDamage(b.stack), 1e-9);
        // Two ticks have run since the mode 2 cooldown began, leaving 398 of 400.
        assertEquals(400 - 2, b.cooldown(Swords.lunaredge));
    }

    @ParameterizedTest
    @EnumSource(Side.class)
    void heartPiercersSkillCountsFourHitsThroughTheHurtCooldownAndPiercesTheHeart(Side side) {
        Blades b = new Blades(side, () -> Swords.heartpiercer);
        TEFBConfig.HPheartpiercechance = 100;
        TEFBConfig.HParmorPierceChance = 0;
        b.blade.capSetSwordMode(b.stack, 2);
        b.rightClick();
        b.game.tick();
        LivingEntity victim = b.mob(2, 200);
        // Health 150 of a 200 maximum lets the health percentage be checked: 1 - 150 / 200 before
        // the first hit's damage.
        victim.func_70606_j(150);

        for (int hit = 1; hit <= 4; hit++) {
            assertEquals(2, b.blade.capGetSwordMode(b.stack));
            float before = victim.func_110143_aJ();
            b.player.func_71059_n(victim);
            // Each of the four hits deals 0.75 of heartPiercerDamage and clears the hurt cooldown,
            // so the next hit lands.
            assertEquals(TEFBConfig.heartPiercerDamage * 0.75, before - victim.func_110143_aJ(), 1e-4, "hit " + hit);
            assertEquals(0, victim.field_70172_ad, "the hurt cooldown is lifted");
            if (hit == 1) {
                b.game.tick();
                assertEquals(1 - victim.func_110143_aJ() / 200, b.blade.getHealthPercentage(b.stack), 1e-6);
                assertEquals(1, b.blade.getHitCount(b.stack));
            } else b.game.tick();
        }
        // The first hit gives HEARTPIERCED for 100 ticks at 0, and each later hit adds 40 ticks
        // and one level: 100 + 3 * 40 = 220 at 3.
        assertEquals("220@3", effect(victim, PotionLoader.INSTANCE.HEARTPIERCED), "100 at 0, then 40 more and one up a hit");
        assertEquals(1, b.blade.capGetSwordMode(b.stack), "the fourth hit ends the skill");
        assertEquals(0, b.blade.getHitCount(b.stack));
        assertEquals(0, b.blade.getSkillRemainingDuration(b.stack));
        // Each hit wears (int) (1561 * 0.004175) = (int) 6.52 = 6 plus 1, so four hits wear 28.
        assertEquals(4 * ((int) (1561 * 0.004175F) + 1), b.stack.func_77952_i());

        b.player.func_71059_n(victim);
        // Once the skill is over, the hit leaves the normal 20-tick hurt cooldown in place.
        assertEquals(20, victim.field_70172_ad, "out of the skill the cooldown holds");
    }
}
