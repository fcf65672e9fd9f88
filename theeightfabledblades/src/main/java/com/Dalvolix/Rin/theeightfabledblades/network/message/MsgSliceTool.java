/*
 * Defines a message with no payload: toBytes writes nothing and fromBytes reads nothing. The
 * handler only fetches the sending player from the server handler, then returns null, so no reply
 * is sent.
 */
package com.Dalvolix.Rin.theeightfabledblades.network.message;

import io.netty.buffer.ByteBuf;

import java.util.Random;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class MsgSliceTool implements IMessage, IMessageHandler<MsgSliceTool, IMessage> {
    private Random rand = new Random();
    public MsgSliceTool() {}
    /**
     * Nothing to read, which matches the empty toBytes.
     */
    @Override
    public void fromBytes(ByteBuf buf) {
    }

    @Override
    public void toBytes(ByteBuf buf) {
    }
    
    @Override
    public IMessage onMessage(MsgSliceTool message, MessageContext ctx) {
    	EntityPlayerMP player = ctx.getServerHandler().field_147369_b;
        return null;
    }
}
