// Stand-in for the game's ItemStack: an item, its count and its tag; a stack of none is air.
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class ItemStack {
    private final Item item;
    private int count;
    private CompoundTag tag;

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public Item m_41720_() {
        return count > 0 ? item : ForgeRegistries.ITEMS.getValue(new ResourceLocation("air"));
    }

    public int m_41613_() {
        return count;
    }

    public CompoundTag m_41783_() {
        return tag;
    }

    public void m_41751_(CompoundTag tag) {
        this.tag = tag;
    }

    public boolean m_150930_(Item item) {
        return m_41720_() == item;
    }

    public void m_41774_(int amount) {
        count -= amount;
    }

    /**
     * Always builds an item. key and ignores custom names; the game uses block. keys for block
     * items.
     */
    public Component m_41611_() {
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(m_41720_());
        return Component.m_237115_("item." + id.namespace() + "." + id.path());
    }

    @Override
    public String toString() {
        return count + " " + ForgeRegistries.ITEMS.getKey(m_41720_()) + (tag == null ? "" : " " + tag);
    }
}
