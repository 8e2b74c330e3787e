/*
 * Forge mod entry point whose constructor registers the item and packet registries, subscribes the
 * creative-tab listener on the mod bus and itself on the Forge bus, then loads the supplies
 * config.
 */
package net.normeno.the_supply_orb;

import com.mojang.logging.LogUtils;

import net.minecraft.world.item.CreativeModeTabs;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.normeno.the_supply_orb.config.ModConfig;
import net.normeno.the_supply_orb.items.ModItems;
import net.normeno.the_supply_orb.neteworks.ModPackets;

import org.slf4j.Logger;

@Mod(TheSupplyOrb.MOD_ID)
public class TheSupplyOrb {

    public static final String MOD_ID = "the_supply_orb";
    private static final Logger LOGGER = LogUtils.getLogger();

    public TheSupplyOrb() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

        ModItems.ITEMS.register(modEventBus);
        ModPackets.PACKETS.register();

        MinecraftForge.EVENT_BUS.register(this);

        modEventBus.addListener(this::addCreative);

        // Loaded at construction so ModConfig.SUPPLIES holds data from the start; the command
        // helpers still reload it before each change.
        ModConfig.SUPPLIES.load();
    }

    private void addCreative(BuildCreativeModeTabContentsEvent event) {
        // Compared by identity, so only the f_256869_ tab gets ModItems.ORB.
        if (event.getTabKey() == CreativeModeTabs.f_256869_) {
            event.accept(ModItems.ORB);
        }
    }

}
