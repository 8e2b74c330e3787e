// Stand-in for the game's TagParser: reads SNBT through Gson's lenient parser (unquoted keys, 'single-quoted' strings).
package net.minecraft.nbt;

import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class TagParser {
    public static CompoundTag m_129359_(String text) throws CommandSyntaxException {
        try {
            JsonElement tag = JsonParser.parseString(text);
            if (tag.isJsonObject()) return new CompoundTag(tag.getAsJsonObject());
        } catch (JsonParseException ignored) {}
        throw new CommandSyntaxException("Expected a compound tag: " + text);
    }
}
