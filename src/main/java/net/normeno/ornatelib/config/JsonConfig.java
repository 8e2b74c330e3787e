/*
 * Keeps one JSON object per name as <name>.json in Forge's config folder: load fills it from disk
 * or from a deep copy of the defaults, get hands back that live object for reading or editing, and
 * save writes it back pretty-printed. load has to run first, since the object stays null until
 * then.
 */
package net.normeno.ornatelib.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraftforge.fml.loading.FMLPaths;

public class JsonConfig {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    private final String name;
    private final JsonObject defaults;
    private JsonObject json;

    public JsonConfig(String name, JsonObject defaults) {
        this.name = name;
        this.defaults = defaults;
    }

    private Path path() {
        return FMLPaths.CONFIGDIR.get().resolve(name + ".json");
    }

    // Reads the file, or writes the defaults where there is none yet
    public void load() {
        try {
            if (Files.exists(path())) {
                // A file whose top level is not a JSON object makes getAsJsonObject throw.
                json = JsonParser.parseString(Files.readString(path())).getAsJsonObject();
            } else {
                // A deep copy, so later edits through get() leave the defaults untouched.
                json = defaults.deepCopy();
                save();
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public JsonObject get() {
        return json;
    }

    public void save() {
        try {
            Files.createDirectories(path().getParent());
            Files.writeString(path(), GSON.toJson(json));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
