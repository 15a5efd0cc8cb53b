package net.minecraft;

/**
 * Stand-in for Minecraft's input utilities: the kinds of input a key binding is bound to.
 */
public final class class_3675 {
    private class_3675() {
    }

    public enum class_307 {
        /** A keyboard key, by GLFW key code. */
        field_1668,
        /** A mouse button; the stand-in's own name. */
        MOUSE
    }
}
