/*
 * Applies on the client the health percentage the server just stored, writing it into the
 * capability of the blade the local player holds.
 */
package com.Dalvolix.Rin.theeightfabledblades.network.message;

import com.Dalvolix.Rin.theeightfabledblades.TheEightFabledBlades;
import com.Dalvolix.Rin.theeightfabledblades.capabilities.FabledCapabilitiesProvider;
import com.Dalvolix.Rin.theeightfabledblades.capabilities.IFabledCapabilities;
import com.Dalvolix.Rin.theeightfabledblades.interfaces.IFabledProperties;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class MsgAlterHealthPercentageClient implements IMessage, IMessageHandler<MsgAlterHealthPercentageClient, IMessage> {
	/**
	 * Read and written as one 8-byte double, matching the server-bound message.
	 */
	double percentage;
	public MsgAlterHealthPercentageClient() {}
	
	public MsgAlterHealthPercentageClient(double percent)
	{
		this.percentage = percent;
	}
	/**
	 * Convert from the supplied buffer into your specific message type
	 *
	 * @param buf
	 */
	@Override
	public void fromBytes(ByteBuf buf) {
		percentage = buf.readDouble();
	}
	
	/**
	 * Deconstruct your message into the supplied byte buffer
	 *
	 * @param buf
	 */
	@Override
	public void toBytes(ByteBuf buf) {
		buf.writeDouble(percentage);
	}
	
	@Override
	public IMessage onMessage(MsgAlterHealthPercentageClient message, MessageContext ctx) {
		// Values arriving as the server's reply have already passed its NaN and infinity check, so
		// no check is repeated here.
		if(ctx.side.isClient())
		{
			// The local player comes from the mod's proxy rather than from the message context.
			EntityPlayer player = TheEightFabledBlades.proxy.getClientPlayer();
			
			
			ItemStack stack = player.func_184614_ca();
			Item item = stack.func_77973_b();
			
			// If the held item no longer implements IFabledProperties when the reply arrives, the
			// update is skipped and nothing signals it.
			if(item instanceof IFabledProperties)
			{
				IFabledCapabilities cap = stack.getCapability(FabledCapabilitiesProvider.FABLED_BLADES, null);
				
				cap.setHealthPercentage(message.percentage);
			
			}
			
		}
		
		// Returns null, so the client sends nothing back.
		return null;
	}
	
	
}
