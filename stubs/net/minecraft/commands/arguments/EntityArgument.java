// Stands in for Minecraft's EntityArgument: only the mixin's target.
package net.minecraft.commands.arguments;

public class EntityArgument {
}
