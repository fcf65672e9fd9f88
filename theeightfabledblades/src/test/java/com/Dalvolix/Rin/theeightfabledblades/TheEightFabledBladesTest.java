/*
 * Loads the mod through the test ModLoader and checks three things. First, what start-up leaves
 * behind: proxy, config, registries, creative tab, capability and network messages. Second, that a
 * blade's capability state survives writing and reading the stack. Third, the key round trip that
 * moves the held blade's mode and sign on the server and on the client's copy. Each test loads
 * afresh, but the blades are static and made once a process, so every load shares the same Item
 * objects. The helpers build a game whose two players hold the same blade as separate stacks, and
 * a press that only a tick delivers.
 */
package com.Dalvolix.Rin.theeightfabledblades;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.Dalvolix.Rin.theeightfabledblades.capabilities.FabledCapabilitiesProvider;
import com.Dalvolix.Rin.theeightfabledblades.capabilities.IFabledCapabilities;
import com.Dalvolix.Rin.theeightfabledblades.config.TEFBConfig;
import com.Dalvolix.Rin.theeightfabledblades.creativetabs.TEFBCTS;
import com.Dalvolix.Rin.theeightfabledblades.init.Swords;
import com.Dalvolix.Rin.theeightfabledblades.interfaces.IFabledProperties;
import com.Dalvolix.Rin.theeightfabledblades.network.PacketHandler;
import com.Dalvolix.Rin.theeightfabledblades.network.message.MsgIncrementSwordModeClient;
import com.Dalvolix.Rin.theeightfabledblades.network.message.MsgNewIncrementSwordMode;
import com.Dalvolix.Rin.theeightfabledblades.potion.PotionLoader;
import com.Dalvolix.Rin.theeightfabledblades.proxy.ClientProxy;
import com.Dalvolix.Rin.theeightfabledblades.proxy.CommonProxy;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.Potion;
import net.minecraft.util.EnumHand;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.registries.IForgeRegistryEntry;
import org.junit.jupiter.api.Test;

class TheEightFabledBladesTest {
    /** The keyboard codes of the switch keys: R switches the mode, G the sign. */
    static final int MODE_KEY = 19, SIGN_KEY = 34;

    /**
     * Collects the path of each entry's registry name in iteration order, so comparing with a list
     * also checks the order of registration. An entry that is not a registry entry fails the cast.
     */
    static List<String> names(Iterable<?> entries) {
        List<String> names = new ArrayList<>();
        for (Object o : entries) names.add(((IForgeRegistryEntry<?>) o).getRegistryName().func_110623_a());
        return names;
    }

