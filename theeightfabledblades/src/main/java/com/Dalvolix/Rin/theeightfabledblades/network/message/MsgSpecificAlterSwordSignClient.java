/*
 * Copies a sign change the server has approved onto the client player's stack; it arrives as the
 * reply built by MsgSpecificAlterSwordSign. The handler reads the stack at the slot index. If the
 * item is IFabledProperties, it may consult onAlterSwordSign, depending on the flag, before it
 * stores the sign with capSetSwordSign. Every path returns null, so the exchange ends here.
 */
package com.Dalvolix.Rin.theeightfabledblades.network.message;

import com.Dalvolix.Rin.theeightfabledblades.TheEightFabledBlades;
import com.Dalvolix.Rin.theeightfabledblades.interfaces.IFabledProperties;

import io.netty.buffer.ByteBuf;

import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class MsgSpecificAlterSwordSignClient implements IMessage, IMessageHandler<MsgSpecificAlterSwordSignClient, IMessage> {
    int index;
    int sign;
    boolean shouldCall;
    public MsgSpecificAlterSwordSignClient() {}
    public MsgSpecificAlterSwordSignClient(int pos, int sign, boolean shouldCall) {
        this.index = pos;
        this.sign = sign;
        this.shouldCall = shouldCall;
    }
    
    @Override
    public void fromBytes(ByteBuf buf) {
        index = buf.readInt();
        sign = buf.readInt();
        // The flag is read as written here, not forced as in the server-bound request; the server
        // sends true.
        shouldCall = buf.readBoolean();
    }

    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeInt(index);
        buf.writeInt(sign);
        buf.writeBoolean(shouldCall);
    }
    
    @Override
    public IMessage onMessage(MsgSpecificAlterSwordSignClient message, MessageContext ctx) {
    	
        boolean shouldAllow = true;
        // It only acts on the client side, where the player comes from the proxy rather than from
        // a server handler.
        if(ctx.side.isClient())
        {
        	EntityPlayer player = TheEightFabledBlades.proxy.getClientPlayer();
        	List list = player.field_71071_by.field_70462_a;
        	if (message.index < 0 || message.index >= list.size())
        		return null;
        	ItemStack stack = (ItemStack) list.get(message.index);
        	Item item = stack.func_77973_b();
	        if (item instanceof IFabledProperties) {
	            IFabledProperties prop = (IFabledProperties)item;
	            // If the hook returns false, the sign stays unchanged on this side.
	            if(message.shouldCall)
	                shouldAllow = prop.onAlterSwordSign(stack, player, shouldAllow);
	            if(shouldAllow) {
	            	prop.capSetSwordSign(stack, message.sign);
	                return null;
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
