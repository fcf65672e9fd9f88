/*
 * Sets the skill duration of one IFabledProperties stack on the server and echoes the same
 * duration and pos back as a MsgSetSkillDurationClient. The pos field selects the stack: -1 means
 * the sender's func_184614_ca stack, and any other value is an index into
 * field_71071_by.field_70462_a. Unlike MsgSetAwakenEnergy, the duration is stored as sent, with no
 * comparison against any stack value.
 */
package com.Dalvolix.Rin.theeightfabledblades.network.message;

import com.Dalvolix.Rin.theeightfabledblades.interfaces.IFabledProperties;

import io.netty.buffer.ByteBuf;

import java.util.List;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class MsgSetSkillDuration implements IMessage, IMessageHandler<MsgSetSkillDuration, IMessage>{
	
	/**
	 * Written before pos, so both serialization methods must keep duration first.
	 */
	private int duration;
	private int pos;
	
	public MsgSetSkillDuration()
	{	}
	
	/**
	 * Duration comes first and the index second, the reverse of MsgSetAwakenEnergy's constructor.
	 */
	public MsgSetSkillDuration(int duration, int index)
	{
		this.duration = duration;
		this.pos = index;
	}

	@Override
	public void fromBytes(ByteBuf buf)
	{
		this.duration = buf.readInt();
		this.pos = buf.readInt();
	}

	@Override
	public void toBytes(ByteBuf buf)
	{
		buf.writeInt(this.duration);
		buf.writeInt(this.pos);
	}

	@Override
	public IMessage onMessage(MsgSetSkillDuration message, MessageContext ctx) 
	{
		if(ctx.side.isServer())
		{
			// Example: pos -1 targets the func_184614_ca stack, while pos 3 targets list entry 3
			// if the list has more than three entries.
			if(message.pos == -1)
			{
				EntityPlayerMP player = ctx.getServerHandler().field_147369_b;
				ItemStack stack = player.func_184614_ca();
				if(stack.func_77973_b() instanceof IFabledProperties)
				{
					IFabledProperties prop = (IFabledProperties)stack.func_77973_b();
					prop.setSkillDuration(stack, message.duration);
					return new MsgSetSkillDurationClient(message.duration, message.pos);
				}
			}
			else
			{
				EntityPlayerMP player = ctx.getServerHandler().field_147369_b;
				List list = player.field_71071_by.field_70462_a;
				// Negative values other than -1, and indexes at or past the list size, end the
				// handler with no reply.
				if(message.pos < 0 || message.pos >= list.size())
				{
					return null;
				}
				ItemStack stack = (ItemStack)list.get(message.pos);
				if(stack.func_77973_b() instanceof IFabledProperties)
				{
					IFabledProperties prop = (IFabledProperties)stack.func_77973_b();
					prop.setSkillDuration(stack, message.duration);
					return new MsgSetSkillDurationClient(message.duration, message.pos);
				}
			}
		}
		return null;
	}
}
