/*
 * Applies the skill and sign flags the server just stored to the client's copy of the same stack,
 * using the proxy client player. Stack selection matches the server: pos -1 means the
 * func_184614_ca stack, and any other value is an index into field_71071_by.field_70462_a.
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

public class MsgSetUsingSkillOrSignClient implements IMessage, IMessageHandler<MsgSetUsingSkillOrSignClient, IMessage>{
	
	private boolean skill;
	private boolean sign;
	private int pos;
	
	public MsgSetUsingSkillOrSignClient()
	{	}
	
	/**
	 * The parameter order is skill, sign, pos, the same order the server passes them and the same
	 * order the fields go on the wire.
	 */
	public MsgSetUsingSkillOrSignClient(boolean skill, boolean sign, int pos)
	{
		this.skill = skill;
		this.sign = sign;
		this.pos = pos;
	}

	@Override
	public void fromBytes(ByteBuf buf)
	{
		// The read order must stay in step with toBytes: two booleans, then the int.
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
	public IMessage onMessage(MsgSetUsingSkillOrSignClient message, MessageContext ctx) 
	{
		if(ctx.side.isClient())
		{
			// Only exactly -1 selects the func_184614_ca stack; MsgSetSkillDurationClient instead
			// routes every negative pos there.
			if(message.pos == -1)
			{
				EntityPlayer player = TheEightFabledBlades.proxy.getClientPlayer();
				ItemStack stack = player.func_184614_ca();
				if(stack.func_77973_b() instanceof IFabledProperties)
				{
					IFabledProperties prop = (IFabledProperties)stack.func_77973_b();
					prop.setUsingSkill(stack, message.skill);
					prop.setUsingSign(stack, message.sign);
				}
			}
			else
			{
				EntityPlayer player = TheEightFabledBlades.proxy.getClientPlayer();
				// Other negative values, or indexes at or past the list size, end the handler with
				// null and leave every stack unchanged.
				if(message.pos < 0 || message.pos >= player.field_71071_by.field_70462_a.size())
				{
					return null;
				}
				ItemStack stack = player.field_71071_by.field_70462_a.get(message.pos);
				// Both flags are set one after the other, so the stack never keeps one old flag
				// next to one new flag.
				if(stack.func_77973_b() instanceof IFabledProperties)
				{
					IFabledProperties prop = (IFabledProperties)stack.func_77973_b();
					prop.setUsingSkill(stack, message.skill);
					prop.setUsingSign(stack, message.sign);
				}
			}
		}
		return null;
	}
}
