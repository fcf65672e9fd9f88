/*
 * Resets the sword mode of the sender's func_184614_ca stack to 1 on the server when that stack
 * holds an IFabledProperties item. The message carries no data. The handler answers with a
 * MsgResetSwordModeClient, which Forge's SimpleNetworkWrapper sends back to the same client so
 * that its copy of the stack gets the same value.
 */
package com.Dalvolix.Rin.theeightfabledblades.network.message;

import com.Dalvolix.Rin.theeightfabledblades.interfaces.IFabledProperties;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class MsgResetSwordMode implements IMessage, IMessageHandler<MsgResetSwordMode, IMessage> {

	public MsgResetSwordMode()
	{
	}

	@Override
	public void fromBytes(ByteBuf buf)
	{
	}

	@Override
	public void toBytes(ByteBuf buf)
	{
	}

	@Override
	public IMessage onMessage(MsgResetSwordMode message, MessageContext ctx)
	{
		// Only the server side acts here; a copy received on a client falls through to the null
		// return and changes nothing.
		if (ctx.side.isServer())
		{
			EntityPlayerMP player = ctx.getServerHandler().field_147369_b;
			ItemStack stack = player.func_184614_ca();
			Item item = stack.func_77973_b();

			if (item instanceof IFabledProperties)
			{
				IFabledProperties prop = (IFabledProperties) item;
				prop.capSetSwordMode(stack, 1);
				// Returning a message makes Forge send it as a reply to the sender; the null
				// return below means no reply.
				return new MsgResetSwordModeClient();
			}
		}
		return null;
	}
}
