// Stand-in for Forge's NetworkEvent.Context: a message handler's context; the sender is null on the client.
package net.minecraftforge.network;

import net.minecraft.server.level.ServerPlayer;

public class NetworkEvent {
    public record Context(ServerPlayer getSender) {
        /** The work runs at once: client and server share this one thread. */
        public void enqueueWork(Runnable work) {
            work.run();
        }

        public void setPacketHandled(boolean handled) {
        }
    }
}
