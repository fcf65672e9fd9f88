package com.Dalvolix.Rin.theeightfabledblades.network.message;

import com.Dalvolix.Rin.theeightfabledblades.interfaces.IFabledProperties;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class MsgIncrementSwordSign implements IMessage, IMessageHandler<MsgIncrementSwordSign, IMessage>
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
    public IMessage onMessage(MsgIncrementSwordSign message, MessageContext ctx)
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
    			
    			//If the sword already has a sign set
    			if(prop.capGetSwordSign(stack) > 0)
    			{
    				//If current Sword Sign is not the highest one
    				if(prop.getMaxSwordSign() > prop.capGetSwordSign(stack))
    				{
    					//Then increase accordingly
    					shouldAllow = prop.onAlterSwordSign(stack, player, shouldAllow);
    					if(shouldAllow == true)
    					{
    	    				prop.capSetSwordSign(stack, prop.capGetSwordSign(stack) + 1);
    						return new MsgIncrementSwordSignClient();
    					}
    					else return null;
    				}
    				//Otherwise, go to the start of the Sword Sign List
    				else
    				{
    					shouldAllow = prop.onAlterSwordSign(stack, player, shouldAllow);
    					if(shouldAllow == true)
    					{
    						prop.capSetSwordSign(stack, 1);
    						return new MsgIncrementSwordSignClient();
    					}
    					else return null;
    				}
    			}
    			//If the sword has no sign set yet
    			else
    			{
    				//Then skip straight to the second Sword Sign
    				shouldAllow = prop.onAlterSwordSign(stack, player, shouldAllow);
					if(shouldAllow == true)
					{
						prop.capSetSwordSign(stack, 2);
						return new MsgIncrementSwordSignClient();
					}
					else return null;
    			}
    		}
        }
        return null;
    }
    
}
