// Stand-in for Forge.
package net.minecraftforge.network.simple;

import java.util.*;
import java.util.function.*;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

@SuppressWarnings({"unchecked", "rawtypes"})
public class SimpleChannel {
    private record Message(BiConsumer encoder, Function<FriendlyByteBuf, ?> decoder, BiConsumer handler) {}
    private final Map<Class<?>, Message> messages = new HashMap<>();

    public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        messages.put(type, new Message(encoder, decoder, handler));
    }

    /** Encodes and decodes the message, then runs its handler if it is for the local client's player. */
    public void send(net.minecraftforge.network.PacketDistributor.PacketTarget target, Object message) {
        Message type = Objects.requireNonNull(messages.get(message.getClass()), "Unregistered message");
        FriendlyByteBuf buf = new FriendlyByteBuf();
        type.encoder().accept(message, buf);
        Object received = type.decoder().apply(buf);
        // Runs the handler right away on the caller's thread, where Forge delivers it later over
        // the network.
        if (net.minecraft.client.Minecraft.m_91087_().f_91074_ == target.player()) type.handler().accept(received, (Supplier<NetworkEvent.Context>) NetworkEvent.Context::new);
    }
}
