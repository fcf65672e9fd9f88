/*
 * Repeats the server's awakening on the client by calling Utilities.capSetAwakened with true for
 * the proxy client player's func_184614_ca stack. The message carries no data, so it always
 * targets whatever stack is held when it arrives.
 */
package com.Dalvolix.Rin.theeightfabledblades.network.message;

import com.Dalvolix.Rin.theeightfabledblades.TheEightFabledBlades;
import com.Dalvolix.Rin.theeightfabledblades.interfaces.IFabledProperties;
import com.Dalvolix.Rin.theeightfabledblades.util.Utilities;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class MsgSetAwakenedClient implements IMessage, IMessageHandler<MsgSetAwakenedClient, IMessage>{

	public MsgSetAwakenedClient()
	{	}
	
	@Override
	public void fromBytes(ByteBuf buf) {}

	@Override
	public void toBytes(ByteBuf buf) {}

	@Override
	public IMessage onMessage(MsgSetAwakenedClient message, MessageContext ctx)
	{
		// On the server side this handler does nothing and returns null.
		if(ctx.side.isClient())
		{
			EntityPlayer player = TheEightFabledBlades.proxy.getClientPlayer();
			Item item = player.func_184614_ca().func_77973_b();
			// The call is skipped when the held item is no longer an IFabledProperties item, for
			// example after an item swap.
			if(item instanceof IFabledProperties)
			{
				Utilities.capSetAwakened(player, player.func_184614_ca(), true);
			}
		}
		return null;
	}
	
	
	
}
