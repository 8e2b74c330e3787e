/*
 * Wraps a Forge DeferredRegister of items for one mod id: the three-argument register only records
 * how to build an item, and the factory runs when Forge's registration fires. That needs
 * register(bus) to have attached the register to the mod event bus.
 */
package net.normeno.ornatelib.registries;

import java.util.function.Function;

import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class OrnateItemDeferredRegister {
    private final DeferredRegister<Item> items;

    private OrnateItemDeferredRegister(String modid) {
        items = DeferredRegister.create(ForgeRegistries.ITEMS, modid);
    }

    public static OrnateItemDeferredRegister create(String modid) {
        return new OrnateItemDeferredRegister(modid);
    }

    public RegistryObject<Item> register(String name, Function<Item.Properties, Item> factory, Item.Properties properties) {
        return items.register(name, () -> factory.apply(properties));
    }

    public void register(IEventBus bus) {
        items.register(bus);
    }
}
