// Stand-in for Forge's SimpleChannel: in one process, a message is encoded to bytes, decoded again on the other
// side and handed to its handler; from the client it arrives with the linked server player as its sender.
package net.minecraftforge.network.simple;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class SimpleChannel {
    private final Map<Class<?>, BiConsumer<Object, ServerPlayer>> messages = new HashMap<>();

    public <M> void registerMessage(int index, Class<M> messageType, BiConsumer<M, FriendlyByteBuf> encoder,
                                    Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        messages.put(messageType, (message, sender) -> {
            FriendlyByteBuf buffer = new FriendlyByteBuf();
            encoder.accept(messageType.cast(message), buffer);
            NetworkEvent.Context context = new NetworkEvent.Context(sender);
            handler.accept(decoder.apply(buffer), () -> context);
        });
    }

    public void send(PacketDistributor.PacketTarget target, Object message) {
        messages.get(message.getClass()).accept(message, null);
    }

    public void sendToServer(Object message) {
        messages.get(message.getClass()).accept(message, Minecraft.m_91087_().serverPlayer);
    }
}
