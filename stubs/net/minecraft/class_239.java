package net.minecraft;

/**
 * Stand-in for Minecraft's crosshair hit result and its type. MISS is the stand-in's own name.
 */
public class class_239 {
    private final class_240 type;

    public class_239(class_240 type) {
        this.type = type;
    }

    public class_240 method_17783() {
        return type;
    }

    public enum class_240 {
        MISS,
        /** An entity is hit: the result is a class_3966. */
        field_1331
    }
}
