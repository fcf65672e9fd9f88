/*
 * Drives the mod through a loaded game: ModLoader.load runs its setup, the test registers itself
 * on the same event bus, and each test builds enchanted stacks, hits or shoots with them, and
 * checks health, the recorded hurt shares and the effects left in the world. Because record
 * listens at the lowest priority, the hurts list holds each LivingHurtEvent as the other handlers
 * leave it. melee clears that list before its hit, while tests that shoot clear it themselves.
 * lost assumes a fresh mob starts at 20 health and reports how much of that one hit removed.
 */
package com.Dalvolix.Rin.SoManyEnchantments;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import com.Dalvolix.Rin.SoManyEnchantments.Bow_Damage.EnchantmentExtremePower;
import com.Dalvolix.Rin.SoManyEnchantments.MainProtection.EnchantmentExtremeFireProtection;
import com.Dalvolix.Rin.SoManyEnchantments.MainProtection.EnchantmentMagicProtection;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.effect.EntityLightningBolt;
import net.minecraft.entity.monster.EntityMob;
import net.minecraft.entity.monster.EntityWitch;
import net.minecraft.entity.projectile.EntityArrow;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.potion.Potion;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import org.junit.jupiter.api.Test;

public class SoManyEnchantmentsTest {
    /**
     * A new game and world come with each test instance, so entities and particles from one test
     * don't appear in another.
     */
    private final ModLoader game = ModLoader.load(SoManyEnchantments.class);
    private final World world = game.world;
    /** Each hurt that lands, as "type amount", after every handler has had its say. */
    private final List<String> hurts = new ArrayList<>();

    SoManyEnchantmentsTest() {
        // Needed for record to receive events; without it hurts stays empty and every list
        // assertion fails.
        MinecraftForge.EVENT_BUS.register(this);
    }

    @SubscribeEvent(priority = EventPriority.LOWEST)
    public void record(LivingHurtEvent e) {
        // Rounding to four decimals makes float shares compare as stable strings: 0.25 becomes
        // 2500 and back to 0.25, printed "0.25", and zero prints as "0.0".
        hurts.add(e.source.field_76373_n + " " + Math.round(e.ammount * 10000) / 10000f);
    }

    /**
     * Builds the stack's "ench" list with the first enchantment at i = -2, then one entry per pair
     * in more: with more = (Raining, 1), i = 0 reads more[0] and more[1] and i = 2 stops the loop.
     * An odd count of extras throws when more[i + 1] is read.
     */
    private static ItemStack enchanted(Enchantment ench, int level, Object... more) {
        NBTTagList list = new NBTTagList();
        for (int i = -2; i < more.length; i += 2) {
            NBTTagCompound e = new NBTTagCompound();
            e.func_74777_a("id", (short) (i < 0 ? ench : (Enchantment) more[i]).field_77352_x);
            e.func_74777_a("lvl", (short) (i < 0 ? level : (Integer) more[i + 1]));
            list.func_74742_a(e);
        }
        NBTTagCompound tag = new NBTTagCompound();
        tag.func_74782_a("ench", list);
        ItemStack stack = new ItemStack(new Item());
        stack.func_77982_d(tag);
        return stack;
    }

    /** The player hits a fresh mob (or witch) with the enchanted stack in hand; returns the mob. */
    private EntityLivingBase melee(EntityLivingBase target, ItemStack held, float amount) {
        // Clearing after setting the held stack and before the hit keeps only this hit's hurts in
        // the list.
        game.player.func_184611_a(EnumHand.MAIN_HAND, held);
        hurts.clear();
        target.func_70097_a(DamageSource.func_76365_a(game.player), amount);
        return target;
    }

    /**
     * The arrow is built with the player as shooter while the bow is in hand and then spawned into
     * the world, where the arrow-spawn handlers tag it.
     */
    private EntityArrow shoot(ItemStack bow) {
        game.player.func_184611_a(EnumHand.MAIN_HAND, bow);
        EntityArrow arrow = new EntityArrow(world, game.player);
        world.func_72838_d(arrow);
        return arrow;
    }

