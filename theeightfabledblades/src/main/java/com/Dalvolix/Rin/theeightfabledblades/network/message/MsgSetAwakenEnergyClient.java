/*
 * Applies an awakened energy value that the server has already accepted to the client's copy of
 * the same stack. The stack is picked by pos exactly as on the server: -1 means the client
 * player's func_184614_ca stack, and any other value is an index into
 * field_71071_by.field_70462_a. The player comes from the proxy.
 */
package com.Dalvolix.Rin.theeightfabledblades.network.message;

import com.Dalvolix.Rin.theeightfabledblades.TheEightFabledBlades;
import com.Dalvolix.Rin.theeightfabledblades.interfaces.IFabledProperties;

import io.netty.buffer.ByteBuf;

import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class MsgSetAwakenEnergyClient implements IMessage, IMessageHandler<MsgSetAwakenEnergyClient, IMessage>{

	private int pos;
	private int energy;
	
	public MsgSetAwakenEnergyClient()
	{
		
	}
	
	/**
	 * Arguments are the index first, then the energy, matching the order the server handler passes
	 * them.
	 */
	public MsgSetAwakenEnergyClient(int index, int energy)
	{
		this.pos = index;
		this.energy = energy;
	}
	
	@Override
	public void fromBytes(ByteBuf buf)
	{
		// The read order must match toBytes and the server message's layout: pos, then energy.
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
	public IMessage onMessage(MsgSetAwakenEnergyClient message, MessageContext ctx)
	{
		if(ctx.side.isClient())
		{
			if(message.pos == -1)
			{
				EntityPlayer player = TheEightFabledBlades.proxy.getClientPlayer();
				ItemStack stack = player.func_184614_ca();
				// The remaining-energy comparison is not repeated here; the value is applied as
				// received.
				if(stack.func_77973_b() instanceof IFabledProperties)
				{
					IFabledProperties prop = (IFabledProperties)stack.func_77973_b();
					prop.capSetAwakenedEnergy(message.energy, stack);
				}
			}
			else
			{
				EntityPlayer player = TheEightFabledBlades.proxy.getClientPlayer();
				List list = player.field_71071_by.field_70462_a;
				// Out-of-range indexes, including negatives other than -1, end the handler with
				// null rather than failing in list.get.
				if(message.pos < 0 || message.pos >= list.size())
				{
					return null;
				}
				ItemStack stack = (ItemStack)list.get(message.pos);
				if(stack.func_77973_b() instanceof IFabledProperties)
				{
					IFabledProperties prop = (IFabledProperties)stack.func_77973_b();
					prop.capSetAwakenedEnergy(message.energy, stack);
				}
			}

		}
		return null;
	}

	

	

}
