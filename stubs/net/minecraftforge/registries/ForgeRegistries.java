// Stand-in for Forge's ForgeRegistries: the item registry, holding air and a few of the game's items.
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public class ForgeRegistries {
    public static final IForgeRegistry<Item> ITEMS = new IForgeRegistry<>();

    static {
        for (String id : new String[] {"air", "diamond", "bread", "iron_sword"})
            ITEMS.register(new ResourceLocation(id), new Item(new Item.Properties()));
    }
}