    /** Health lost by a fresh mob wearing the stacks on head and chest when hurt by the source. */
    private float lost(DamageSource source, float amount, ItemStack head, ItemStack chest) {
        // A fresh mob each call, so earlier hits and armour never carry over into the 20 - health
        // result.
        EntityMob mob = new EntityMob(world);
        mob.func_184201_a(EntityEquipmentSlot.HEAD, head);
        mob.func_184201_a(EntityEquipmentSlot.CHEST, chest);
        mob.func_70097_a(source, amount);
        return 20 - mob.func_110143_aJ();
    }

    @Test
    void loadingCreatesAndRegistersTheEnchantmentsAndTheirHandlers() {
        assertTrue(game.mods.get("somanyenchantments") instanceof SoManyEnchantments);
        assertTrue(SoManyEnchantments.enchantExtremePower instanceof EnchantmentExtremePower);
        assertTrue(SoManyEnchantments.enchantMagicProtection instanceof EnchantmentMagicProtection);
        // Ids 100 to 114 are the fifteen enchantments passed through add; 115 is checked
        // separately below.
        for (int id = 100; id < 115; id++) assertTrue(Enchantment.bookList.contains(Enchantment.func_180306_c(id)));
        assertSame(SoManyEnchantments.enchantRaining, Enchantment.func_180306_c(115));
        List<String> handlers = MinecraftForge.EVENT_BUS.handlers();
        // Fifteen hurt or attack handlers, one per enchantment passed through add.
        assertEquals(15, handlers.stream().filter(h -> h.endsWith("HandleEnchant(LivingHurtEvent)") || h.endsWith("HandleEnchant(LivingAttackEvent)")).count());
        assertTrue(handlers.contains("EnchantmentReversingDamage.HandleArrowSpawn(EntityJoinWorldEvent)"));
        assertTrue(handlers.contains("EnchantmentExtremePower.HandleArrowSpawn(EntityJoinWorldEvent)"));
        assertTrue(handlers.contains("EnchantmentElectrocution.onEntityHit(AttackEntityEvent)"));
    }

    @Test
    void reversingDamageHealsInsteadOfHurtingForMeleeAndTaggedArrows() {
        EntityMob mob = new EntityMob(world);
        mob.func_70606_j(10);
        // Health goes from 10 to 13 on a hit of 10, then to 15 on a level 2 hit of 5, and no hurt
        // ever reaches the recorder.
        melee(mob, enchanted(SoManyEnchantments.enchantReversingDamage, 1), 10);
        assertEquals(13, mob.func_110143_aJ(), 1e-5);
        melee(mob, enchanted(SoManyEnchantments.enchantReversingDamage, 2), 5);
        assertEquals(15, mob.func_110143_aJ(), 1e-5);
        assertTrue(hurts.isEmpty());
        assertEquals(10, world.particles.size());

        mob.func_70606_j(10);
        EntityArrow arrow = shoot(enchanted(SoManyEnchantments.enchantReversingDamage, 1));
        // The tagged arrow heals 1.8 of a 6 hit at level 1 and 4.8 at level 2, while the untagged
        // one deals the full 6.
        mob.func_70097_a(DamageSource.func_76353_a(arrow, game.player), 6);
        assertEquals(11.8f, mob.func_110143_aJ(), 1e-5);
        assertTrue(arrow.field_70128_L);
        arrow = shoot(enchanted(SoManyEnchantments.enchantReversingDamage, 2));
        mob.func_70097_a(DamageSource.func_76353_a(arrow, game.player), 6);
        assertEquals(14.8f, mob.func_110143_aJ(), 1e-5);
        // an arrow shot without it hurts
        arrow = shoot(new ItemStack(new Item()));
        mob.func_70097_a(DamageSource.func_76353_a(arrow, game.player), 6);
        assertEquals(8.8f, mob.func_110143_aJ(), 1e-5);
    }

