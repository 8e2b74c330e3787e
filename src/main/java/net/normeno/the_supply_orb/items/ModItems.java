/*
 * Creates the item register for the "the_supply_orb" namespace and registers one item, "orb",
 * built by OrbItem's constructor from properties set with a call passing 1.
 */
package net.normeno.the_supply_orb.items;

import net.minecraft.world.item.Item;
import net.minecraftforge.registries.RegistryObject;
import net.normeno.ornatelib.registries.OrnateItemDeferredRegister;
import net.normeno.the_supply_orb.items.item.OrbItem;

public class ModItems {
    public static final OrnateItemDeferredRegister ITEMS = OrnateItemDeferredRegister.create("the_supply_orb");
    public static final RegistryObject<Item> ORB = ITEMS.register("orb", OrbItem::new
            , new Item.Properties().m_41487_(1));

}
