/*
 * Tests BaubleEnhancements in a loaded game: registration and config reload, the healing boost
 * from canisters worn in bauble slots or stored in the amulet, opening the amulet screen, heart
 * drops by kind of entity, and eating hearts. ConfigHandler's values are static and outlive a
 * test, so restoreConfig puts the changed ones back after each test.
 */
package com.dalvolix.rin.baubleenhancements;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import baubles.api.cap.BaublesCapabilities;
import baubles.api.cap.IBaublesItemHandler;

import com.dalvolix.rin.baubleenhancements.gui.GuiAmulet;
import com.dalvolix.rin.baubleenhancements.gui.container.ContainerAmulet;
import com.dalvolix.rin.baubleenhancements.handler.ConfigHandler;
import com.dalvolix.rin.baubleenhancements.init.Init;
import com.dalvolix.rin.baubleenhancements.items.ItemRegenAmulet;
import com.dalvolix.rin.baubleenhancements.proxy.ClientProxy;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.monster.EntityElderGuardian;
import net.minecraft.entity.monster.EntityEvoker;
import net.minecraft.entity.monster.EntityIllusionIllager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.MobEffects;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHand;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fml.client.event.ConfigChangedEvent;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class BaubleEnhancementsTest {
    /**
     * A new game is loaded for each test method, because JUnit makes a fresh instance per test.
     */
    private final ModLoader game = ModLoader.load(BaubleEnhancements.class);

    @AfterEach
    void restoreConfig() {
        ConfigHandler.regenStackSize = 40;
        ConfigHandler.orangeDropRate = 0.05;
        ConfigHandler.greenDropRate = 1.0;
        ConfigHandler.blueDropRate = 1.0;
    }

    private static IBaublesItemHandler baubles(EntityPlayer player) {
        return player.getCapability(BaublesCapabilities.CAPABILITY_BAUBLES, null);
    }

    /** Heals the player from 10 health by 2 and gives the health it ends with. */
    private static float healFromTen(EntityPlayer player) {
        // Starting every heal from 10 gives a common baseline. A plain heal of 2 ends at 12, so
        // any higher result is the canisters' boost.
        player.func_70606_j(10F);
        player.func_70691_i(2F);
        return player.func_110143_aJ();
    }

    /**
     * Spawns the entity, kills it with 1000 damage and collects the stacks of every item entity in
     * the world. It then removes those entities, so the next call counts only its own drops.
     */
    private List<ItemStack> dropsOnDeath(LivingEntity entity) {
        game.world.func_72838_d(entity);
        entity.func_70097_a(new DamageSource("generic"), 1000F);
        List<ItemStack> drops = new ArrayList<>();
        for (Object e : game.world.field_72996_f) {
            if (e instanceof EntityItem item) drops.add(item.func_92059_d());
        }
        game.world.field_72996_f.removeIf(e -> e instanceof EntityItem);
        return drops;
    }

    /**
     * Expects exactly one dropped stack, holding the given heart, with a count in the inclusive
     * range min to max.
     */
    private static void assertDrop(List<ItemStack> drops, Item heart, int min, int max) {
        assertEquals(1, drops.size());
        assertSame(heart, drops.get(0).func_77973_b());
        int count = drops.get(0).func_190916_E();
        assertTrue(count >= min && count <= max, "count " + count);
    }

    @Test
    void loadingRegistersItemsAndHandlersAndSyncsAChangedConfigOfThisMod() throws Exception {
        assertTrue(game.registry(Item.class).getValues().containsAll(List.of(Init.EMPTY_REGEN_CANISTER, Init.ORANGE_REGEN_HEART, Init.YELLOW_REGEN_HEART,
                Init.GREEN_REGEN_HEART, Init.BLUE_REGEN_HEART, Init.ORANGE_REGEN_CANISTER, Init.YELLOW_REGEN_CANISTER, Init.GREEN_REGEN_CANISTER,
                Init.BLUE_REGEN_CANISTER, Init.REGEN_NECKLACE)));
        // Exactly ten items are registered, so the mod registers nothing beyond the ones listed.
        assertEquals(10, game.registry(Item.class).getValues().size());
        assertTrue(MinecraftForge.EVENT_BUS.handlers().containsAll(List.of("CommonHandler.onPlayerHeal(LivingHealEvent)",
                "CommonHandler.onEntityDrop(LivingDropsEvent)", "Handler.onConfigChanged(OnConfigChangedEvent)")));
        assertInstanceOf(ClientProxy.class, BaubleEnhancements.proxy);
        assertSame(game.mods.get(RefStrings.MODID), BaubleEnhancements.INSTANCE);

        File file = new File(game.gameDir, "config/BaubleEnhancements.cfg");
        List<String> lines = Files.readAllLines(file.toPath());
        assertTrue(lines.contains("regenStackSize = 40"));
        // The file is edited on disk from 40 to 20. The value changes only when a change event
        // names this mod's id.
        lines.replaceAll(l -> l.equals("regenStackSize = 40") ? "regenStackSize = 20" : l);
        Files.write(file.toPath(), lines);
        MinecraftForge.EVENT_BUS.post(new ConfigChangedEvent.OnConfigChangedEvent("othermod"));
        assertEquals(40, ConfigHandler.regenStackSize);
        MinecraftForge.EVENT_BUS.post(new ConfigChangedEvent.OnConfigChangedEvent(RefStrings.MODID));
        assertEquals(20, ConfigHandler.regenStackSize);
    }

    @Test
    void wornCanistersMultiplyTheServerPlayersHealing() {
        // 40 orange canisters make the heal of 2 worth 3, so health goes from 10 to 13.
        baubles(game.player).setStackInSlot(0, new ItemStack(Init.ORANGE_REGEN_CANISTER, 40));
        assertEquals(13F, healFromTen(game.player));
    }

    @Test
    void eachTypeIsCappedApartAndOnlyServerPlayersAreAffected() {
        // 200 orange canisters give no more than their cap, and the 40 yellow canisters still add
        // their own share on top.
        baubles(game.player).setStackInSlot(0, new ItemStack(Init.ORANGE_REGEN_CANISTER, 200));
        baubles(game.player).setStackInSlot(3, new ItemStack(Init.YELLOW_REGEN_CANISTER, 40));
        assertEquals(17F, healFromTen(game.player)); // 2 x (1 + 2.0 capped + 0.5)

        baubles(game.clientPlayer).setStackInSlot(0, new ItemStack(Init.ORANGE_REGEN_CANISTER, 40));
        // The client player also wears 40 orange canisters but heals plainly, from 10 to 12.
        assertEquals(12F, healFromTen(game.clientPlayer));
    }

    @Test
    void sneakRightClickOpensTheAmuletWhoseCanistersCountTowardHealing() {
        // The current screen is cleared first, so the later check on it means something.
        Minecraft.func_71410_x().field_71462_r = null;
        ItemStack amulet = new ItemStack(Init.REGEN_NECKLACE);
        game.player.func_184611_a(EnumHand.OFF_HAND, amulet);
        game.clientPlayer.func_184611_a(EnumHand.OFF_HAND, new ItemStack(Init.REGEN_NECKLACE));
        game.player.func_70095_a(true);
        game.clientPlayer.func_70095_a(true);

        game.rightClick(EnumHand.OFF_HAND);
        ContainerAmulet container = assertInstanceOf(ContainerAmulet.class, game.player.field_71070_bA);
        // The server opens the container at once, but the client screen appears only after a tick.
        assertNull(Minecraft.func_71410_x().field_71462_r);
        game.tick();
        GuiAmulet gui = assertInstanceOf(GuiAmulet.class, Minecraft.func_71410_x().field_71462_r);
        gui.drawScreen(0, 0, 0F);
        assertTrue(gui.fontRenderer.drawnStrings.contains("Regen Amulet"));
        assertEquals(176, gui.mc.func_110434_K().boundTexture.getWidth());
        assertEquals(166, gui.mc.func_110434_K().boundTexture.getHeight());

        container.func_75139_a(0).func_75215_d(new ItemStack(Init.BLUE_REGEN_CANISTER, 40));
        // A second container on the same amulet starts from what the first one saved. After its
        // change the stack holds both slots: 8 yellow and 40 blue.
        new ContainerAmulet(amulet, game.player.field_71071_by, EnumHand.OFF_HAND).func_75139_a(1).func_75215_d(new ItemStack(Init.YELLOW_REGEN_CANISTER, 8));
        assertArrayEquals(new int[] { 0, 8, 0, 40 }, ((ItemRegenAmulet) Init.REGEN_NECKLACE).getHeartCount(amulet));

        baubles(game.player).setStackInSlot(0, amulet);
        // 40 blue and 8 yellow canisters make the heal of 2 worth 3.2, giving 13.2. The tolerance
        // covers float rounding.
        assertEquals(13.2F, healFromTen(game.player), 1e-4F);
    }

    @Test
    void rightClickWithoutSneakingOpensNothingAndTheContainerClosesOnceTheAmuletLeavesTheHand() {
        game.player.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(Init.REGEN_NECKLACE));
        // Without sneaking, the right-click opens no container.
        game.rightClick(game.player, EnumHand.MAIN_HAND);
        assertNull(game.player.field_71070_bA);

        game.player.func_70095_a(true);
        game.rightClick(game.player, EnumHand.MAIN_HAND);
        assertInstanceOf(ContainerAmulet.class, game.player.field_71070_bA);
        game.player.func_184611_a(EnumHand.MAIN_HAND, ItemStack.field_190927_a);
        // After the hand is emptied, one tick is enough for the container to close.
        game.tick();
        assertNull(game.player.field_71070_bA);
    }

    @Test
    void deathsDropRegenHeartsByKindOfEntity() {
        // Orange is set to 1.0, so the plain entity's heart is certain to drop.
        ConfigHandler.orangeDropRate = 1.0;
        // This anonymous entity overrides func_184222_aU to return false and drops a blue heart,
        // where a plain LivingEntity drops an orange one.
        LivingEntity boss = new LivingEntity(game.world) {
            @Override
            public boolean func_184222_aU() {
                return false;
            }
        };
        assertDrop(dropsOnDeath(boss), Init.BLUE_REGEN_HEART, 1, 2);
        assertDrop(dropsOnDeath(new EntityEvoker(game.world)), Init.YELLOW_REGEN_HEART, 1, 3);
        assertDrop(dropsOnDeath(new EntityIllusionIllager(game.world)), Init.YELLOW_REGEN_HEART, 1, 3);
        assertDrop(dropsOnDeath(new EntityElderGuardian(game.world)), Init.GREEN_REGEN_HEART, 1, 3);
        assertDrop(dropsOnDeath(new LivingEntity(game.world)), Init.ORANGE_REGEN_HEART, 1, 2);
    }

    @Test
    void eachHeartDropsAtItsOwnConfiguredChance() {
        // With orange and blue at 0, those two entities drop nothing, while the elder guardian's
        // green heart still drops at 1.0. Each heart follows its own rate.
        ConfigHandler.orangeDropRate = 0.0;
        ConfigHandler.blueDropRate = 0.0;
        ConfigHandler.greenDropRate = 1.0;
        assertEquals(List.of(), dropsOnDeath(new LivingEntity(game.world)));
        assertEquals(List.of(), dropsOnDeath(new LivingEntity(game.world) {
            @Override
            public boolean func_184222_aU() {
                return false;
            }
        }));
        assertDrop(dropsOnDeath(new EntityElderGuardian(game.world)), Init.GREEN_REGEN_HEART, 1, 3);
    }

    @Test
    void eatingARegenHeartGivesRegenerationThatHealsThroughTheCanistersAndUsesItUp() {
        game.player.func_70606_j(4F);
        // 24 orange canisters are worn, so the effect's healing is boosted as well.
        baubles(game.player).setStackInSlot(0, new ItemStack(Init.ORANGE_REGEN_CANISTER, 24));
        game.player.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(Init.YELLOW_REGEN_HEART, 2));
        game.clientPlayer.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(Init.YELLOW_REGEN_HEART, 2));
        // Eating takes 30 ticks: after 29 there is no effect yet, and on the 30th tick it starts.
        game.rightClick(EnumHand.MAIN_HAND);
        for (int i = 0; i < 29; i++) game.tick();
        assertNull(game.player.func_70660_b(MobEffects.field_76428_l));

        game.tick();
        PotionEffect effect = game.player.func_70660_b(MobEffects.field_76428_l);
        // The yellow heart gives 100 ticks at amplifier 1, and one of the two hearts is used up.
        assertEquals(100, effect.func_76459_b());
        assertEquals(1, effect.func_76458_c());
        assertEquals(1, game.player.func_184586_b(EnumHand.MAIN_HAND).func_190916_E());
        // The client player holds hearts too, but gets no effect.
        assertNull(game.clientPlayer.func_70660_b(MobEffects.field_76428_l));

        for (int i = 0; i < 100; i++) game.tick();
        assertNull(game.player.func_70660_b(MobEffects.field_76428_l));
        // Over the 100 ticks health climbs from 4 to 9.2.
        assertEquals(4F + 4 * 1.3F, game.player.func_110143_aJ(), 1e-4, "1 x 1.3 every 25 ticks");
    }

    @Test
    void aCreativePlayerKeepsTheHeart() {
        // In creative mode the orange heart's effect lasts 50 ticks and both hearts stay in the
        // hand.
        game.player.field_71075_bZ.field_75098_d = true;
        game.player.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(Init.ORANGE_REGEN_HEART, 2));
        game.rightClick(game.player, EnumHand.MAIN_HAND);
        for (int i = 0; i < 30; i++) game.tick();
        assertEquals(50, game.player.func_70660_b(MobEffects.field_76428_l).func_76459_b());
        assertEquals(2, game.player.func_184586_b(EnumHand.MAIN_HAND).func_190916_E());
    }
}
