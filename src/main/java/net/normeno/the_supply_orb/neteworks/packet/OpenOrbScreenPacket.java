/*
 * Carries the supplies JSON from the server to one client and opens the orb screen there with it.
 */
package net.normeno.the_supply_orb.neteworks.packet;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;
import net.normeno.ornatelib.registries.network.packet.ClientPacket;
import net.normeno.the_supply_orb.screen.OrbScreen;

public class OpenOrbScreenPacket extends ClientPacket {
    /**
     * Payload; send2Player sets it on the copy it sends, and handle sets it on the receiving
     * instance.
     */
    protected JsonObject json;

    public OpenOrbScreenPacket(String id) {
        super(id);
    }

    public void send2Player(ServerPlayer player, JsonObject json) {
        // A fresh instance is sent each time, so this registered instance's own json is left as it
        // is.
        OpenOrbScreenPacket packet = (OpenOrbScreenPacket) newSelf();
        packet.json = json;

        simpleChannel.send(PacketDistributor.PLAYER.with(() -> player), packet);
    }

    @Override
    public <T extends ClientPacket> void encode(T packet, FriendlyByteBuf buffer) {
        super.encode(packet, buffer);
        // The JSON travels as a single string written after the base fields.
        buffer.m_130070_(((OpenOrbScreenPacket) packet).json.toString());
    }

    @Override
    public <T extends ClientPacket> T decode(FriendlyByteBuf buffer) {
        OpenOrbScreenPacket toReturn = super.decode(buffer);
        // Reads in the order encode wrote: base fields first, then the JSON string, which must
        // parse to an object.
        toReturn.json = JsonParser.parseString(buffer.m_130277_()).getAsJsonObject();
        return (T) toReturn;
    }

    @Override
    public <T extends ClientPacket> void handle(T packet, Supplier<NetworkEvent.Context> contextSupplier) {
        // run takes no packet argument, so the received json is copied onto this instance before
        // the base handling, which lets run find it in this.json.
        this.json = ((OpenOrbScreenPacket) packet).json;
        super.handle(packet, contextSupplier);
    }

    @Override
    protected ClientPacket newSelf() {
        return new OpenOrbScreenPacket(id);
    }

    @Override
    protected void run() {
        Minecraft.m_91087_().m_91152_(new OrbScreen(json));
    }
}
