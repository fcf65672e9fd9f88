// Stand-in for Forge's class net.minecraftforge.event.entity.player.PlayerInteractEvent.
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.util.Hand;
import net.minecraft.world.World;
import net.minecraftforge.fml.LogicalSide;
import net.minecraftforge.fml.common.eventhandler.Cancelable;

public class PlayerInteractEvent extends PlayerEvent {
    private final EnumHand hand;

    public PlayerInteractEvent(EntityPlayer player, EnumHand hand) {
        super(player);
        this.hand = hand;
    }

    /**
     * Maps by ordinal, so EnumHand and Hand must list their hands in one order; Forge returns the
     * stored hand as is.
     */
    public Hand getHand() {
        return Hand.values()[hand.ordinal()];
    }

    public ItemStack getItemStack() {
        return entityPlayer.func_184586_b(hand);
    }

    public World getWorld() {
        return entityPlayer.field_70170_p;
    }

    public LogicalSide getSide() {
        return getWorld().field_72995_K ? LogicalSide.CLIENT : LogicalSide.SERVER;
    }

    /** Fired on each side when a player right-clicks with an item; cancelled, the item is not used. */
    @Cancelable
    public static class RightClickItem extends PlayerInteractEvent {
        public RightClickItem(EntityPlayer player, EnumHand hand) {
            super(player, hand);
        }
    }
}
