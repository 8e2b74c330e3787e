/*
 * Keeps client and server packets by id; register() then names each one's channel modid:id with
 * protocol version "1" on both sides and hands it over, and the packet stores it and registers its
 * message there. No packet can send before that, since its channel is still unset.
 */
package net.normeno.ornatelib.registries.network;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;
import net.normeno.ornatelib.registries.network.packet.ClientPacket;
import net.normeno.ornatelib.registries.network.packet.ServerPacket;

public class PacketRegister {
    private static final String PROTOCOL_VERSION = "1";

    private final String modid;
    /**
     * Insertion order is kept; a second packet with the same id replaces the first.
     */
    private final Map<String, Consumer<SimpleChannel>> packets = new LinkedHashMap<>();

    public PacketRegister(String modid) {
        this.modid = modid;
    }

    public <T extends ClientPacket> T register(T packet) {
        packets.put(packet.id, packet::register);
        return packet;
    }

    public <T extends ServerPacket> T register(T packet) {
        packets.put(packet.id, packet::register);
        return packet;
    }

    // Opens a channel for each packet kept
    public void register() {
        packets.forEach((id, packet) -> packet.accept(NetworkRegistry.newSimpleChannel(new ResourceLocation(modid, id),
                () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals)));
    }
}
