/*
 * Runs the mod on the stub server in two ways: a scripted console session checks each command's
 * printed reply, and direct calls into the selector mixin's handlers check which entities a
 * selector keeps.
 */
package com.mc3699.leavemealone;

import static org.junit.Assert.assertEquals;

import com.mc3699.leavemealone.mixin.EntityArgumentMixin;
import com.mojang.brigadier.context.CommandContext;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

import net.minecraft.server.Main;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

import org.junit.Test;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

public class LeaveMeAloneTest {
    @Test
    public void consoleSession() throws Exception {
        // The real stdout is kept so it can be restored once Main has read every input line and
        // returned.
        var out = System.out;
        var printed = new ByteArrayOutputStream();
        // Each line is NAME COMMAND, and a repeated name reuses one ServerPlayer, so Alice's last
        // two lines toggle the same exclusion on, then off.
        System.setIn(new ByteArrayInputStream(("console leaveMeAlone\nAlice leaveMeAlone\nAlice clearExcludedPlayers\nconsole clearExcludedPlayers\n"
                + "Alice leaveMeAlone\nAlice leaveMeAlone\n").getBytes()));
        System.setOut(new PrintStream(printed));
        Main.main(new String[] {LeaveMeAlone.class.getName(), Commands.class.getName()});
        System.setOut(out);
        // Alice fails clearExcludedPlayers at permission level 0, and the dispatcher reports that
        // as unknown; the console, at level 4, clears the list.
        assertEquals("A player is required to run this command here\nYou are now excluded from @a\nUnknown or incomplete command\n"
                + "Cleared all excluded players\nYou are now excluded from @a\nYou are now included in @a\n", printed.toString());
    }

    /**
     * Calls a static mixin handler with the command text and a callback preset to the selection,
     * then returns whatever the handler leaves as the result.
     */
    private static Object filter(String handler, String input, Object selected) throws Exception {
        var method = EntityArgumentMixin.class.getDeclaredMethod(handler, CommandContext.class, String.class, CallbackInfoReturnable.class);
        method.setAccessible(true);
        var cir = new CallbackInfoReturnable<>(handler, true, selected);
        method.invoke(null, new CommandContext<>(null, input), "targets", cir);
        return cir.getReturnValue();
    }

    @Test
    public void selectorsLeaveOutExcludedPlayers() throws Exception {
        var player = new ServerPlayer();
        var entity = new Entity();
        ExclusionHandler.toggle(player);
        assertEquals(List.of(), filter("filterPlayers", "tp @a", List.of(player)));
        assertEquals(List.of(entity), filter("filterEntities", "kill @e", List.of(player, entity)));
        // The @p selector keeps the excluded player, unlike @a and @e.
        assertEquals(List.of(player), filter("filterPlayers", "tp @p", List.of(player)));
        ExclusionHandler.remove(player);
        assertEquals(List.of(player, entity), filter("filterEntities", "kill @e", List.of(player, entity)));
    }
}
