/*
 * Keeps an ItemStackHandler's contents in an ItemStack's tag under one key, so an item can carry
 * its own inventory.
 */
package com.dalvolix.rin.baubleenhancements.util;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.items.ItemStackHandler;

public class InventoryUtil {

    private static final String ITEMLIST = "baubleenhancements_itemlist";


    public static ItemStackHandler createVirtualInventory(int slots, ItemStack stack)
    {
        ItemStackHandler handler = new ItemStackHandler(slots);
        // A stack with no tag is read through a new, empty compound instead.
        NBTTagCompound nbt = stack.func_77942_o() ? stack.func_77978_p() : new NBTTagCompound();
        handler.deserializeNBT(nbt.func_74775_l(ITEMLIST));
        return handler;
    }

    public static void serializeInventory(ItemStackHandler itemHandler, ItemStack stack)
    {
        // Other tag entries stay as they are, and only the ITEMLIST entry is replaced. Passing the
        // compound to func_77982_d at the end matters when a new compound was created here.
        NBTTagCompound nbt = stack.func_77942_o() ? stack.func_77978_p() : new NBTTagCompound();
        nbt.func_74782_a(ITEMLIST, itemHandler.serializeNBT());
        stack.func_77982_d(nbt);
    }

}
