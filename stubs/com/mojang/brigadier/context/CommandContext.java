// Stands in for Brigadier's CommandContext: the source and the whole input of a command.
package com.mojang.brigadier.context;

public record CommandContext<S>(S getSource, String getInput) {
}
