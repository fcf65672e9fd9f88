/*
 * Necklace bauble that opens the amulet screen on a qualifying right-click and reads a
 * "regen_amount" int array from its stack tag. Its slot type is read from
 * ConfigHandler.regenCanisterBaubleType on every call instead of being stored. The stack size is
 * fixed at 1, so each necklace keeps its own tag data.
 */
package com.dalvolix.rin.baubleenhancements.items;

import baubles.api.BaubleType;
import baubles.api.IBauble;

import com.dalvolix.rin.baubleenhancements.BaubleEnhancements;
import com.dalvolix.rin.baubleenhancements.handler.ConfigHandler;
import com.dalvolix.rin.baubleenhancements.util.BHCGuiHandler;
import com.dalvolix.rin.baubleenhancements.util.RegenType;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;

public class ItemRegenAmulet extends BaseItem implements IBauble {

    public ItemRegenAmulet() {
        super("regen_necklace");
        this.setMaxStackSize(1);
    }

    public BaubleType getBaubleType(ItemStack itemstack) {
        return ConfigHandler.regenCanisterBaubleType;
    }

    @Override
    public ActionResult<ItemStack> onItemRightClick(World worldIn, EntityPlayer playerIn, EnumHand handIn) {
        // The screen opens only when func_70093_af holds for the player. Otherwise the click falls
        // through to the default Item behaviour.
        if(playerIn.func_70093_af()) {
            ItemStack stack = playerIn.func_184586_b(handIn);
            // openGui runs only where field_72995_K is false. The hand's ordinal goes in the x
            // argument so BHCGuiHandler can look up the held stack again.
            if (!worldIn.field_72995_K)
                playerIn.openGui(BaubleEnhancements.INSTANCE, BHCGuiHandler.AMULET_GUI, worldIn, handIn.ordinal(), 0, 0);
            // SUCCESS is returned on both sides, and the held stack is passed back unchanged.
            return new ActionResult<ItemStack>(EnumActionResult.SUCCESS, stack);
        }
        return super.onItemRightClick(worldIn, playerIn, handIn);
    }

    public int[] getHeartCount(ItemStack stack)
    {
        if(stack.func_77942_o())
        {
            NBTTagCompound nbt = stack.func_77978_p();
            // 11 is the NBT tag type id for int arrays
            if(nbt.func_150297_b("regen_amount", 11))
                return nbt.func_74759_k("regen_amount");
        }
        // With no tag, or no int-array entry under that key, this returns a zeroed array with one
        // slot per RegenType (four zeros with the current constants). The new array is not written
        // back to the stack.
        return new int[RegenType.values().length];
    }

}
