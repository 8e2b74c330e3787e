/*
 * Makes the orb open the loadout menu: using it in the main hand reloads the supplies config and
 * sends the whole JSON to that player, whose client then shows the selection screen.
 */
package net.normeno.the_supply_orb.items.item;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.normeno.the_supply_orb.config.ModConfig;
import net.normeno.the_supply_orb.neteworks.ModPackets;

public class OrbItem extends Item {
    public OrbItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        // The level flag limits this work to the side where the player can be cast to
        // ServerPlayer; off-hand use falls straight through.
        if (!level.f_46443_ && hand == InteractionHand.MAIN_HAND) {
            ModConfig.SUPPLIES.load();
            ModPackets.OPEN_ORB_SCREEN.send2Player((ServerPlayer) player, ModConfig.SUPPLIES.get());
        }
        // The held stack is handed back untouched; the orb is only consumed later, when a loadout
        // is chosen.
        return InteractionResultHolder.m_19090_(player.m_21120_(hand));
    }
}
