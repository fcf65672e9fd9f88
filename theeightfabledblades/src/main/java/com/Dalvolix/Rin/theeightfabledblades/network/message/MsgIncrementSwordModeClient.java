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

public class MsgIncrementSwordModeClient implements IMessage, IMessageHandler<MsgIncrementSwordModeClient, IMessage>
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
    public IMessage onMessage(MsgIncrementSwordModeClient message, MessageContext ctx)
    {
    	if (ctx.side.isClient())
        {
    		EntityPlayer player =TheEightFabledBlades.proxy.getClientPlayer();
    		ItemStack stack = player.func_184614_ca();
    		Item item = stack.func_77973_b();
    		
    		if(item instanceof IFabledProperties)
    		{
    			IFabledProperties prop = (IFabledProperties) item;
    			
    			//If the sword already has a mode set
    			if(prop.capGetSwordMode(stack) > 0)
    			{
    				//If current Sword Mode is not the highest one
    				if(prop.getMaxSwordMode() > prop.capGetSwordMode(stack))
    				{
    					//Then increase accordingly
        				prop.capSetSwordMode(stack, prop.capGetSwordMode(stack) + 1);
    				}
    				//Otherwise, go to the start of the Sword Mode List
    				else
    					prop.capSetSwordMode(stack, 1);
    			}
    			//If the sword has no mode set yet
    			else
    			{
    				//Then skip straight to the second Sword Mode
    				prop.capSetSwordMode(stack, 2);
    			}
    		}
        }
        return null;
    }
    
}
