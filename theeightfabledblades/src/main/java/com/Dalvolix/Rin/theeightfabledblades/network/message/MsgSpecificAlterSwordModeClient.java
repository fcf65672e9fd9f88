/*
 * Applies on the client a sword-mode change the server has confirmed; MsgSpecificAlterSwordMode
 * returns it as its reply once the server has stored the mode. The handler finds the stack at the
 * given slot of the client player's inventory. When the item is IFabledProperties, it may ask
 * onAlterSwordMode and then sets the mode with capSetSwordMode. It never sends anything back.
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

public class MsgSpecificAlterSwordModeClient implements IMessage, IMessageHandler<MsgSpecificAlterSwordModeClient, IMessage> {
    int index;
    int mode;
    boolean shouldCall;
    public MsgSpecificAlterSwordModeClient() {}
    public MsgSpecificAlterSwordModeClient(int pos, int mode, boolean shouldCall) {
        this.index = pos;
        this.mode = mode;
        this.shouldCall = shouldCall;
    }
    
    @Override
    public void fromBytes(ByteBuf buf) {
        index = buf.readInt();
        mode = buf.readInt();
        // Unlike in the server-bound request, the flag is kept as sent; the server's reply sends
        // true, so the hook runs here too.
        shouldCall = buf.readBoolean();
    }

    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeInt(index);
        buf.writeInt(mode);
        buf.writeBoolean(shouldCall);
    }
    
    @Override
    public IMessage onMessage(MsgSpecificAlterSwordModeClient message, MessageContext ctx) {
    	
        boolean shouldAllow = true;
        if(ctx.side.isClient())
        {
        	EntityPlayer player = TheEightFabledBlades.proxy.getClientPlayer();
        	List list = player.field_71071_by.field_70462_a;
        	// The bounds rule is the same as on the server: a slot below zero, or at or beyond the
        	// list size, is ignored.
        	if (message.index < 0 || message.index >= list.size())
        		return null;
        	ItemStack stack = (ItemStack) list.get(message.index);
        	Item item = stack.func_77973_b();
	        if (item instanceof IFabledProperties) {
	            IFabledProperties prop = (IFabledProperties)item;
	            if(message.shouldCall)
	                shouldAllow = prop.onAlterSwordMode(stack, player, shouldAllow);
	            if(shouldAllow) {
	            	prop.capSetSwordMode(stack, message.mode);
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
