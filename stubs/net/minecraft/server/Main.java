// Stands in for a NeoForge dedicated server: loads the mod, then runs "NAME COMMAND" console lines.
package net.minecraft.server;

import com.mojang.brigadier.CommandDispatcher;

import java.util.HashMap;
import java.util.Scanner;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.fml.ModContainer;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

public class Main {
    /**
     * Unlike Minecraft's Main, which parses server options and boots a world, this reads its args
     * as two class names and takes commands from stdin.
     */
    public static void main(String[] args) throws Exception {
        Class.forName(args[0]).getConstructors()[0].newInstance(BusBuilder.builder().build(), new ModContainer());
        var gameBus = BusBuilder.builder().build();
        gameBus.register(Class.forName(args[1]));
        var dispatcher = gameBus.post(new RegisterCommandsEvent(new CommandDispatcher<>())).getDispatcher();
        var players = new HashMap<String, ServerPlayer>();
        var in = new Scanner(System.in);
        while (in.hasNextLine()) {
            var words = in.nextLine().split(" ", 2);
            var source = words[0].equals("console") ? new CommandSourceStack(null, 4)
                    : new CommandSourceStack(players.computeIfAbsent(words[0], name -> new ServerPlayer()), 0);
            try {
                dispatcher.execute(words[1], source);
            } catch (RuntimeException e) {
                System.out.println(e.getMessage());
            }
        }
    }
}
