// Stand-in for Forge's interface net.minecraftforge.items.IItemHandlerModifiable: slots whose stacks may be set outright.
package net.minecraftforge.items;

import net.minecraft.item.ItemStack;

public interface IItemHandlerModifiable extends IItemHandler {
    void setStackInSlot(int slot, ItemStack stack);
}
