// Stand-in for brigadier's IntegerArgumentType: an int within min..max.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

/**
 * Parses a whole word; brigadier's version reads from a StringReader.
 */
public record IntegerArgumentType(int minimum, int maximum) implements ArgumentType<Integer> {
    public static IntegerArgumentType integer(int min, int max) {
        return new IntegerArgumentType(min, max);
    }

    @Override
    public Integer parse(String word) throws CommandSyntaxException {
        int value;
        try {
            value = Integer.parseInt(word);
        } catch (NumberFormatException e) {
            throw new CommandSyntaxException("Invalid integer '" + word + "'");
        }
        if (value < minimum || value > maximum)
            throw new CommandSyntaxException("Integer must be from " + minimum + " to " + maximum + ", found " + value);
        return value;
    }
}
