/*
 * Mirrors on the client the server's hit-count increment. When this empty reply arrives, it adds
 * one to the hit count of the local player's func_184614_ca() stack, with the player taken from
 * the mod proxy's getClientPlayer. Items that do not implement IFabledProperties are skipped, and
 * no further message is returned.
 */
package com.Dalvolix.Rin.theeightfabledblades.network.message;

import com.Dalvolix.Rin.theeightfabledblades.TheEightFabledBlades;
import com.Dalvolix.Rin.theeightfabledblades.interfaces.IFabledProperties;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class MsgIncrementHitCountClient implements IMessage, IMessageHandler<MsgIncrementHitCountClient, IMessage>
{
	
    @Override
    public void fromBytes(ByteBuf buf)
    {
    }
    
    @Override
    public void toBytes(ByteBuf buf)
    {
    }
    
    @Override
    public IMessage onMessage(MsgIncrementHitCountClient message, MessageContext ctx)
    {
    	if (ctx.side.isClient())
        {
    		EntityPlayer player =TheEightFabledBlades.proxy.getClientPlayer();
    		ItemStack stack = player.func_184614_ca();
    		Item item = stack.func_77973_b();
    		
    		if(item instanceof IFabledProperties)
    		{
    			IFabledProperties prop = (IFabledProperties) item;
    			
        			// For example, a count of 0 on both sides becomes 1 on both once the server
        			// and the client have each run their increment.
        			prop.setHitCount(stack, prop.getHitCount(stack) + 1);
    		}
        }
        return null;
    }
    
}
