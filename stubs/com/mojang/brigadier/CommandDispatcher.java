// Stand-in for brigadier's CommandDispatcher: reads a command line word by word, trying the children in the
// order added and going back to the next child where a branch fails.
package com.mojang.brigadier;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.MatchResult;
import java.util.regex.Pattern;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class CommandDispatcher<S> {
    private static final Pattern WORD = Pattern.compile("\"[^\"]*\"|\\S+");

    private final List<ArgumentBuilder<S>> roots = new ArrayList<>();
    private CommandSyntaxException error;

    public void register(ArgumentBuilder<S> command) {
        roots.add(command);
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        // Each argument here is exactly one whitespace-separated word or one quoted string; real
        // brigadier reads with a StringReader, so one argument can span several words.
        List<String> words = WORD.matcher(input).results().map(MatchResult::group).toList();
        Map<String, Object> arguments = new HashMap<>();
        error = new CommandSyntaxException("Unknown or incomplete command: " + input);
        Command<S> command = find(roots, words, 0, source, arguments);
        if (command == null) throw error;
        return command.run(new CommandContext<>(source, arguments));
    }

    private Command<S> find(List<ArgumentBuilder<S>> nodes, List<String> words, int index, S source, Map<String, Object> arguments) {
        if (index == words.size()) return null;
        for (ArgumentBuilder<S> node : nodes) {
            if (!node.requirement.test(source)) continue;
            Object value;
            try {
                value = node.parse(words.get(index));
            } catch (CommandSyntaxException e) {
                error = e;
                continue;
            }
            if (value == null) continue;
            arguments.put(node.name, value);
            Command<S> command = index + 1 == words.size() ? node.command : find(node.children, words, index + 1, source, arguments);
            if (command != null) return command;
        }
        return null;
    }
}
