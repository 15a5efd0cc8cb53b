package net.minecraft;

/**
 * Stand-in for Minecraft's resource identifier. The mod only makes one, and nothing here loads
 * textures, so it keeps no parts.
 */
public final class class_2960 {
    private class_2960() {
    }

    public static class_2960 method_60655(String namespace, String path) {
        return new class_2960();
    }
}
