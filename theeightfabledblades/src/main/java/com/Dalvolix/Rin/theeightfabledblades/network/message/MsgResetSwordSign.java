/*
 * Resets the sword sign of the sender's func_184614_ca stack to 1 on the server. This happens only
 * when that stack holds an IFabledProperties item. The handler then replies with a bodyless
 * MsgResetSwordSignClient so the client's copy of the stack gets the same sign value.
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

public class MsgResetSwordSign implements IMessage, IMessageHandler<MsgResetSwordSign, IMessage>{

	public MsgResetSwordSign()
	{	}

	@Override
	public void fromBytes(ByteBuf buf)
	{	}

	@Override
	public void toBytes(ByteBuf buf)
	{	}

	@Override
	public IMessage onMessage(MsgResetSwordSign message, MessageContext ctx)
	{
		// On any other side the handler skips to the null return, so nothing is changed and
		// nothing is sent back.
		if(ctx.side.isServer())
		{
			EntityPlayerMP player = ctx.getServerHandler().field_147369_b;
			ItemStack stack = player.func_184614_ca();
			Item item = stack.func_77973_b();

			if(item instanceof IFabledProperties)
			{
				IFabledProperties prop = (IFabledProperties)item;
				prop.capSetSwordSign(stack, 1);
				// A non-null return is sent by Forge to the sending client as the reply.
				return new MsgResetSwordSignClient();
			}
		}
		return null;
	}
}
