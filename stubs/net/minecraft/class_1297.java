package net.minecraft;

import java.util.UUID;

/**
 * Stand-in for Minecraft's entity: a UUID and a name.
 */
public class class_1297 {
    private final UUID uuid;
    private final class_2561 name;

    public class_1297(UUID uuid, String name) {
        this.uuid = uuid;
        this.name = class_2561.method_43470(name);
    }

    public UUID method_5667() {
        return uuid;
    }

    public class_2561 method_5477() {
        return name;
    }
}
