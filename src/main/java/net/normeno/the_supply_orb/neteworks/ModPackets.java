/*
 * Registers the mod's packets on one channel named after the mod: one that opens the orb screen on
 * a client, one that asks the server for a chosen loadout, and one with no payload that plays a
 * sound on the client.
 */
package net.normeno.the_supply_orb.neteworks;

import net.minecraft.client.Minecraft;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.player.Player;
import net.normeno.ornatelib.registries.network.PacketRegister;
import net.normeno.ornatelib.registries.network.packet.SimpleClientPacket;
import net.normeno.the_supply_orb.neteworks.packet.GiveSupplyPacket;
import net.normeno.the_supply_orb.neteworks.packet.OpenOrbScreenPacket;

public class ModPackets {

    public static final PacketRegister PACKETS = new PacketRegister("the_supply_orb");
    public static final OpenOrbScreenPacket OPEN_ORB_SCREEN = PACKETS.register(new OpenOrbScreenPacket("open_orb_screen"));
    public static final GiveSupplyPacket GIVE_SUPPLY = PACKETS.register(new GiveSupplyPacket("give_supply"));

    /**
     * Runs on the client, so it reads the local player rather than taking one from the packet.
     */
    public static final SimpleClientPacket PLAY_LEVEL_UP = PACKETS.register(new SimpleClientPacket("play_level_up", () -> {
        Player player = Minecraft.m_91087_().f_91074_;
        // With no local player there is nobody to play the sound to, so it is skipped.
        if (player == null) return;
        player.m_216990_(SoundEvents.f_12275_);
    }));
}
