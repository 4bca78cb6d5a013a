// Stands in for Brigadier's CommandDispatcher: runs the command an input's first word names.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;

import java.util.HashMap;
import java.util.Map;

public class CommandDispatcher<S> {
    private final Map<String, LiteralArgumentBuilder<S>> commands = new HashMap<>();

    public void register(LiteralArgumentBuilder<S> command) {
        commands.put(command.literal, command);
    }

    public int execute(String input, S source) {
        // Only the first word is matched, while Brigadier parses the whole input.
        var command = commands.get(input.split(" ")[0]);
        if (command == null || !command.requirement.test(source)) {
            throw new IllegalArgumentException("Unknown or incomplete command");
        }
        return command.command.run(new CommandContext<>(source, input));
    }
}
