/*
 * Each test starts a fresh client process and checks what start prints: the mod's log line, and
 * the key binding listed with its translated name and category.
 */
package com.example;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

/** The entrypoints as the stand-in loader starts them from fabric.mod.json. */
class TrustModStartTest {
    @Test
    void mainEntrypointLogsOnTheModsLogger() throws Exception {
        assertTrue(Client.run("quit").contains("INFO trust-mod - Initializing Trust Mod"));
    }

    @Test
    void clientEntrypointRegistersKeyNineWithItsTickHandler() throws Exception {
        // Key 57 alone opens no screen; the menu opens only when the next tick runs the handler,
        // which reads the counted press.
        String out = Client.run("tick", "state", "key 57", "state", "tick", "state");
        assertTrue(out.contains("[keys] Open Trust Menu (key.trust-mod.trust_menu) = key 57, "
                + "in Trust Mod (category.trust-mod.keybinds)"));
        assertEquals(List.of("screen none, attack key up, attack cooldown 0",
                "screen none, attack key up, attack cooldown 0",
                "screen TrustScreen, attack key up, attack cooldown 0"), Client.states(out));
    }
}
