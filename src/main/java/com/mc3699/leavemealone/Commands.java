/*
 * Registers two server commands when commands are registered. One lets the running player flip
 * their own entry in ExclusionHandler's shared set; the other, for higher-permission sources,
 * empties that set. Both reply to the source and return 1.
 */
package com.mc3699.leavemealone;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

@EventBusSubscriber(modid = LeaveMeAlone.MODID)
public class Commands {
    @SubscribeEvent
    public static void registerCommands(RegisterCommandsEvent event) {
        var dispatcher = event.getDispatcher();
        dispatcher.register(
                net.minecraft.commands.Commands.literal("leaveMeAlone")
                .executes(ctx -> {
                    // Fails the command for a source that is not a player, such as the console, so
                    // toggle always gets a player.
                    var p = ctx.getSource().getPlayerOrException();
                    ExclusionHandler.toggle(p);
                    // Read after toggle so the reply shows the new state: a first run adds the
                    // player and reports them excluded.
                    var excluded = ExclusionHandler.isExcluded(p);
                    ctx.getSource().sendSuccess(() -> Component.literal(excluded ? "You are now excluded from @a" : "You are now included in @a"), false);
                    return 1;
                })
        );

        dispatcher.register(
                net.minecraft.commands.Commands.literal("clearExcludedPlayers")
                .requires(commandSourceStack -> commandSourceStack.hasPermission(2))
                .executes(ctx -> {
                    ExclusionHandler.clear();
                    ctx.getSource().sendSuccess(() -> Component.literal("Cleared all excluded players"), false);
                    return 1;
                })
        );
    }
}
