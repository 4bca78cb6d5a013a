/*
 * Holds the UUIDs of opted-out players in one static in-memory set, read by the selector mixin and
 * changed by the commands, so state lasts across reconnects until cleared or the server stops.
 */
package com.mc3699.leavemealone;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.minecraft.server.level.ServerPlayer;

public class ExclusionHandler {
    private static final Set<UUID> EXCLUDED = new HashSet<>();

    public static boolean isExcluded(ServerPlayer p) {
        return EXCLUDED.contains(p.getUUID());
    }

    public static void toggle(ServerPlayer p) {
        var id = p.getUUID();
        // Running toggle twice returns the set to its earlier state.
        if (EXCLUDED.contains(id)) {
            EXCLUDED.remove(id);
        } else {
            EXCLUDED.add(id);
        }
    }

    public static void remove(ServerPlayer p) {
        EXCLUDED.remove(p.getUUID());
    }

    public static void clear() {
        EXCLUDED.clear();
    }
}
