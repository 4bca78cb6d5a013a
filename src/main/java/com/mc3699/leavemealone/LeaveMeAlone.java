/*
 * Mod entry point carrying the mod id that the Commands event subscriber is bound to; the
 * constructor does no setup of its own.
 */
package com.mc3699.leavemealone;

import com.mojang.logging.LogUtils;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;

import org.slf4j.Logger;

@Mod(LeaveMeAlone.MODID)
public class LeaveMeAlone {
    public static final String MODID = "leavemealone";
    // Directly reference a slf4j logger
    private static final Logger LOGGER = LogUtils.getLogger();

    public LeaveMeAlone(IEventBus modEventBus, ModContainer modContainer) {

    }
}
