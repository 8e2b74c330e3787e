/*
 * send2Player sends one player a copy made by newSelf; because every copy keeps the same Runnable,
 * the copy decoded on receipt runs that action.
 */
package net.normeno.ornatelib.registries.network.packet;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.PacketDistributor;

// A client packet with no payload, which runs its action on the client
public class SimpleClientPacket extends ClientPacket {
    private final Runnable action;

    public SimpleClientPacket(String id, Runnable action) {
        super(id);
        this.action = action;
    }

    public void send2Player(ServerPlayer player) {
        simpleChannel.send(PacketDistributor.PLAYER.with(() -> player), newSelf());
    }

    @Override
    protected ClientPacket newSelf() {
        return new SimpleClientPacket(id, action);
    }

    @Override
    protected void run() {
        action.run();
    }
}
