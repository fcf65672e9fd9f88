/*
 * Applies on the client the server's removal of the awakened flag, using the slot index the server
 * echoed back. It looks that index up in the local player's field_71071_by.field_70462_a list,
 * with the player taken from the mod proxy's getClientPlayer. If that stack's item implements
 * IFabledProperties, its FABLED_BLADES capability is set to not awakened so both sides agree, and
 * nothing is sent back.
 */
package com.Dalvolix.Rin.theeightfabledblades.network.message;

import com.Dalvolix.Rin.theeightfabledblades.TheEightFabledBlades;
import com.Dalvolix.Rin.theeightfabledblades.capabilities.FabledCapabilitiesProvider;
import com.Dalvolix.Rin.theeightfabledblades.capabilities.IFabledCapabilities;
import com.Dalvolix.Rin.theeightfabledblades.interfaces.IFabledProperties;

import io.netty.buffer.ByteBuf;

import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class MsgRemoveAwakenedClient implements IMessage, IMessageHandler<MsgRemoveAwakenedClient, IMessage>
{
    int itemPosition;

    public MsgRemoveAwakenedClient(){}

    /**
     * The server handler uses this constructor to pass on the index it just cleared.
     */
    public MsgRemoveAwakenedClient(int itemPosition)
    {
        this.itemPosition = itemPosition;
    }

    @Override
    public void fromBytes(ByteBuf buf)
    {
        itemPosition = buf.readInt();
    }

    @Override
    public void toBytes(ByteBuf buf)
    {
        buf.writeInt(itemPosition);
    }

    @Override
    public IMessage onMessage(MsgRemoveAwakenedClient message, MessageContext ctx)
    {
    	if (ctx.side.isClient())
    	{
            EntityPlayer player =TheEightFabledBlades.proxy.getClientPlayer();

            List list = player.field_71071_by.field_70462_a;

            // The same range check as on the server, because the client list is checked on its own
            // before list.get is called.
            if (message.itemPosition < 0 || message.itemPosition >= list.size())
            {
                return null;
            }

            ItemStack stack = (ItemStack) list.get(message.itemPosition);


            if(stack.func_77973_b() instanceof IFabledProperties)
            {
                IFabledCapabilities cap = stack.getCapability(FabledCapabilitiesProvider.FABLED_BLADES, null);

                cap.setAwakened(false);

            }
    	}
    	
    	return null;
    }
}
