/*
 * Edits the loadout list that ModConfig.SUPPLIES keeps under "values", where each loadout is an
 * object with a "name" and an "items" array, on behalf of the commands in ModCommands. The
 * name-taking overloads of clearLoadout, clearItems and addItem find the first loadout whose name
 * matches and pass its index to the index-taking overload, and a negative index there means every
 * loadout. Each method returns early for a null player or when the player's m_9236_().f_46443_
 * flag is set, calls load() before get(), and calls save() only after a successful edit. Errors go
 * to the player as messages formatted with ChatFormatting.RED and leave the file unsaved.
 */
package net.normeno.the_supply_orb.command;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;
import net.normeno.the_supply_orb.config.ModConfig;
import net.normeno.the_supply_orb.util.OrbJsonHelper;

import org.jetbrains.annotations.Nullable;

/**
 * Static helpers only; protected access still lets ModCommands call them because both are in the
 * same package.
 */
public class ModCommandHelper {

    protected static void clearLoadout(@Nullable Player player, String name) {
        if (player == null) return;
        // When the f_46443_ flag of the player's m_9236_() is set, nothing is loaded, changed or
        // messaged.
        if (player.m_9236_().f_46443_) return;

        // Reloaded before the lookup; the int overload reloads again once the index is known.
        ModConfig.SUPPLIES.load();

        JsonObject json = ModConfig.SUPPLIES.get();

        JsonArray valuesJson = GsonHelper.m_13933_(json, "values");

        // -404 is the "no match yet" sentinel, and an AtomicInteger is used because the lambda
        // below cannot assign a local variable.
        AtomicInteger slot = new AtomicInteger(-404);

        valuesJson.asList().stream()
                .map(JsonElement::getAsJsonObject)
                .forEach(valueJson -> {
                    // Once a match is recorded the remaining entries are skipped, so with
                    // duplicate names the lowest index wins, e.g. names [a, b, a] and name "a"
                    // give slot 0.
                    if (slot.get() != -404) return;

                    String pName = GsonHelper.m_13906_(valueJson, "name");

                    // Exact, case-sensitive comparison; indexOf turns the matched object back into
                    // its position in values.
                    if (pName.equals(name))
                        slot.set(valuesJson.asList().indexOf(valueJson));
                });

        if (slot.get() == -404) {
            player.m_5661_(Component.m_237115_("cmd.the_supply_orb.invalid_str")
                    .m_130940_(ChatFormatting.RED), false);
            return; // Not matching name.
        }

        // Delegates by index; the int overload repeats the player checks before deleting.
        clearLoadout(player, slot.get());
    }

    /**
     * Deletes one loadout by index, or all of them when slot is negative (ModCommands passes -1
     * for "all").
     */
    protected static void clearLoadout(@Nullable Player player, int slot) {
        if (player == null) return;
        if (player.m_9236_().f_46443_) return;

        ModConfig.SUPPLIES.load();

        JsonObject json = ModConfig.SUPPLIES.get();

        JsonArray valuesJson = GsonHelper.m_13933_(json, "values");

        if (slot < 0) {
            json.remove("values");
            json.add("values", new JsonArray());

            player.m_5661_(Component.m_237115_("cmd.the_supply_orb.delete_all_loadout"), false);
        } else {
            // The upper bound is checked here because the command argument only limits slots to
            // 0..34; with 3 loadouts, slot 3 is rejected and nothing is saved.
            if (slot >= valuesJson.asList().size()) {
                player.m_5661_(Component.m_237115_("cmd.the_supply_orb.invalid_num")
                        .m_130940_(ChatFormatting.RED), false);
                return; // Not available data
            }

            // Removal shifts later loadouts down, e.g. removing slot 1 from [A, B, C] leaves C at
            // slot 1, so indices change after each delete.
            valuesJson.remove(slot);

            player.m_5661_(Component.m_237110_("cmd.the_supply_orb.delete_loadout", slot), false);
        }

        ModConfig.SUPPLIES.save();
    }

