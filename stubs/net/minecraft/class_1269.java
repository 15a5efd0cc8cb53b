package net.minecraft;

/**
 * Stand-in for Minecraft's action result: PASS lets the action go on, FAIL cancels it.
 */
public enum class_1269 {
    /** PASS */
    field_5811,
    /** FAIL */
    field_5814
}
