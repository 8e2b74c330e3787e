// Stand-in for the game's GsonHelper: typed reads of a JsonObject's members that throw when missing or mistyped.
package net.minecraft.util;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSyntaxException;

/**
 * A missing member gets the mistyped message here; the game's GsonHelper reports it as missing.
 */
public class GsonHelper {
    public static JsonArray m_13933_(JsonObject json, String member) {
        if (json.get(member) instanceof JsonArray array) return array;
        throw new JsonSyntaxException("Expected " + member + " to be a JsonArray");
    }

    public static String m_13906_(JsonObject json, String member) {
        if (json.get(member) instanceof JsonPrimitive value) return value.getAsString();
        throw new JsonSyntaxException("Expected " + member + " to be a string");
    }

    public static int m_13927_(JsonObject json, String member) {
        if (json.get(member) instanceof JsonPrimitive value && value.isNumber()) return value.getAsInt();
        throw new JsonSyntaxException("Expected " + member + " to be an int");
    }
}
