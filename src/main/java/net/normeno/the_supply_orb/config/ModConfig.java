/*
 * Defines the supplies JSON config at "the_supply_orb/supplies-server", whose default is an object
 * holding an empty "values" array of loadouts.
 */
package net.normeno.the_supply_orb.config;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.normeno.ornatelib.config.JsonConfig;

public class ModConfig {
    public static final JsonObject SUPPLIES_DEFAULT = new JsonObject();

    static {
        SUPPLIES_DEFAULT.add("values", new JsonArray());
    }
    public static final JsonConfig SUPPLIES = new JsonConfig("the_supply_orb/supplies-server", SUPPLIES_DEFAULT);
}
