/*
 * Provides a shared, reusable item stack constant whose damage value is the ore dictionary
 * wildcard.
 */
package com.Dalvolix.Rin.theeightfabledblades.util;

import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraftforge.oredict.OreDictionary;

public class StackHelper {


    /**
     * Wildcard damage lets recipe and ore dictionary matching accept this block at any metadata.
     */
    public static final ItemStack anyStone = new ItemStack(Blocks.field_150348_b, 1, OreDictionary.WILDCARD_VALUE);

}
