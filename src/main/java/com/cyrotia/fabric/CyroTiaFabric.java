/*
 * Fabric entry point whose initialization only writes one info line to the shared addon logger.
 */
package com.cyrotia.fabric;

import com.cyrotia.WinchMod;

import net.fabricmc.api.ModInitializer;

/**
 * Fabric entry point.
 */
public class CyroTiaFabric implements ModInitializer {
    @Override
    public void onInitialize() {
        WinchMod.LOGGER.info("Winch enchantment addon initialized.");
    }
}
