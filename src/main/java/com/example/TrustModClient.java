/*
 * Client entry point: it registers a key binding on GLFW key 9, checks it at the end of every
 * client tick to open or close TrustScreen, and then installs the attack-blocking handlers of
 * ClientClickHandler. A static flag records whether this key opened the current menu, so a second
 * press closes it.
 */
package com.example;

import com.example.gui.TrustScreen;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_304;
import net.minecraft.class_3675;

@Environment(EnvType.CLIENT)
public class TrustModClient implements ClientModInitializer {
    private static class_304 trustMenuKey;
    /**
     * Stays true while the player moves between TrustScreen and TrustListScreen, because
     * field_1755 is non-null throughout; the end of each tick clears it once field_1755 is null.
     */
    private static boolean isTrustScreenOpen = false;

    @Override
    public void onInitializeClient() {
        trustMenuKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.trust-mod.trust_menu",
                class_3675.class_307.field_1668,
                org.lwjgl.glfw.GLFW.GLFW_KEY_9,
                "category.trust-mod.keybinds"
        ));

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            if (trustMenuKey.method_1436()) {
                // Properly toggle the screen state
                if (isTrustScreenOpen) {
                    // A press while the menu flow is open closes whichever of the two trust
                    // screens is showing.
                    client.method_1507(null);
                    isTrustScreenOpen = false;
                } else if (client.field_1755 == null) {
                    client.method_1507(new TrustScreen());
                    isTrustScreenOpen = true;
                } else {
                    // If another screen is open, close it
                    client.method_1507(null);
                }
            }

            // Reset our tracking variable when screen is closed by other means
            if (isTrustScreenOpen && client.field_1755 == null) {
                isTrustScreenOpen = false;
            }
        });

        com.example.client.ClientClickHandler.register();
    }
}
