/*
 * register keeps the channel and registers the concrete subclass with an encoder that writes
 * nothing, a decoder that builds a fresh instance through newSelf, and a handler that queues run()
 * on the receiving side. With no bytes sent, whatever a subclass needs on receipt must come from
 * newSelf.
 */
package net.normeno.ornatelib.registries.network.packet;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.simple.SimpleChannel;

// A packet from the server to a client; the registered packet runs on the client
public abstract class ClientPacket {
    public final String id;
    protected SimpleChannel simpleChannel;

    public ClientPacket(String id) {
        this.id = id;
    }

    @SuppressWarnings("unchecked")
    public void register(SimpleChannel simpleChannel) {
        this.simpleChannel = simpleChannel;
        simpleChannel.registerMessage(0, (Class<ClientPacket>) getClass(), this::encode, this::decode, this::handle);
    }

    public <T extends ClientPacket> void encode(T packet, FriendlyByteBuf buffer) {
    }

    @SuppressWarnings("unchecked")
    public <T extends ClientPacket> T decode(FriendlyByteBuf buffer) {
        return (T) newSelf();
    }

    public <T extends ClientPacket> void handle(T packet, Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        context.enqueueWork(this::run);
        context.setPacketHandled(true);
    }

    protected abstract ClientPacket newSelf();

    protected abstract void run();
}
