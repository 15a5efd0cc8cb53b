/*
 * Common entry point that only logs a startup message through a logger named after the MOD_ID
 * string.
 */
package com.example;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TrustMod implements ModInitializer {
    public static final String MOD_ID = "trust-mod";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        LOGGER.info("Initializing Trust Mod");
    }
}
