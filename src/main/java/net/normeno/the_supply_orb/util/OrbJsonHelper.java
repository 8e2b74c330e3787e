/*
 * Reads loadouts from the supplies config and turns their JSON into item stacks. getLoadOutJson
 * picks an entry of "values" by index, getItemsJson takes that entry's "items" array, and
 * getItemStacks maps each element through getItemStack. The server uses this to grant a loadout
 * and the screen uses it to list one.
 */
package net.normeno.the_supply_orb.util;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

import net.minecraft.nbt.TagParser;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;
import net.normeno.the_supply_orb.config.ModConfig;

import org.jetbrains.annotations.Nullable;

public class OrbJsonHelper {
    @Nullable
    public static JsonArray getItemsJson(int slot) {
        JsonObject valueJson = getLoadOutJson(slot);
        if (valueJson == null) return null;
        return GsonHelper.m_13933_(valueJson, "items");
    }

    @Nullable
    public static JsonObject getLoadOutJson(int slot) {
        // Reads the config as last loaded; nothing here reloads it.
        JsonObject json = ModConfig.SUPPLIES.get();
        JsonArray valuesJson = GsonHelper.m_13933_(json, "values");

        // Checks both ends: with 4 entries, indexes 0 to 3 are valid, while -1 and 4 return null.
        if (slot < 0 || slot >= valuesJson.size()) return null;

        return valuesJson.get(slot).getAsJsonObject();
    }

    public static List<ItemStack> getItemStacks(JsonArray itemArray) {
        // Keeps each element's position, with null where the item is unknown, so callers must skip
        // nulls; an element that is not an object makes getAsJsonObject throw.
        return itemArray.asList().stream().map(JsonElement::getAsJsonObject).map(OrbJsonHelper::getItemStack).toList();
    }

    public static ItemStack getItemStack(JsonObject itemObject) {
        // "item" is required, since a missing key makes GsonHelper throw; a null lookup result
        // makes the whole entry null.
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(GsonHelper.m_13906_(itemObject, "item")));
        if (item == null) return null;

        // "count" and "nbt" are optional; missing or invalid values are ignored
        int count = 1;
        try {
            count = GsonHelper.m_13927_(itemObject, "count");
        } catch (Exception ignored) {}

        // The stack uses whatever count was read, for example 5, with no limit applied here.
        ItemStack itemStack = new ItemStack(item, count);

        try {
            // An "nbt" string is parsed as SNBT and set as the stack's tag; if it is missing or
            // cannot be parsed, the stack is returned without one.
            itemStack.m_41751_(TagParser.m_129359_(GsonHelper.m_13906_(itemObject, "nbt")));
        } catch (Exception ignored) {}

        return itemStack;
    }
}
