// Stand-in for Minecraft's class net.minecraft.inventory.Container: the slots a player has open on the server.
package net.minecraft.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;

public abstract class Container {
    public final List<Slot> field_75151_b = new ArrayList<>();

    protected Slot func_75146_a(Slot slot) {
        slot.field_75222_d = field_75151_b.size();
        field_75151_b.add(slot);
        return slot;
    }

    public Slot func_75139_a(int slotId) {
        return field_75151_b.get(slotId);
    }

    /** Whether the player may keep the container open; the server closes it when not. */
    public abstract boolean canInteractWith(EntityPlayer playerIn);
}
