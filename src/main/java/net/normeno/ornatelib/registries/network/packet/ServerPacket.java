/*
 * register keeps the channel and registers the concrete class with an encoder that writes type, a
 * decoder that reads it into a copy made by newSelf, and a handler that queues run with the
 * sending player and that value. send2Server works only once register has stored the channel.
 */
package net.normeno.ornatelib.registries.network.packet;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.simple.SimpleChannel;

// A packet from a client to the server, carrying one int; the registered packet runs on the server
public abstract class ServerPacket {
    public final String id;
    protected SimpleChannel simpleChannel;
    protected int type;

    public ServerPacket(String id) {
        this.id = id;
    }

    @SuppressWarnings("unchecked")
    public void register(SimpleChannel simpleChannel) {
        this.simpleChannel = simpleChannel;
        simpleChannel.registerMessage(0, (Class<ServerPacket>) getClass(),
                (packet, buffer) -> buffer.writeInt(packet.type),
                buffer -> newSelf(buffer.readInt()),
                (packet, contextSupplier) -> {
                    NetworkEvent.Context context = contextSupplier.get();
                    context.enqueueWork(() -> run(context.getSender(), packet.type));
                    context.setPacketHandled(true);
                });
    }

    /**
     * For send2Server(3), a copy with type 3 goes out as four bytes and comes back as a copy with
     * type 3.
     */
    public void send2Server(int type) {
        simpleChannel.sendToServer(newSelf(type));
    }

    private ServerPacket newSelf(int type) {
        ServerPacket packet = newSelf();
        packet.type = type;
        return packet;
    }

    protected abstract ServerPacket newSelf();

    protected abstract void run(ServerPlayer sender, int type);
}
