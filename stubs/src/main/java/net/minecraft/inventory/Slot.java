// Stand-in for Minecraft's class net.minecraft.inventory.Slot: one slot of an inventory, as a container shows it.
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;

public class Slot {
    private final IInventory inventory;
    private final int slotIndex;
    public int field_75222_d;
    public int field_75223_e;
    public int field_75221_f;

    public Slot(IInventory inventory, int index, int xPosition, int yPosition) {
        this.inventory = inventory;
        this.slotIndex = index;
        this.field_75223_e = xPosition;
        this.field_75221_f = yPosition;
    }

    /** Puts the stack in the slot; the slot is told of the change. */
    public void func_75215_d(ItemStack stack) {
        inventory.func_70299_a(slotIndex, stack);
        onSlotChanged();
    }

    public void onSlotChanged() {
    }

    /** Whether the stack may be put in the slot. */
    public boolean isItemValid(ItemStack stack) {
        return true;
    }
}
