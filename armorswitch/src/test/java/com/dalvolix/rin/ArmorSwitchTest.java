/*
 * Tests ArmorSwitch in a loaded game that has a server player and a client player. A held
 * chestplate trades places with the worn one and plays the material's sound only on the server. An
 * empty chest slot, a fake player or a plain item cause no change and no sound.
 */
package com.dalvolix.rin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ArmorItem;
import net.minecraft.item.IArmorMaterial;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.World;
import net.minecraftforge.common.util.FakePlayer;
import net.minecraftforge.fml.ModLoader;
import org.junit.jupiter.api.Test;

class ArmorSwitchTest {
    private final SoundEvent equipIron = new SoundEvent(new ResourceLocation("item.armor.equip_iron"));
    /**
     * The lambda material returns equipIron as its sound, so the played sound can be compared by
     * identity.
     */
    private final IArmorMaterial iron = () -> equipIron;
    private final Item ironChestplate = new ArmorItem(iron, EquipmentSlotType.CHEST, new Item.Properties());
    /**
     * JUnit makes a new test instance for each method, so each test gets its own freshly loaded
     * game.
     */
    private final ModLoader game = ModLoader.load(ArmorSwitch.class);

    private static void dress(EntityPlayer p, ItemStack worn, EnumHand hand, ItemStack held) {
        p.func_184201_a(EquipmentSlotType.CHEST, worn);
        p.func_184611_a(hand, held);
    }

    @Test
    void rightClickWithArmourSwapsItWithTheWornPieceAndPlaysItsSound() {
        ItemStack worn = new ItemStack(ironChestplate), held = new ItemStack(ironChestplate);
        dress(game.player, worn, EnumHand.OFF_HAND, held);
        // The client player is dressed the same way, so the assertions can show that the client
        // side is left alone.
        ItemStack clientWorn = new ItemStack(ironChestplate), clientHeld = new ItemStack(ironChestplate);
        dress(game.clientPlayer, clientWorn, EnumHand.OFF_HAND, clientHeld);
        // The block position floors 3.2 to 3 and -7.5 to -8, and the sound sits at the block's
        // centre, which gives x 3.5 and z -7.5 below.
        game.player.func_70107_b(3.2, 64, -7.5);

        game.rightClick(EnumHand.OFF_HAND);

        // Same-instance checks prove that the stacks themselves moved and were not replaced by
        // copies.
        assertSame(held, game.player.func_184582_a(EquipmentSlotType.CHEST));
        assertSame(worn, game.player.func_184586_b(EnumHand.OFF_HAND));
        assertEquals(1, game.world.playedSounds.size());
        World.PlayedSound sound = game.world.playedSounds.get(0);
        assertSame(equipIron, sound.sound());
        assertEquals(3.5, sound.x());
        assertEquals(-7.5, sound.z());
        assertSame(clientWorn, game.clientPlayer.func_184582_a(EquipmentSlotType.CHEST));
        assertSame(clientHeld, game.clientPlayer.func_184586_b(EnumHand.OFF_HAND));
        assertTrue(game.clientWorld.playedSounds.isEmpty());
    }

    @Test
    void nothingIsSwappedWithoutAWornPieceForAFakePlayerOrForAHeldPlainItem() {
        ItemStack held = new ItemStack(ironChestplate);
        // With the chest slot empty the handler returns before it touches anything, so the
        // chestplate stays in the main hand.
        dress(game.player, ItemStack.field_190927_a, EnumHand.MAIN_HAND, held);
        game.rightClick(EnumHand.MAIN_HAND);
        assertSame(held, game.player.func_184614_ca());
        assertTrue(game.player.func_184582_a(EquipmentSlotType.CHEST).func_190926_b());

        // A fake player that wears one chestplate and holds another is filtered out, so its worn
        // piece stays where it is.
        FakePlayer fake = new FakePlayer(game.world);
        ItemStack worn = new ItemStack(ironChestplate);
        dress(fake, worn, EnumHand.MAIN_HAND, held);
        ModLoader.rightClick(fake, EnumHand.MAIN_HAND);
        assertSame(worn, fake.func_184582_a(EquipmentSlotType.CHEST));

        // a plain item belongs in the main hand: held in the off hand it must not trade places with the main hand's stack
        ItemStack sword = new ItemStack(new Item()), stick = new ItemStack(new Item());
        dress(game.player, worn, EnumHand.MAIN_HAND, sword);
        game.player.func_184611_a(EnumHand.OFF_HAND, stick);
        game.rightClick(EnumHand.OFF_HAND);
        assertSame(sword, game.player.func_184614_ca());
        assertSame(stick, game.player.func_184592_cb());
        // None of the three clicks reached the swap, so no sound was played at any point in this
        // test.
        assertTrue(game.world.playedSounds.isEmpty());
    }
}
