// Stand-in for brigadier's BoolArgumentType: true or false.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

/**
 * Takes one whole word, where brigadier's reads from a StringReader.
 */
public class BoolArgumentType implements ArgumentType<Boolean> {
    public static BoolArgumentType bool() {
        return new BoolArgumentType();
    }

    @Override
    public Boolean parse(String word) throws CommandSyntaxException {
        if (!word.equals("true") && !word.equals("false"))
            throw new CommandSyntaxException("Invalid boolean, expected true or false but found '" + word + "'");
        return Boolean.parseBoolean(word);
    }
}