    @Test
    void electrocutionSplitsTheHitAndItsAttackMayCallLightningAndABlast() {
        EntityLivingBase mob = melee(new EntityMob(world), enchanted(SoManyEnchantments.enchantElectrocution, 1), 10);
        // The shares add up to the health lost: 7.5 + 2.5 + 0.25 = 10.25, leaving 20 - 10.25 =
        // 9.75.
        assertEquals(List.of("physical 7.5", "lightningBolt 2.5", "player 0.25"), hurts);
        assertEquals(9.75f, mob.func_110143_aJ(), 1e-5);

        // A fixed roll of 2 makes every chance check give the same result, so the blast only
        // appears once Raining is added.
        world.field_73012_v = new Random() {
            @Override
            public int nextInt(int bound) {
                return 2;
            }
        };
        mob.func_70107_b(4, 64, 8);
        game.player.func_71059_n(mob);
        assertTrue(world.explosions.isEmpty());
        // each level of enchantRaining on the same stack raises the odds
        game.player.func_184611_a(EnumHand.MAIN_HAND, enchanted(SoManyEnchantments.enchantElectrocution, 1, SoManyEnchantments.enchantRaining, 1));
        game.player.func_71059_n(mob);
        World.Explosion blast = world.explosions.get(0);
        assertEquals(1.6f, blast.strength(), 1e-5);
        // One above the mob's y of 64.
        assertEquals(65, blast.y());
        assertSame(game.player, blast.exploder());
        assertEquals(1, world.field_72996_f.stream().filter(e -> e instanceof EntityLightningBolt).count());
        assertEquals("minecraft:ambient.weather.thunder", world.playedSounds.get(0).sound().toString());
        // Set by the electrocution attack, as is the player's 40-long effect of
        // Potion.field_76426_n checked next.
        assertEquals(25, mob.field_70172_ad);
        assertEquals(40, game.player.func_70660_b(Potion.field_76426_n).func_76459_b());
    }

    @Test
    void burningDrowningEnchantedEtherealSilentAndThornedSplitTheMeleeHit() {
        melee(new EntityMob(world), enchanted(SoManyEnchantments.enchantBurning, 2), 8);
        assertEquals(List.of("physical 4.0", "inFire 4.0", "player 0.1"), hurts);
        EntityLivingBase mob = melee(new EntityMob(world), enchanted(SoManyEnchantments.enchantDrowningAspect, 3), 8);
        // At level 3, drown takes 6 of the 8 and physical 2, so with the 0.1 left the mob ends at
        // 20 - 8.1 = 11.9.
        assertEquals(List.of("physical 2.0", "drown 6.0", "player 0.1"), hurts);
        assertEquals(11.9f, mob.func_110143_aJ(), 1e-5);
        melee(new EntityMob(world), enchanted(SoManyEnchantments.enchantEnchanted, 2), 8);
        assertEquals(List.of("physical 4.0", "magic 4.0", "player 0.001"), hurts);
        melee(new EntityMob(world), enchanted(SoManyEnchantments.enchantEtherealBlade, 1), 10);
        assertEquals(List.of("physical 7.5", "ethereal 2.5", "player 0.1"), hurts);
        mob = melee(new EntityMob(world), enchanted(SoManyEnchantments.enchantSilent, 1), 10);
        // The whole 10 goes to silence and the player share is zero, so health drops by exactly 10
        // and the mob ends up flagged by func_174814_R.
        assertEquals(List.of("silence 10.0", "player 0.0"), hurts);
        assertEquals(10, mob.func_110143_aJ());
        assertTrue(mob.func_174814_R());
        melee(new EntityMob(world), enchanted(SoManyEnchantments.enchantThorned, 3), 12);
        // the cactus share of 9 is dealt whole, beside the hit's hurt cooldown
        assertEquals(List.of("physical 3.0", "cactus 9.0", "player 0.001"), hurts);
        // arrows pass through untouched
        EntityArrow arrow = shoot(enchanted(SoManyEnchantments.enchantBurning, 2));
        hurts.clear();
        new EntityMob(world).func_70097_a(DamageSource.func_76353_a(arrow, game.player), 8);
        assertEquals(List.of("arrow 8.0"), hurts);
    }

