/*
 * The client half of the increase: it repeats the server's step on the local copy of the held
 * blade's charge, using the client world's moon value for the lunar edge.
 */
package com.Dalvolix.Rin.theeightfabledblades.network.message;

import com.Dalvolix.Rin.theeightfabledblades.TheEightFabledBlades;
import com.Dalvolix.Rin.theeightfabledblades.capabilities.FabledCapabilitiesProvider;
import com.Dalvolix.Rin.theeightfabledblades.capabilities.IFabledCapabilities;
import com.Dalvolix.Rin.theeightfabledblades.init.Swords;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.MathHelper;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

/**
 * Carries no data, so the client cannot learn the server's exact step and must recompute it.
 */
public class MsgIncreaseDamageClient implements IMessage, IMessageHandler<MsgIncreaseDamageClient, IMessage> {
	
	/**
	 * Convert from the supplied buffer into your specific message type
	 *
	 * @param buf
	 */
	@Override
	public void fromBytes(ByteBuf buf) {
	
	}
	
	/**
	 * Deconstruct your message into the supplied byte buffer
	 *
	 * @param buf
	 */
	@Override
	public void toBytes(ByteBuf buf) {
	
	}
	
	@Override
	public IMessage onMessage(MsgIncreaseDamageClient message, MessageContext ctx) {
		// Only acts on the client; elsewhere it returns null untouched.
		if (ctx.side.isClient()) {
			EntityPlayer player = TheEightFabledBlades.proxy.getClientPlayer();
			ItemStack stack = player.func_184614_ca();
			// No awakened check here, because the server sends this reply only after its own check
			// passed.
			if(stack.func_77973_b() == Swords.lunaredge)
			{
				IFabledCapabilities cap = stack.getCapability(FabledCapabilitiesProvider.FABLED_BLADES, null);
				// gains faster the fuller the moon is
				float multiplier = 1f + (player.func_130014_f_().func_130001_d() * 3F);
				// Uses the client world's moon value, so the step matches the server only if both
				// worlds agree. A value of 1 would give multiplier 4 and a step of 0.00625,
				// clamped to [0, 15].
				cap.setLunarDamage((MathHelper.func_151237_a(cap.getLunarDamage() + 0.0015625D*multiplier, 0.0D, 15.0D)));
			}
			else if(stack.func_77973_b() == Swords.swordofthegreatend)
			{
				IFabledCapabilities cap = stack.getCapability(FabledCapabilitiesProvider.FABLED_BLADES, null);
				// Same fixed gain as the server, 0.003125 within [0, 12]. For example, 11.999
				// would clamp to 12.
				cap.setEndEnergy((MathHelper.func_151237_a(0.003125D + cap.getEndEnergy(), 0.0D, 12.0D)));
			}
		}
		// Returns null, so the client sends nothing back.
		return null;
	}
}
