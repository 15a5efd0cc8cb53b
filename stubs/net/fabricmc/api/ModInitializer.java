package net.fabricmc.api;

/**
 * Stand-in for Fabric Loader's main entrypoint type. The stand-in loader (net.minecraft
 * .StandInClient) creates each "main" entrypoint of fabric.mod.json and calls onInitialize.
 */
public interface ModInitializer {
    void onInitialize();
}
