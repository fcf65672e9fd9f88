/*
 * Carries no data and does its work on the server. The handler fetches the sender and acts only
 * when func_70644_a reports the FLOATING effect and both func_184812_l_ and field_70122_E are
 * false. In that case it zeroes field_70143_R, field_70181_x, field_70159_w and field_70179_y and
 * sets field_70133_I to true.
 */
package com.Dalvolix.Rin.theeightfabledblades.network.message;

import com.Dalvolix.Rin.theeightfabledblades.potion.PotionLoader;

import io.netty.buffer.ByteBuf;

import java.util.Random;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class MsgSuspend implements IMessage, IMessageHandler<MsgSuspend, IMessage> {
    private Random rand = new Random();
    public MsgSuspend() {}
    @Override
    public void fromBytes(ByteBuf buf) {
    }

    @Override
    public void toBytes(ByteBuf buf) {
    }
    
    @Override
    public IMessage onMessage(MsgSuspend message, MessageContext ctx) {
    	if(ctx.side.isServer())
    	{
    		EntityPlayer player = ctx.getServerHandler().field_147369_b;
    		// Any one of the three conditions is enough to return with nothing changed.
    		if(!player.func_70644_a(PotionLoader.INSTANCE.FLOATING) || player.func_184812_l_() || player.field_70122_E)
    			return null;
    		else
    		{
    			player.field_70143_R = 0.0F;
        		player.field_70181_x = 0;
    	        player.field_70159_w = 0;
        		player.field_70179_y = 0;
    	        player.field_70133_I = true;
    		}
    		
    		return null;
    	}
    	return null;
    }
}
