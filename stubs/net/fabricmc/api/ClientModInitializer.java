package net.fabricmc.api;

/**
 * Stand-in for Fabric Loader's client entrypoint type. The stand-in loader calls
 * onInitializeClient on each "client" entrypoint of fabric.mod.json, after the main ones.
 */
public interface ClientModInitializer {
    void onInitializeClient();
}
