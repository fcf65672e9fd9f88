/*
 * Asks the server to give the sword in one inventory slot a new mode. The index, the mode and a
 * flag travel as two ints and a boolean, nine bytes in all. The handler looks up the stack and
 * lets an IFabledProperties item refuse the change through onAlterSwordMode. If the change goes
 * ahead, it stores the mode with capSetSwordMode and answers the sender with a
 * MsgSpecificAlterSwordModeClient that carries the same index and mode.
 */
package com.Dalvolix.Rin.theeightfabledblades.network.message;

import com.Dalvolix.Rin.theeightfabledblades.interfaces.IFabledProperties;

import io.netty.buffer.ByteBuf;

import java.util.List;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class MsgSpecificAlterSwordMode implements IMessage, IMessageHandler<MsgSpecificAlterSwordMode, IMessage> {
    int index;
    int mode;
    boolean shouldCall;
    public MsgSpecificAlterSwordMode() {}
    public MsgSpecificAlterSwordMode(int pos, int mode, boolean shouldCall) {
        this.index = pos;
        this.mode = mode;
        this.shouldCall = shouldCall;
    }
    
    @Override
    public void fromBytes(ByteBuf buf) {
        index = buf.readInt();
        mode = buf.readInt();
        // A request read off the wire always asks the item: only the server's own resets, handed to
        // this handler at once by PacketHandler.toServer, skip onAlterSwordMode.
        buf.readBoolean();
        shouldCall = true;
    }

    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeInt(index);
        buf.writeInt(mode);
        buf.writeBoolean(shouldCall);
    }
    
    @Override
    public IMessage onMessage(MsgSpecificAlterSwordMode message, MessageContext ctx) {
    	
        // It starts true, so an item that is not asked, or that hands the value back, lets the
        // change go ahead.
        boolean shouldAllow = true;
        if(ctx.side.isServer())
        {
        	EntityPlayerMP player = ctx.getServerHandler().field_147369_b;
        	List list = player.field_71071_by.field_70462_a;
        	// An out-of-range slot, such as -1 or a value equal to the list size, is dropped with
        	// no reply.
        	if (message.index < 0 || message.index >= list.size())
        		return null;
        	ItemStack stack = (ItemStack) list.get(message.index);
        	Item item = stack.func_77973_b();
	        if (item instanceof IFabledProperties) {
	            IFabledProperties prop = (IFabledProperties)item;
	            // When shouldCall is false (the server's own resets), the item's hook is skipped and the
	            // mode is applied without asking.
	            if(message.shouldCall)
	                shouldAllow = prop.onAlterSwordMode(stack, player, shouldAllow);
	            if(shouldAllow) {
	            	prop.capSetSwordMode(stack, message.mode);
	                // The reply sets shouldCall true, so the client handler runs the item's hook
	                // again before it applies the mode.
	                return new MsgSpecificAlterSwordModeClient(message.index, message.mode, true);
	            }
	        }
	        // Items that are not fabled and changes that were refused get no reply, so the client
	        // receives nothing to apply.
	        return null;
        }
		else
		{
			return null;
		}
    }
}