    @Test
    void witchesTakeTheirOwnPath() {
        EntityLivingBase witch = melee(new EntityWitch(world), enchanted(SoManyEnchantments.enchantBurning, 2), 8);
        // Unlike a plain mob, the witch keeps the full 8 as the player share after the split, and
        // its health ends at 9.65.
        assertEquals(List.of("physical 4.0", "inFire 4.0", "player 8.0"), hurts);
        assertEquals(20 - 8 + 5.65f - 8, witch.func_110143_aJ(), 1e-5);
        witch = melee(new EntityWitch(world), enchanted(SoManyEnchantments.enchantThorned, 4), 8);
        // At level 4 the whole hit goes to cactus, leaving a physical share of zero.
        assertEquals(List.of("physical 0.0", "cactus 8.0", "player 8.0"), hurts);
        assertEquals(20 - 8 + 7.65f - 8, witch.func_110143_aJ(), 1e-5);
        melee(new EntityWitch(world), enchanted(SoManyEnchantments.enchantEtherealBlade, 2), 8);
        // For a witch the ethereal share is reported as generic, the enchanted hit has no magic
        // share and the silent hit has no silence share.
        assertEquals(List.of("physical 4.0", "generic 4.0", "player 8.0"), hurts);
        melee(new EntityWitch(world), enchanted(SoManyEnchantments.enchantEnchanted, 2), 8);
        assertEquals(List.of("physical 4.0", "player 0.8"), hurts);
        witch = melee(new EntityWitch(world), enchanted(SoManyEnchantments.enchantSilent, 1), 8);
        assertEquals(List.of("player 8.0"), hurts);
        assertTrue(witch.func_174814_R());
    }

    @Test
    void extremeProtectionScalesEverySourceButGenericPerPiece() {
        ItemStack four = enchanted(SoManyEnchantments.enchantExtremeProtection, 4);
        // One level 4 piece on the head cuts a player hit of 10 to 5.45, two pieces cut
        // field_76370_b to 3.084, and field_76366_f still takes the full 10.
        assertEquals(5.45f, lost(DamageSource.func_76365_a(game.player), 10, four, ItemStack.field_190927_a), 1e-4);
        assertEquals(3.084f, lost(DamageSource.field_76370_b, 10, four, four), 1e-4);
        assertEquals(10, lost(DamageSource.field_76366_f, 10, four, four), 1e-4);
    }

    @Test
    void extremeFireProtectionScalesFireAndShortensTheBurn() {
        ItemStack four = enchanted(SoManyEnchantments.enchantExtremeFireProtection, 4), one = enchanted(SoManyEnchantments.enchantExtremeFireProtection, 1);
        assertEquals(2.9f, lost(DamageSource.field_76370_b, 10, four, ItemStack.field_190927_a), 1e-4);
        assertEquals(10, lost(DamageSource.field_76369_e, 10, four, four), 1e-4);
        EntityMob mob = new EntityMob(world);
        // With no piece worn the time comes back unchanged.
        assertEquals(100, EnchantmentExtremeFireProtection.getFireTimeForEntity(mob, 100));
        mob.func_184201_a(EntityEquipmentSlot.FEET, one);
        assertEquals(75, EnchantmentExtremeFireProtection.getFireTimeForEntity(mob, 100));
        // 10 gives 8, not 7, at level 1 on the feet; adding level 4 on the legs brings 100 down to
        // 0.
        assertEquals(8, EnchantmentExtremeFireProtection.getFireTimeForEntity(mob, 10));
        mob.func_184201_a(EntityEquipmentSlot.LEGS, four);
        assertEquals(0, EnchantmentExtremeFireProtection.getFireTimeForEntity(mob, 100));
    }

