// Stand-in for the game's CompoundTag: a compound of named values, held as a JsonObject.
package net.minecraft.nbt;

import com.google.gson.JsonObject;

public class CompoundTag {
    private final JsonObject values;

    public CompoundTag(JsonObject values) {
        this.values = values;
    }

    /** Text that TagParser reads back. */
    @Override
    public String toString() {
        // This gives JSON like {"Damage":5}; the game writes {Damage:5}.
        return values.toString();
    }
}
