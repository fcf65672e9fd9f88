// Stand-in for Forge's interface net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler: handles a message that arrived; what it returns goes back as the reply.
package net.minecraftforge.fml.common.network.simpleimpl;

public interface IMessageHandler<REQ extends IMessage, REPLY extends IMessage> {
    REPLY onMessage(REQ message, MessageContext ctx);
}
