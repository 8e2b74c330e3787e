// Stand-in for Forge's BuildCreativeModeTabContentsEvent: fired for each creative tab, keeps what it received.
package net.minecraftforge.event;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public record BuildCreativeModeTabContentsEvent(ResourceLocation getTabKey, List<Item> entries) {
    public void accept(Supplier<? extends Item> item) {
        entries.add(item.get());
    }
}
