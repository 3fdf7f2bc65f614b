/*
 * Shared constants: the mod id, the Winch enchantment key built as "yo_hooks_winch:winch", and the
 * addon logger.
 */
package com.cyrotia;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WinchMod {
    public static final String MOD_ID = "yo_hooks_winch";
    public static final String WINCH_ENCHANTMENT_ID = MOD_ID + ":winch";

    public static final Logger LOGGER = LoggerFactory.getLogger("Winch (Grappling Hooks Addon)");
}