    /**
     * Same first-match name lookup as clearLoadout(Player, String), then empties that loadout's
     * items through the int overload.
     */
    protected static void clearItems(@Nullable Player player, String name) {
        if (player == null) return;
        if (player.m_9236_().f_46443_) return;

        ModConfig.SUPPLIES.load();

        JsonObject json = ModConfig.SUPPLIES.get();

        JsonArray valuesJson = GsonHelper.m_13933_(json, "values");

        AtomicInteger slot = new AtomicInteger(-404);

        valuesJson.asList().stream()
                .map(JsonElement::getAsJsonObject)
                .forEach(valueJson -> {
                    if (slot.get() != -404) return;

                    String pName = GsonHelper.m_13906_(valueJson, "name");

                    if (pName.equals(name))
                        slot.set(valuesJson.asList().indexOf(valueJson));
                });

        if (slot.get() == -404) {
            player.m_5661_(Component.m_237115_("cmd.the_supply_orb.invalid_str")
                    .m_130940_(ChatFormatting.RED), false);
            return; // Not matching name.
        }

        clearItems(player, slot.get());
    }

    /**
     * Empties "items" in one loadout, or in every loadout when slot is negative, while keeping the
     * loadouts and their names.
     */
    protected static void clearItems(@Nullable Player player, int slot) {
        if (player == null) return;
        if (player.m_9236_().f_46443_) return;

        ModConfig.SUPPLIES.load();

        JsonObject value = OrbJsonHelper.getLoadOutJson(slot);

        JsonObject json = ModConfig.SUPPLIES.get();

        JsonArray valuesJson = GsonHelper.m_13933_(json, "values");

        if (slot < 0) {
            // The list holds the same JsonObject instances as values, so emptying them below edits
            // the array held in json.
            List<JsonObject> valuesObjectList = valuesJson.asList().stream()
                    .map(JsonElement::getAsJsonObject)
                    .toList();

            // プロパティ変更
            valuesObjectList.forEach(valueJson -> {
                // The items key is replaced with a new empty array, and a loadout that had no
                // items key gains one.
                valueJson.remove("items");
                valueJson.add("items", new JsonArray());
            });

            player.m_5661_(Component.m_237115_("cmd.the_supply_orb.delete_all_items"), false);
        } else {
            if (slot >= valuesJson.asList().size()) {
                player.m_5661_(Component.m_237115_("cmd.the_supply_orb.invalid_num")
                        .m_130940_(ChatFormatting.RED), false);
                return; // Not available data
            }

            // Edits the object handed back by OrbJsonHelper.getLoadOutJson for this slot.
            value.remove("items");
            value.add("items", new JsonArray());

            player.m_5661_(Component.m_237110_("cmd.the_supply_orb.delete_items", slot), false);
        }

        ModConfig.SUPPLIES.save();
    }

    /**
     * Resolves the loadout name to its first matching index, then adds the held stack through the
     * int overload with copyNBT passed on unchanged.
     */
    protected static void addItem(@Nullable Player player, String name, boolean copyNBT) {
        if (player == null) return;
        if (player.m_9236_().f_46443_) return;

        ModConfig.SUPPLIES.load();

        JsonObject json = ModConfig.SUPPLIES.get();

        JsonArray valuesJson = GsonHelper.m_13933_(json, "values");

        AtomicInteger slot = new AtomicInteger(-404);

        valuesJson.asList().stream()
                .map(JsonElement::getAsJsonObject)
                .forEach(valueJson -> {
                    if (slot.get() != -404) return;

                    String pName = GsonHelper.m_13906_(valueJson, "name");

                    if (pName.equals(name))
                        slot.set(valuesJson.asList().indexOf(valueJson));
                });

        if (slot.get() == -404) {
            player.m_5661_(Component.m_237115_("cmd.the_supply_orb.invalid_str")
                    .m_130940_(ChatFormatting.RED), false);
            return; // Not matching name.
        }

        addItem(player, slot.get(), copyNBT);
    }

