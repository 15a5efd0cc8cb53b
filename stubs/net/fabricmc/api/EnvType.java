package net.fabricmc.api;

/**
 * Stand-in for Fabric Loader's side marker. Only the client side is used here.
 */
public enum EnvType {
    CLIENT
}
