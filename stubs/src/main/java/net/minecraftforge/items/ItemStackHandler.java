// Stand-in for Forge's class net.minecraftforge.items.ItemStackHandler: a fixed number of slots, saved to and read from a compound.
package net.minecraftforge.items;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.NonNullList;

public class ItemStackHandler implements IItemHandlerModifiable {
    protected NonNullList<ItemStack> stacks;

    public ItemStackHandler(int size) {
        stacks = NonNullList.func_191197_a(size, ItemStack.field_190927_a);
    }

    public int getSlots() {
        return stacks.size();
    }

    public ItemStack getStackInSlot(int slot) {
        return stacks.get(slot);
    }

    public void setStackInSlot(int slot, ItemStack stack) {
        stacks.set(slot, stack);
    }

    /** The non-empty stacks under "Items", each with its "Slot", and the slot count under "Size". */
    public NBTTagCompound serializeNBT() {
        NBTTagList items = new NBTTagList();
        for (int i = 0; i < stacks.size(); i++) {
            if (stacks.get(i).func_190926_b()) continue;
            NBTTagCompound item = new NBTTagCompound();
            item.func_74768_a("Slot", i);
            stacks.get(i).func_77955_b(item);
            items.func_74742_a(item);
        }
        NBTTagCompound nbt = new NBTTagCompound();
        nbt.func_74782_a("Items", items);
        nbt.func_74768_a("Size", stacks.size());
        return nbt;
    }

    /** Reads back what serializeNBT wrote; a saved size replaces the slot count. */
    public void deserializeNBT(NBTTagCompound nbt) {
        if (nbt.func_150297_b("Size", 3)) stacks = NonNullList.func_191197_a(nbt.func_74762_e("Size"), ItemStack.field_190927_a);
        NBTTagList items = nbt.func_150295_c("Items", 10);
        for (int i = 0; i < items.func_74745_c(); i++) {
            NBTTagCompound item = items.func_150305_b(i);
            int slot = item.func_74762_e("Slot");
            if (slot >= 0 && slot < stacks.size()) stacks.set(slot, new ItemStack(item));
        }
    }
}
