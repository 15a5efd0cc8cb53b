package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for a world: the client's (field_9236 true), with the player entities in it by name,
 * or the integrated server's, when the game is hosted and opened to LAN (field_9236 false).
 */
public class class_1937 {
    public final boolean field_9236;
    final Map<String, class_1657> players = new LinkedHashMap<>();

    public class_1937(boolean client) {
        this.field_9236 = client;
    }
}
