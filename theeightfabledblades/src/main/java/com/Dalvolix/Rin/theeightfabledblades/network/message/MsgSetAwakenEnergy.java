/*
 * Sets the awakened energy of one IFabledProperties stack on the server, then echoes the accepted
 * value back as a MsgSetAwakenEnergyClient with the same pos and energy. The value is accepted
 * only if it is no greater than the remaining energy that the stack's FABLED_BLADES capability
 * reports. The pos field selects the stack: -1 means the sender's func_184614_ca stack, and any
 * other value is an index into the list at field_71071_by.field_70462_a.
 */
package com.Dalvolix.Rin.theeightfabledblades.network.message;

import com.Dalvolix.Rin.theeightfabledblades.capabilities.FabledCapabilitiesProvider;
import com.Dalvolix.Rin.theeightfabledblades.interfaces.IFabledProperties;

import io.netty.buffer.ByteBuf;

import java.util.List;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class MsgSetAwakenEnergy implements IMessage, IMessageHandler<MsgSetAwakenEnergy, IMessage>{
	
	/**
	 * Stack selector, either -1 or a list index; it is written before energy, so toBytes and
	 * fromBytes must keep the same order.
	 */
	private int pos;
	private int energy;
	
	public MsgSetAwakenEnergy()
	{
		
	}
	
	/**
	 * The index comes first here, while MsgSetSkillDuration takes its duration first, so callers
	 * must watch the argument order.
	 */
	public MsgSetAwakenEnergy(int index, int energy)
	{
		this.pos = index;
		this.energy = energy;
	}
	
	@Override
	public void fromBytes(ByteBuf buf)
	{
		// The reads follow the write order of pos then energy: two ints, 8 bytes in all.
		this.pos = buf.readInt();
		this.energy = buf.readInt();
	}

	@Override
	public void toBytes(ByteBuf buf)
	{
		buf.writeInt(this.pos);
		buf.writeInt(this.energy);
	}

	@Override
	public IMessage onMessage(MsgSetAwakenEnergy message, MessageContext ctx)
	{
		// The energy is only ever spent (the blades send one less each tick), so a value above what the
		// blade holds is refused.
		if(ctx.side.isServer())
		{
			if(message.pos == -1)
			{
				EntityPlayerMP player = ctx.getServerHandler().field_147369_b;
				ItemStack stack = player.func_184614_ca();
				// Example: with 40 remaining, a request of 40 or 30 is stored and echoed, while 41
				// fails the check and falls through to null, so the client gets no reply.
				if(stack.func_77973_b() instanceof IFabledProperties && message.energy <= stack.getCapability(FabledCapabilitiesProvider.FABLED_BLADES, null).getRemainingEnergy())
				{
					IFabledProperties prop = (IFabledProperties)stack.func_77973_b();
					prop.capSetAwakenedEnergy(message.energy, stack);
					return new MsgSetAwakenEnergyClient(message.pos, message.energy);
				}
			}
			else
			{
				EntityPlayerMP player = ctx.getServerHandler().field_147369_b;
				List list = player.field_71071_by.field_70462_a;
				// Any negative index other than -1, or one at or past the list size, is dropped
				// here before list.get could throw.
				if(message.pos < 0 || message.pos >= list.size())
				{
					return null;
				}
				ItemStack stack = (ItemStack)list.get(message.pos);
				if(stack.func_77973_b() instanceof IFabledProperties && message.energy <= stack.getCapability(FabledCapabilitiesProvider.FABLED_BLADES, null).getRemainingEnergy())
				{
					IFabledProperties prop = (IFabledProperties)stack.func_77973_b();
					prop.capSetAwakenedEnergy(message.energy, stack);
					return new MsgSetAwakenEnergyClient(message.pos, message.energy);
				}
			}

		}
		return null;
	}

	

	
	
}
