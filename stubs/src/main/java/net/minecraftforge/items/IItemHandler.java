// Stand-in for Forge's interface net.minecraftforge.items.IItemHandler: numbered slots of stacks.
package net.minecraftforge.items;

import net.minecraft.item.ItemStack;

public interface IItemHandler {
    int getSlots();

    ItemStack getStackInSlot(int slot);
}
