package com.Dalvolix.Rin.theeightfabledblades.network.message;

import com.Dalvolix.Rin.theeightfabledblades.interfaces.IFabledProperties;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class MsgNewIncrementSwordMode implements IMessage, IMessageHandler<MsgNewIncrementSwordMode, IMessage>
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
    public IMessage onMessage(MsgNewIncrementSwordMode message, MessageContext ctx)
    {
    	boolean shouldAllow = true;
    	if (ctx.side.isServer())
        {
    		EntityPlayerMP player = ctx.getServerHandler().field_147369_b;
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
    					shouldAllow = prop.onAlterSwordMode(stack, player, shouldAllow);
    					if(shouldAllow == true)
    					{
    	    				prop.capSetSwordMode(stack, prop.capGetSwordMode(stack) + 1);
    						return new MsgIncrementSwordModeClient();
    					}
    					else return null;
    				}
    				//Otherwise, go to the start of the Sword Mode List
    				else
    				{
    					shouldAllow = prop.onAlterSwordMode(stack, player, shouldAllow);
    					if(shouldAllow == true)
    					{
    						prop.capSetSwordMode(stack, 1);
    						return new MsgIncrementSwordModeClient();
    					}
    					else return null;
    				}
    			}
    			//If the sword has no mode set yet
    			else
    			{
    				//Then skip straight to the second Sword Mode
    				shouldAllow = prop.onAlterSwordMode(stack, player, shouldAllow);
					if(shouldAllow == true)
					{
						prop.capSetSwordMode(stack, 2);
						return new MsgIncrementSwordModeClient();
					}
					else return null;
    			}
    		}
        }
        return null;
    }
    
}
