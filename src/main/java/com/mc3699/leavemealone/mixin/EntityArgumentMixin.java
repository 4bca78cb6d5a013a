/*
 * Hooks EntityArgument's player and entity lookups at their return. When the command text contains
 * "@a" or "@e", each hook swaps the result for a copy without players in ExclusionHandler's set.
 * Otherwise the original result passes through.
 */
package com.mc3699.leavemealone.mixin;

import com.mc3699.leavemealone.ExclusionHandler;
import com.mojang.brigadier.context.CommandContext;

import java.util.ArrayList;
import java.util.Collection;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(EntityArgument.class)
public class EntityArgumentMixin {
    // Drops excluded players from player selectors when the command uses @a or @e
    @Inject(method = "getPlayers(Lcom/mojang/brigadier/context/CommandContext;Ljava/lang/String;)Ljava/util/Collection;",
    at = @At("RETURN"), cancellable = true)
    private static void filterPlayers(CommandContext<CommandSourceStack> context, String name, CallbackInfoReturnable<Collection<ServerPlayer>> cir) {
        // The test scans the whole command input, so in "/tp Steve @a" the lookup for Steve is
        // filtered too.
        if (context.getInput().contains("@a") || context.getInput().contains("@e")) {
            // Copies the result so removeIf edits a new list rather than the collection the lookup
            // returned.
            Collection<ServerPlayer> players = new ArrayList<>(cir.getReturnValue());
            players.removeIf(ExclusionHandler::isExcluded);
            cir.setReturnValue(players);
        }
    }

    // Same filtering for entity selectors, removing only excluded players
    @Inject(method = "getOptionalEntities",
            at = @At("RETURN"),
            cancellable = true)
    private static void filterEntities(CommandContext<CommandSourceStack> context, String name, CallbackInfoReturnable<Collection<? extends Entity>> cir) {
        if (context.getInput().contains("@a") || context.getInput().contains("@e")) {
            Collection<Entity> entities = new ArrayList<>(cir.getReturnValue());
            // Non-player entities always stay; a player is dropped only if excluded, so
            // "@e[type=pig]" is unchanged.
            entities.removeIf(entity -> entity instanceof ServerPlayer player && ExclusionHandler.isExcluded(player));
            cir.setReturnValue(entities);
        }
    }
}
