package net.fabricmc.fabric.api.client.keybinding.v1;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.class_304;

/**
 * Stand-in for Fabric API's key binding registry. The stand-in client lists the bindings at start
 * and counts a press on each one bound to a pressed key.
 */
public final class KeyBindingHelper {
    private static final List<class_304> REGISTERED = new ArrayList<>();

    private KeyBindingHelper() {
    }

    public static class_304 registerKeyBinding(class_304 keyBinding) {
        REGISTERED.add(keyBinding);
        return keyBinding;
    }

    public static List<class_304> registered() {
        return Collections.unmodifiableList(REGISTERED);
    }
}