    @Test
    void startsThroughTheClientProxyReadingTheConfigFile() throws Exception {
        // A fresh game folder whose config sets only two of the values, so the others must come
        // from the defaults and be written back to the file.
        File dir = Files.createTempDirectory("game").toFile();
        File config = new File(dir, "config/theeightfabledblades.cfg");
        config.getParentFile().mkdirs();
        Files.writeString(config.toPath(), "lunarEdgeCooldown = 77\nHPdoesProcTogether = true\n");

        // Loaded as a client, so the proxy must be the ClientProxy.
        ModLoader game = ModLoader.load(Side.CLIENT, dir, TheEightFabledBlades.class);

        assertInstanceOf(ClientProxy.class, TheEightFabledBlades.proxy);
        assertSame(game.mods.get(TheEightFabledBlades.MOD_ID), TheEightFabledBlades.modInstance);
        assertEquals(77, TEFBConfig.lunarEdgeCooldown);
        assertTrue(TEFBConfig.HPdoesProcTogether);
        assertEquals(600, TEFBConfig.lunarEdgeDuration);
        assertTrue(Files.readString(config.toPath()).contains("lunarEdgeDuration = 600"), "the defaults are written to the file");

        // Exactly the six blades, in the order TEFBMis lists them; no other item is registered.
        assertEquals(List.of("haymaker", "shieldbreaker", "arrowslasher", "inscrutablephenomenon", "lunaredge", "heartpiercer"), names(game.registry(Item.class).getValues()));
        assertEquals(TheEightFabledBlades.MOD_ID, TEFBCTS.main.func_78013_b());
        // the blades are made once a process, so they hold the tab of the first game loaded
        assertEquals(TEFBCTS.main.func_78013_b(), Swords.lunaredge.func_77640_w().func_78013_b());
        // The icon was swapped from the empty stack to a Haymaker at init.
        assertSame(Swords.haymaker, TEFBCTS.main.func_78016_d().func_77973_b());
        assertTrue(TEFBCTS.main.func_78016_d().hasCapability(FabledCapabilitiesProvider.FABLED_BLADES, null), "the icon's durability bar reads it");
        assertEquals(List.of("interference", "confound", "heartpierced", "vision_less", "armorpierced", "shattered_hope", "lunar_attunement", "crippled", "annihilation", "floating"), names(game.registry(Potion.class).getValues()));
        // Floating is the tenth and last potion registered.
        assertSame(PotionLoader.INSTANCE.FLOATING, game.registry(Potion.class).getValues().toArray()[9]);

        assertNotNull(FabledCapabilitiesProvider.FABLED_BLADES);
        assertTrue(new ItemStack(Swords.heartpiercer).hasCapability(FabledCapabilitiesProvider.FABLED_BLADES, null));
        // 39 messages in all. The indices below depend on registration order, so adding a message
        // before one of them shifts it.
        assertEquals(39, PacketHandler.INSTANCE.handledOn(Side.SERVER).size() + PacketHandler.INSTANCE.handledOn(Side.CLIENT).size());
        assertEquals(MsgNewIncrementSwordMode.class, PacketHandler.INSTANCE.handledOn(Side.SERVER).get(7));
        assertEquals(MsgIncrementSwordModeClient.class, PacketHandler.INSTANCE.handledOn(Side.CLIENT).get(8));

        // A second load as a dedicated server replaces the static proxy, so the proxy read
        // afterwards is a CommonProxy.
        ModLoader server = ModLoader.load(Side.SERVER, Files.createTempDirectory("server").toFile(), TheEightFabledBlades.class);
        assertEquals(CommonProxy.class, TheEightFabledBlades.proxy.getClass());
        // The held Haymaker is ticked with the player, which needs the capability on the server
        // side.
        server.player.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(Swords.haymaker));
        assertDoesNotThrow(server::tick, "a dedicated server's blade has its capability");
    }

    @Test
    void aBladesStateLivesInItsCapabilityAndSurvivesSaving() {
        ModLoader.load(TheEightFabledBlades.class);
        ItemStack stack = new ItemStack(Swords.lunaredge);
        IFabledProperties blade = (IFabledProperties) Swords.lunaredge;
        blade.capSetSwordMode(stack, 3);
        blade.capSetSwordSign(stack, 2);
        // The counter starts at 0, so 0 + 500 clamped to 0..18200 gives 500.
        blade.capOperateAC(stack, 500, 18200);
        // The default capSetAwakened does not use the player, so null is passed.
        blade.capSetAwakened(stack, true, null);
        blade.capSetAwakenedEnergy(1500, stack);
        blade.setSkillDuration(stack, 40);
        blade.setUsingSign(stack, true);
        // IFabledProperties has no lunar damage setter, so the value is set on the capability
        // itself.
        stack.getCapability(FabledCapabilitiesProvider.FABLED_BLADES, null).setLunarDamage(2.5);

        NBTTagCompound saved = stack.func_77955_b(new NBTTagCompound());
        ItemStack loaded = new ItemStack(saved);

        assertEquals(0, blade.capGetSwordMode(new ItemStack(Swords.lunaredge)), "a new blade starts afresh");
        IFabledCapabilities cap = loaded.getCapability(FabledCapabilitiesProvider.FABLED_BLADES, null);
        assertEquals(3, blade.capGetSwordMode(loaded));
        assertEquals(2, blade.capGetSwordSign(loaded));
        assertEquals(500, blade.capGetAwakeningCounter(loaded));
        assertTrue(blade.capIsAwakened(loaded));
        assertEquals(1500, cap.getRemainingEnergy());
        assertEquals(40, blade.getSkillRemainingDuration(loaded));
        assertTrue(blade.isUsingSign(loaded));
        assertEquals(2.5, blade.getLunarDamage(loaded));
        // Writing the loaded stack again gives the same tag, so the round trip loses and adds
        // nothing.
        assertEquals(saved, loaded.func_77955_b(new NBTTagCompound()));
    }

    /**
     * The blade comes through a supplier so Swords is only read once the mod has loaded. Each
     * player gets its own stack, so the server's and the client's capabilities can be compared.
     */
    static ModLoader holding(java.util.function.Supplier<Item> bladeOnceLoaded) {
        ModLoader game = ModLoader.load(TheEightFabledBlades.class);
        Item blade = bladeOnceLoaded.get();
        game.player.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(blade));
        game.clientPlayer.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(blade));
        return game;
    }

    /** The mode on the server's stack and on the client's copy. */
    static List<Integer> modes(ModLoader game, IFabledProperties blade) {
        return List.of(blade.capGetSwordMode(game.player.func_184614_ca()), blade.capGetSwordMode(game.clientPlayer.func_184614_ca()));
    }

    static List<Integer> signs(ModLoader game, IFabledProperties blade) {
        return List.of(blade.capGetSwordSign(game.player.func_184614_ca()), blade.capGetSwordSign(game.clientPlayer.func_184614_ca()));
    }

    /**
     * pressKey only queues the press. The tick then delivers the key event and carries both the
     * request and the reply.
     */
    static void press(ModLoader game, int key) {
        Minecraft.func_71410_x().pressKey(key);
        game.tick();
    }

    @Test
    void theSwitchKeysMoveTheHeldBladesModeAndSignOnTheServerAndTheClientFollows() {
        ModLoader game = holding(() -> Swords.haymaker);
        IFabledProperties blade = (IFabledProperties) Swords.haymaker;

        Minecraft.func_71410_x().pressKey(MODE_KEY);
        assertEquals(List.of(0, 0), modes(game, blade), "the request arrives after the tick");
        game.tick();
        assertEquals(List.of(2, 2), modes(game, blade), "from no mode straight to the second");
        press(game, MODE_KEY);
        assertEquals(List.of(3, 3), modes(game, blade));
        press(game, MODE_KEY);
        assertEquals(List.of(1, 1), modes(game, blade), "after the highest, back to the first");

        // The sign follows the same path with 2 as its highest: from 0 to 2, then round to 1.
        press(game, SIGN_KEY);
        assertEquals(List.of(2, 2), signs(game, blade));
        press(game, SIGN_KEY);
        assertEquals(List.of(1, 1), signs(game, blade));
    }

    @Test
    void aSwitchTheBladeRefusesOrWithoutABladeInTheClientsHandChangesNothing() {
        ModLoader game = holding(() -> Swords.lunaredge);
        IFabledProperties blade = (IFabledProperties) Swords.lunaredge;
        game.world.func_72877_b(18000);
        // Sign 2 on both copies is the state in which the Lunar Edge refuses both switches.
        blade.capSetSwordSign(game.player.func_184614_ca(), 2);
        blade.capSetSwordSign(game.clientPlayer.func_184614_ca(), 2);

        press(game, MODE_KEY);
        assertEquals(List.of(0, 0), modes(game, blade), "the Lunar Edge keeps its mode while its sign is 2");
        press(game, SIGN_KEY);
        assertEquals(List.of(2, 2), signs(game, blade), "and its sign below mode 3");

        // With the client's hand empty, the key handler sends nothing.
        game.clientPlayer.func_184611_a(EnumHand.MAIN_HAND, ItemStack.field_190927_a);
        // Sign 1 on the server stack takes away the refusal, so the unchanged mode can come only
        // from the empty client hand.
        blade.capSetSwordSign(game.player.func_184614_ca(), 1);
        press(game, MODE_KEY);
        assertEquals(0, blade.capGetSwordMode(game.player.func_184614_ca()));
    }
}
