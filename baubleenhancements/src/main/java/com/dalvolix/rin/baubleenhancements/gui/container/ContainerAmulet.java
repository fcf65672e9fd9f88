/*
 * Builds the amulet's container: four canister-only slots backed by a handler read from the amulet
 * stack, then the player's 27 main inventory slots and 9 hotbar slots. Every change to an amulet
 * slot calls save. The container stays usable only while the very same amulet stack is in the hand
 * it was opened from.
 */
package com.dalvolix.rin.baubleenhancements.gui.container;

import com.dalvolix.rin.baubleenhancements.items.BaseRegenCanister;
import com.dalvolix.rin.baubleenhancements.util.InventoryUtil;
import com.dalvolix.rin.baubleenhancements.util.RegenType;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.items.SlotItemHandler;

/**
 * The regen amulet's own inventory of regen canisters, kept on the amulet stack. Each change writes
 * the inventory back to the stack together with the canister count per RegenType (by ordinal) as
 * the int array "regen_amount", which ItemRegenAmulet.getHeartCount reads.
 */
public class ContainerAmulet extends Container {

	public static final int SLOTS = 4;

	private final ItemStack amulet;
	private final EnumHand hand;
	private final ItemStackHandler handler;

	public ContainerAmulet(ItemStack amulet, InventoryPlayer playerInventory, EnumHand hand)
	{
		this.amulet = amulet;
		this.hand = hand;
		// The handler starts from the inventory stored on the amulet, so a second container opened
		// on the same stack sees what an earlier one saved.
		this.handler = InventoryUtil.createVirtualInventory(SLOTS, amulet);
		for(int i = 0; i < SLOTS; i++)
		{
			// Container slots 0 to 3 belong to the amulet and sit 18 pixels apart from x 53. The
			// player's slots follow from container index 4.
			this.func_75146_a(new SlotItemHandler(this.handler, i, 53 + i * 18, 47)
			{
				@Override
				public boolean isItemValid(ItemStack stack)
				{
					return stack.func_77973_b() instanceof BaseRegenCanister;
				}

				@Override
				public void onSlotChanged()
				{
					ContainerAmulet.this.save();
				}
			});
		}
		for(int row = 0; row < 3; row++)
		{
			for(int col = 0; col < 9; col++)
			{
				// Inventory indices 9 to 35 form the main grid, three rows at y 84, 102 and 120.
				// The hotbar's indices 0 to 8 come after them at y 142.
				this.func_75146_a(new Slot(playerInventory, col + row * 9 + 9, 8 + col * 18, 84 + row * 18));
			}
		}
		for(int col = 0; col < 9; col++)
		{
			this.func_75146_a(new Slot(playerInventory, col, 8 + col * 18, 142));
		}
	}

	private void save()
	{
		int[] counts = new int[RegenType.values().length];
		for(int i = 0; i < this.handler.getSlots(); i++)
		{
			ItemStack stack = this.handler.getStackInSlot(i);
			if(stack.func_77973_b() instanceof BaseRegenCanister)
			{
				// Stacks of the same type add up. For example, 40 blue canisters in slot 0 and 8
				// yellow in slot 1 give {0, 8, 0, 40}.
				counts[((BaseRegenCanister) stack.func_77973_b()).type.ordinal()] += stack.func_190916_E();
			}
		}
		InventoryUtil.serializeInventory(this.handler, this.amulet);
		this.amulet.func_77978_p().func_74783_a("regen_amount", counts);
	}

	@Override
	public boolean canInteractWith(EntityPlayer playerIn)
	{
		// Compares by reference, so the container closes once that exact stack is no longer in the
		// original hand, including when the hand is emptied.
		return playerIn.func_184586_b(this.hand) == this.amulet;
	}
}