    @Test
    void extremeBlastProtectionScalesExplosionsPieceByPieceFromTheHead() {
        ItemStack four = enchanted(SoManyEnchantments.enchantExtremeBlastProtection, 4), one = enchanted(SoManyEnchantments.enchantExtremeBlastProtection, 1);
        DamageSource blast = new DamageSource("explosion").func_94540_d();
        // Order matters: a level 1 head with a level 4 chest loses 1.875, but a level 4 head with
        // a level 1 chest loses 1.995.
        assertEquals(1.125f, lost(blast, 10, four, four), 1e-4);
        assertEquals(1.875f, lost(blast, 10, one, four), 1e-4);
        assertEquals(1.995f, lost(blast, 10, four, one), 1e-4);
        assertEquals(10, lost(DamageSource.field_76370_b, 10, four, four), 1e-4);
    }

    @Test
    void extremeProjectileProtectionScalesArrows() {
        ItemStack four = enchanted(SoManyEnchantments.enchantExtremeProjectileProtection, 4);
        EntityArrow arrow = shoot(ItemStack.field_190927_a);
        // Two level 4 pieces cut an arrow hit of 10 to 1.125; a melee hit of the same size is
        // untouched.
        assertEquals(1.125f, lost(DamageSource.func_76353_a(arrow, game.player), 10, four, four), 1e-4);
        assertEquals(10, lost(DamageSource.func_76365_a(game.player), 10, four, four), 1e-4);
    }

    @Test
    void witherProtectionScalesWitherOnly() {
        ItemStack four = enchanted(SoManyEnchantments.enchantWitherProtection, 4);
        // One level 4 piece leaves 5.85 of 10, two leave 3.5675, and a field_76376_m hit is
        // untouched.
        assertEquals(5.85f, lost(DamageSource.field_82727_n, 10, four, ItemStack.field_190927_a), 1e-4);
        assertEquals(3.5675f, lost(DamageSource.field_82727_n, 10, four, four), 1e-4);
        assertEquals(10, lost(DamageSource.field_76376_m, 10, four, four), 1e-4);
    }

    @Test
    void magicProtectionScalesMagicOnly() {
        assertEquals(5.5125f, lost(DamageSource.field_76376_m, 10, enchanted(SoManyEnchantments.enchantMagicProtection, 4), ItemStack.field_190927_a), 1e-4);
        assertEquals(9.0125f, lost(DamageSource.field_76376_m, 10, enchanted(SoManyEnchantments.enchantMagicProtection, 1), ItemStack.field_190927_a), 1e-4);
        // A fresh source with the same type name "magic" is not reduced, so the check rests on
        // more than the type string.
        assertEquals(10, lost(new DamageSource("magic"), 10, enchanted(SoManyEnchantments.enchantMagicProtection, 4), ItemStack.field_190927_a), 1e-4);
    }

    @Test
    void extremePowerTagsArrowsAndScalesTheirHits() {
        EntityArrow arrow = shoot(enchanted(SoManyEnchantments.enchantExtremePower, 3));
        // Only bitPower is set, for a bow with Extreme Power alone.
        assertEquals(SoManyEnchantments.bitPower, arrow.func_70096_w().func_75679_c(24));
        hurts.clear();
        new EntityMob(world).func_70097_a(DamageSource.func_76353_a(arrow, game.player), 2);
        // scaled by the bow's level times 1.3: 2 x 3.9
        assertEquals(List.of("arrow 7.8"), hurts);
        // with Reversing Damage on the same bow both bits share slot 24
        arrow = shoot(enchanted(SoManyEnchantments.enchantExtremePower, 1, SoManyEnchantments.enchantReversingDamage, 2));
        assertEquals(SoManyEnchantments.bitPower + SoManyEnchantments.bitMENDING2, arrow.func_70096_w().func_75679_c(24));
        // Both bits share a single watcher entry.
        assertEquals(1, arrow.func_70096_w().func_75685_c().size());
        // an untagged arrow keeps its damage
        arrow = shoot(new ItemStack(new Item()));
        // No watcher entry at all, so the hit stays at 2.0.
        assertTrue(arrow.func_70096_w().func_75685_c().isEmpty());
        hurts.clear();
        new EntityMob(world).func_70097_a(DamageSource.func_76353_a(arrow, game.player), 2);
        assertEquals(List.of("arrow 2.0"), hurts);
    }
}
