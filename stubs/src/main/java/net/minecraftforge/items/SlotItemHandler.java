// Stand-in for Forge's class net.minecraftforge.items.SlotItemHandler: a container slot over a slot of an IItemHandler.
package net.minecraftforge.items;

import net.minecraft.item.ItemStack;
import net.minecraft.inventory.Slot;

public class SlotItemHandler extends Slot {
    private final IItemHandler itemHandler;
    private final int index;

    public SlotItemHandler(IItemHandler itemHandler, int index, int xPosition, int yPosition) {
        super(null, index, xPosition, yPosition);
        this.itemHandler = itemHandler;
        this.index = index;
    }

    @Override
    public void func_75215_d(ItemStack stack) {
        ((IItemHandlerModifiable) itemHandler).setStackInSlot(index, stack);
        onSlotChanged();
    }
}
