package net.minecraft;

import java.util.UUID;

/**
 * Stand-in for the local client player: messages sent to it print as chat or action bar lines.
 */
public class class_746 extends class_1657 {
    public class_746(UUID uuid, String name) {
        super(uuid, name);
    }

    @Override
    public void method_7353(class_2561 message, boolean overlay) {
        System.out.println((overlay ? "[action bar] " : "[chat] ") + message.getString());
    }
}
