// Stand-in for brigadier's CommandSyntaxException: a command or value that could not be read.
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException extends Exception {
    public CommandSyntaxException(String message) {
        super(message);
    }
}
