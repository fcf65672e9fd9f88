/*
 * Asks the server to give the sword in one inventory slot a new sign value, in the same way the
 * mode request does for its field. The index, the sign and a flag go out as two ints and a
 * boolean. The handler checks the slot and lets an IFabledProperties item refuse through
 * onAlterSwordSign. It then stores the value with capSetSwordSign and replies with a
 * MsgSpecificAlterSwordSignClient that holds the same index and sign.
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

public class MsgSpecificAlterSwordSign implements IMessage, IMessageHandler<MsgSpecificAlterSwordSign, IMessage> {
    int index;
    int sign;
    boolean shouldCall;
    public MsgSpecificAlterSwordSign() {}
    public MsgSpecificAlterSwordSign(int pos, int sign, boolean shouldCall) {
        this.index = pos;
        this.sign = sign;
        this.shouldCall = shouldCall;
    }
    
    @Override
    public void fromBytes(ByteBuf buf) {
        index = buf.readInt();
        sign = buf.readInt();
        // A request read off the wire always asks the item: only the server's own resets, handed to
        // this handler at once by PacketHandler.toServer, skip onAlterSwordSign.
        buf.readBoolean();
        shouldCall = true;
    }

    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeInt(index);
        buf.writeInt(sign);
        buf.writeBoolean(shouldCall);
    }
    
    @Override
    public IMessage onMessage(MsgSpecificAlterSwordSign message, MessageContext ctx) {
    	
        // It is passed into onAlterSwordSign as the current answer and replaced by what that call
        // returns.
        boolean shouldAllow = true;
        if(ctx.side.isServer())
        {
        	EntityPlayerMP player = ctx.getServerHandler().field_147369_b;
        	List list = player.field_71071_by.field_70462_a;
        	// An index of -1, or one equal to the list size, returns before the list is read.
        	if (message.index < 0 || message.index >= list.size())
        		return null;
        	ItemStack stack = (ItemStack) list.get(message.index);
        	Item item = stack.func_77973_b();
	        if (item instanceof IFabledProperties) {
	            IFabledProperties prop = (IFabledProperties)item;
	            if(message.shouldCall)
	                shouldAllow = prop.onAlterSwordSign(stack, player, shouldAllow);
	            if(shouldAllow) {
	            	prop.capSetSwordSign(stack, message.sign);
	                // Answering with shouldCall true makes the client run onAlterSwordSign as well
	                // before it copies the sign.
	                return new MsgSpecificAlterSwordSignClient(message.index, message.sign, true);
	            }
	        }
	        return null;
        }
		else
		{
			return null;
		}
    }
}