    protected static void addItem(@Nullable Player player, int slot, boolean copyNBT) {
        if (player == null) return;
        if (player.m_9236_().f_46443_) return;

        // The stack is read once, before the config is loaded, and reused for every loadout in the
        // negative-slot branch.
        ItemStack itemStack = player.m_21205_();

        ModConfig.SUPPLIES.load();

        JsonObject json = ModConfig.SUPPLIES.get();

        JsonArray valuesJson = GsonHelper.m_13933_(json, "values");

        if (slot < 0) {
            // Runs once per existing loadout; with no loadouts nothing is added, yet the
            // add_item_to_all message is still sent and the file saved.
            for (int i = 0; i < valuesJson.size(); i++) {
                JsonArray itemsArray = OrbJsonHelper.getItemsJson(i);

                // A fresh object per loadout keeps the items arrays from sharing one JsonObject
                // instance, so later edits to one entry stay local.
                JsonObject itemObject = new JsonObject();
                itemObject.addProperty("item", String.valueOf(ForgeRegistries.ITEMS.getKey(itemStack.m_41720_())));

                // count is written only above 1, so a stack of 1 has no count field while a stack
                // of 16 gets "count": 16.
                if (itemStack.m_41613_() > 1) itemObject.addProperty("count", itemStack.m_41613_());
                // NBT is included only when requested and when m_41783_() is non-null, stored as
                // that value's toString() text.
                if (copyNBT && itemStack.m_41783_() != null) itemObject.addProperty("nbt", itemStack.m_41783_().toString());

                itemsArray.add(itemObject);
            }

            player.m_5661_(Component.m_237115_("cmd.the_supply_orb.add_item_to_all"), false);
        } else {
            // Same upper-bound check as the clear methods: slot must be below the current number
            // of loadouts.
            if (slot >= valuesJson.size()) {
                player.m_5661_(Component.m_237115_("cmd.the_supply_orb.invalid_num")
                        .m_130940_(ChatFormatting.RED), false);
                return; // Not available data
            }

            JsonArray itemsArray = OrbJsonHelper.getItemsJson(slot);

            JsonObject itemObject = new JsonObject();
            itemObject.addProperty("item", String.valueOf(ForgeRegistries.ITEMS.getKey(itemStack.m_41720_())));

            if (itemStack.m_41613_() > 1) itemObject.addProperty("count", itemStack.m_41613_());
            if (copyNBT && itemStack.m_41783_() != null) itemObject.addProperty("nbt", itemStack.m_41783_().toString());

            itemsArray.add(itemObject);

            player.m_5661_(Component.m_237110_("cmd.the_supply_orb.add_item", slot), false);
        }

        ModConfig.SUPPLIES.save();
    }

    /**
     * Appends an empty loadout with the given name, refusing a name that any existing loadout
     * already uses.
     */
    protected static void addLoadout(@Nullable Player player, String name) {
        if (player == null) return;
        if (player.m_9236_().f_46443_) return;

        ModConfig.SUPPLIES.load();

        JsonObject json = ModConfig.SUPPLIES.get();

        JsonArray valuesJson = GsonHelper.m_13933_(json, "values");

        // Starts true and flips to false on the first equal name, after which later entries are
        // skipped.
        AtomicBoolean isValidName = new AtomicBoolean(true);

        valuesJson.asList().stream()
                .map(JsonElement::getAsJsonObject)
                .forEach(valueJson -> {
                    if (!isValidName.get()) return;

                    String pName = GsonHelper.m_13906_(valueJson, "name");

                    if (pName.equals(name))
                        isValidName.set(false);
                });

        if (!isValidName.get()) {
            player.m_5661_(Component.m_237115_("cmd.the_supply_orb.invalid_str")
                    .m_130940_(ChatFormatting.RED), false);
            return; // Name already in use.
        }

        // New loadouts start with an empty items array that addItem can append to.
        JsonObject loadoutObject = new JsonObject();

        loadoutObject.addProperty("name", name);
        loadoutObject.add("items", new JsonArray());

        valuesJson.add(loadoutObject);

        ModConfig.SUPPLIES.save();

        // The reported index is the new entry's position: with 2 loadouts already present it is
        // appended at index 2.
        player.m_5661_(Component.m_237110_("cmd.the_supply_orb.add_loadout", valuesJson.size() - 1, name), false);
    }

}
