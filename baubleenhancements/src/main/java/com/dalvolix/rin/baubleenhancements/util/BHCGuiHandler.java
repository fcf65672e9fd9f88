/*
 * Builds the pieces Forge asks for when a GUI is opened by ID. The server side gets a
 * ContainerAmulet. The client side gets a GuiAmulet wrapping its own ContainerAmulet over the same
 * held stack and player inventory. The x coordinate carries the hand ordinal, as ItemRegenAmulet
 * sends it. Only AMULET_GUI has a case, so any other ID gives null on both sides.
 */
package com.dalvolix.rin.baubleenhancements.util;

import com.dalvolix.rin.baubleenhancements.gui.GuiAmulet;
import com.dalvolix.rin.baubleenhancements.gui.container.ContainerAmulet;

import javax.annotation.Nullable;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.IGuiHandler;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class BHCGuiHandler implements IGuiHandler {

    public static final int AMULET_GUI  = 0;
    public static final int BODY_GUI  = 2;
    public static final int BELT_GUI  = 3;
    public static final int D_GUI  = 4;

    @Nullable
    @Override
    public Object getServerGuiElement(int ID, EntityPlayer player, World world, int handIndex, int unused, int unused1) {
        // handIndex must be a valid EnumHand ordinal. Any other value throws
        // ArrayIndexOutOfBoundsException before the ID is checked.
        EnumHand hand = EnumHand.values()[handIndex];
        switch (ID)
        {
            case AMULET_GUI:
                return new ContainerAmulet(player.func_184586_b(hand), player.field_71071_by, hand);

        }
        return null;
    }

    @SideOnly(Side.CLIENT)
    @Nullable
    @Override
    public Object getClientGuiElement(int ID, EntityPlayer player, World world, int handIndex, int unused, int unused1) {

        EnumHand hand = EnumHand.values()[handIndex];
        switch (ID)
        {
            case AMULET_GUI:
                return new GuiAmulet(new ContainerAmulet(player.func_184586_b(hand), player.field_71071_by, hand));
        }
        return null;
    }
}
