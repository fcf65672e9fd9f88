/*
 * Resets, on the client, the lunar damage stored on the held sword. The message has no payload.
 * The handler takes the client player from the proxy and reads the stack from func_184614_ca. When
 * its item is Swords.lunaredge or Swords.inscrutablePhenomenon, it sets the FABLED_BLADES
 * capability's lunar damage to zero.
 */
package com.Dalvolix.Rin.theeightfabledblades.network.message;

import com.Dalvolix.Rin.theeightfabledblades.TheEightFabledBlades;
import com.Dalvolix.Rin.theeightfabledblades.capabilities.FabledCapabilitiesProvider;
import com.Dalvolix.Rin.theeightfabledblades.capabilities.IFabledCapabilities;
import com.Dalvolix.Rin.theeightfabledblades.init.Swords;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class MsgUseLunarEnergyClient implements IMessage, IMessageHandler<MsgUseLunarEnergyClient, IMessage> {
    
    public MsgUseLunarEnergyClient() {}
    
    @Override
    public void fromBytes(ByteBuf buf) {
	}
    
    @Override
    public void toBytes(ByteBuf buf) {
	}
    
    @Override
    public IMessage onMessage(MsgUseLunarEnergyClient message, MessageContext ctx) {
    	if(ctx.side.isClient())
    	{
	        EntityPlayer player = TheEightFabledBlades.proxy.getClientPlayer();
	        ItemStack stack = player.func_184614_ca();
	        // Items are compared by identity with the two registered swords; any other held item
	        // leaves everything untouched.
	        if(stack.func_77973_b() == Swords.lunaredge || stack.func_77973_b() == Swords.inscrutablePhenomenon)
	        {
		        IFabledCapabilities cap = stack.getCapability(FabledCapabilitiesProvider.FABLED_BLADES, null);
		        cap.setLunarDamage(0);
	        }
	        return null;
    	}
		else
		{
			// A copy that arrives on the server is ignored.
			return null;
		}
    }
}
