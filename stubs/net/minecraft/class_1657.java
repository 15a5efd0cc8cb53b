package net.minecraft;

import java.util.UUID;

/**
 * Stand-in for Minecraft's player entity. A message sent to another player is not shown on this
 * client; the local player (class_746) prints it.
 */
public class class_1657 extends class_1297 {
    public class_1657(UUID uuid, String name) {
        super(uuid, name);
    }

    public void method_7353(class_2561 message, boolean overlay) {
    }
}
