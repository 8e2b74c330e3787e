/*
 * Grants a loadout on the server when a client picks one: the int received is the index into the
 * config's "values" array, and if it is valid and the player holds an orb in the main hand, one
 * orb is consumed, each loadout item is given, and a sound packet is sent back.
 */
package net.normeno.the_supply_orb.neteworks.packet;

import com.google.gson.JsonArray;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.normeno.ornatelib.registries.network.packet.ServerPacket;
import net.normeno.the_supply_orb.items.ModItems;
import net.normeno.the_supply_orb.neteworks.ModPackets;
import net.normeno.the_supply_orb.util.OrbJsonHelper;

public class GiveSupplyPacket extends ServerPacket {

    public GiveSupplyPacket(String id) {
        super(id);
    }

    @Override
    protected ServerPacket newSelf() {
        return new GiveSupplyPacket(id);
    }

    @Override
    protected void run(ServerPlayer serverPlayer, int type) {
        if (serverPlayer.m_9236_().f_46443_) return;
        // Uses the config as last loaded, which OrbItem reloads whenever the screen is opened.
        JsonArray items = OrbJsonHelper.getItemsJson(type);
        // Out-of-range indexes give null, so the request is dropped before the orb is touched.
        if (items == null) return;
        if (!serverPlayer.m_21205_().m_150930_(ModItems.ORB.get())) return;
        // The orb is taken before the items are handed out, so one orb pays for one loadout.
        serverPlayer.m_21205_().m_41774_(1);
        for (ItemStack itemStack : OrbJsonHelper.getItemStacks(items)) {
            if (itemStack == null) continue;
            serverPlayer.m_36356_(itemStack);
        }
        ModPackets.PLAY_LEVEL_UP.send2Player(serverPlayer);
    }
}
