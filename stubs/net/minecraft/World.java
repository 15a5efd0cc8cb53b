package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the client's world: the player entities in it, by name.
 */
public class World {
    final Map<String, class_1657> players = new LinkedHashMap<>();
}
