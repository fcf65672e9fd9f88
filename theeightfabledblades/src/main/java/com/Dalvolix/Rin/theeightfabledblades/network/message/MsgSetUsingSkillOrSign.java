/*
 * Sets both the using-skill and using-sign flags of one IFabledProperties stack on the server and
 * echoes them back as a MsgSetUsingSkillOrSignClient. The pos field selects the stack: -1 means
 * the sender's func_184614_ca stack, and any other value is an index into
 * field_71071_by.field_70462_a. Both flags are always written together, so a sender that wants to
 * change only one must still send the current value of the other.
 */
package com.Dalvolix.Rin.theeightfabledblades.network.message;

import com.Dalvolix.Rin.theeightfabledblades.interfaces.IFabledProperties;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class MsgSetUsingSkillOrSign implements IMessage, IMessageHandler<MsgSetUsingSkillOrSign, IMessage>{
	
	private boolean skill;
	private boolean sign;
	/**
	 * Written after the two booleans: 1 + 1 + 4 = 6 bytes on the wire.
	 */
	private int pos;
	
	public MsgSetUsingSkillOrSign()
	{	}
	
	public MsgSetUsingSkillOrSign(boolean skill, boolean sign, int pos)
	{
		this.skill = skill;
		this.sign = sign;
		this.pos = pos;
	}

	@Override
	public void fromBytes(ByteBuf buf)
	{
		// Reads skill, sign, then pos, matching the order toBytes writes them.
		this.skill = buf.readBoolean();
		this.sign = buf.readBoolean();
		this.pos = buf.readInt();
	}

	@Override
	public void toBytes(ByteBuf buf)
	{
		buf.writeBoolean(this.skill);
		buf.writeBoolean(this.sign);
		buf.writeInt(this.pos);
	}

	@Override
	public IMessage onMessage(MsgSetUsingSkillOrSign message, MessageContext ctx) 
	{
		if(ctx.side.isServer())
		{
			if(message.pos == -1)
			{
				EntityPlayerMP player = ctx.getServerHandler().field_147369_b;
				ItemStack stack = player.func_184614_ca();
				if(stack.func_77973_b() instanceof IFabledProperties)
				{
					IFabledProperties prop = (IFabledProperties)stack.func_77973_b();
					// Example: the message (true, false, -1) turns skill use on and sign use off
					// on the func_184614_ca stack, whatever either flag was before.
					prop.setUsingSkill(stack, message.skill);
					prop.setUsingSign(stack, message.sign);
					return new MsgSetUsingSkillOrSignClient(message.skill, message.sign, message.pos);
				}
			}
			else
			{
				EntityPlayerMP player = ctx.getServerHandler().field_147369_b;
				// Negative values other than -1, and indexes at or past the list size, are
				// rejected before get could throw, and no reply is sent.
				if(message.pos < 0 || message.pos >= player.field_71071_by.field_70462_a.size())
				{
					return null;
				}
				ItemStack stack = player.field_71071_by.field_70462_a.get(message.pos);
				if(stack.func_77973_b() instanceof IFabledProperties)
				{
					IFabledProperties prop = (IFabledProperties)stack.func_77973_b();
					prop.setUsingSkill(stack, message.skill);
					prop.setUsingSign(stack, message.sign);
					return new MsgSetUsingSkillOrSignClient(message.skill, message.sign, message.pos);
				}
			}
		}
		return null;
	}
}
