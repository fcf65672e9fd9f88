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

public class MsgIncrementSwordSignClient implements IMessage, IMessageHandler<MsgIncrementSwordSignClient, IMessage>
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
    public IMessage onMessage(MsgIncrementSwordSignClient message, MessageContext ctx)
    {
    	if (ctx.side.isClient())
        {
    		EntityPlayer player =TheEightFabledBlades.proxy.getClientPlayer();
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
        				prop.capSetSwordSign(stack, prop.capGetSwordSign(stack) + 1);
    				}
    				//Otherwise, go to the start of the Sword Sign List
    				else
    					prop.capSetSwordSign(stack, 1);
    			}
    			//If the sword has no sign set yet
    			else
    			{
    				//Then skip straight to the second Sword Sign
    				prop.capSetSwordSign(stack, 2);
    			}
    		}
        }
        return null;
    }
    
}
