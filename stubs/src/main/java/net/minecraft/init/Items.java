// Stand-in for Minecraft's class net.minecraft.init.Items.
package net.minecraft.init;

import net.minecraft.item.Item;
import net.minecraft.item.ItemEnchantedBook;
import net.minecraft.util.ResourceLocation;

public class Items {
    /** The item of an empty stack. */
    public static final Item field_190931_a = new Item().setRegistryName(new ResourceLocation("air"));
    public static final Item field_151134_bR = new ItemEnchantedBook().setRegistryName(new ResourceLocation("enchanted_book"));
}
