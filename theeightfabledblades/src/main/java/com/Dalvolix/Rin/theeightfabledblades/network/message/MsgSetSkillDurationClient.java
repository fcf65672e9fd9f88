/*
 * Applies a skill duration that the server has already stored to the client's copy of the stack. A
 * pos above -1 is treated as an index into the proxy client player's field_71071_by.field_70462_a
 * list. Every other pos uses the func_184614_ca stack.
 */
package com.Dalvolix.Rin.theeightfabledblades.network.message;

import com.Dalvolix.Rin.theeightfabledblades.TheEightFabledBlades;
import com.Dalvolix.Rin.theeightfabledblades.interfaces.IFabledProperties;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class MsgSetSkillDurationClient implements IMessage, IMessageHandler<MsgSetSkillDurationClient, IMessage>{
	
	private int duration;
	private int pos;
	
	public MsgSetSkillDurationClient()
	{	}
	
	/**
	 * The parameter order, duration then index, matches the server message's constructor and wire
	 * layout.
	 */
	public MsgSetSkillDurationClient(int duration, int index)
	{
		this.duration = duration;
		this.pos = index;
	}

	@Override
	public void fromBytes(ByteBuf buf)
	{
		// Reads duration, then pos, in the order toBytes writes them.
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
	public IMessage onMessage(MsgSetSkillDurationClient message, MessageContext ctx) 
	{
		if(ctx.side.isClient())
		{
			// Any negative pos takes the else branch, not only -1; for example, pos -5 updates the
			// func_184614_ca stack, which the server would have dropped instead.
			if(message.pos > -1)
			{
				EntityPlayer player = TheEightFabledBlades.proxy.getClientPlayer();
				// Only the upper bound needs checking here, because the branch condition already
				// guarantees pos is 0 or more.
				if(message.pos >= player.field_71071_by.field_70462_a.size())
				{
					return null;
				}
				ItemStack stack = player.field_71071_by.field_70462_a.get(message.pos);
				if(stack.func_77973_b() instanceof IFabledProperties)
				{
					IFabledProperties prop = (IFabledProperties)stack.func_77973_b();
					prop.setSkillDuration(stack, message.duration);
				}
			}
			else
			{
				EntityPlayer player = TheEightFabledBlades.proxy.getClientPlayer();
				ItemStack stack = player.func_184614_ca();
				if(stack.func_77973_b() instanceof IFabledProperties)
				{
					IFabledProperties prop = (IFabledProperties)stack.func_77973_b();
					prop.setSkillDuration(stack, message.duration);
				}
			}
		}
		return null;
	}
}
