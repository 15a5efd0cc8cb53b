/*
 * All tests share one in-process client, made once by start and wrapped in a StandInClient so that
 * commands can be typed through command(). Trust changes, joined players and the attack key carry
 * over from test to test, so a test that holds the key releases it before it returns. Tests mix
 * direct calls on the client's fields with typed commands.
 */
package com.example;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

import com.example.gui.TrustListScreen;
import com.example.gui.TrustScreen;

import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.minecraft.Hand;
import net.minecraft.StandInClient;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_3966;
import net.minecraft.class_437;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

/**
 * What only code in the game's JVM can do: a screen the key didn't open, the public calls and
 * a target that is not a player. One client, started once from fabric.mod.json.
 */
class SharedClientTest {
    private static class_310 client;
    private static StandInClient game;

    @BeforeAll
    static void start() throws Exception {
        client = StandInClient.start("Me");
        game = new StandInClient(client);
    }

    private static void pressKeyAndTick(int code) {
        game.command("key " + code);
        game.command("tick");
    }

    private static class_1269 attack(class_1297 target) {
        // Fires the attack callback as the local player on a client world (field_9236 true), which
        // is the case the guard blocks.
        return AttackEntityCallback.EVENT.invoker().interact(client.field_1724, new class_1937(true), Hand.MAIN_HAND,
                target, new class_3966(target));
    }

    @Test
    void keyNineOnlyClosesAScreenItDidNotOpen() {
        // The anonymous screen is not the menu, so the first press of 9 must close it rather than
        // open the menu, and a second press is needed to open the menu.
        client.method_1507(new class_437(class_2561.method_43470("Other")) { });
        pressKeyAndTick(GLFW.GLFW_KEY_9);
        assertNull(client.field_1755);
        pressKeyAndTick(GLFW.GLFW_KEY_9);
        assertInstanceOf(TrustScreen.class, client.field_1755);
        pressKeyAndTick(GLFW.GLFW_KEY_9);
        assertNull(client.field_1755);
    }

    @Test
    void publicCallsChangeTheSetBothGuardsAndTheScreensRead() {
        class_1657 dana = StandInClient.join(client, "Dana", false);
        TrustListScreen.trustPlayer(dana.method_5667());
        assertTrue(TrustListScreen.isPlayerTrusted(dana.method_5667()));
        assertEquals(class_1269.field_5814, attack(dana));
        client.method_1507(new TrustListScreen(false));
        // The rendered list names Dana, so the screens read the set that trustPlayer changed.
        assertTrue(printed("render").contains("\"Dana\""));
        client.method_1507(null);

        game.command("aim Dana");
        game.command("attackkey down");
        game.command("tick");
        // The tick handler let go of the held key because the crosshair is on a trusted player.
        assertFalse(client.field_1690.field_1886.method_1434());

        TrustListScreen.untrustPlayer(dana.method_5667());
        assertFalse(TrustListScreen.isPlayerTrusted(dana.method_5667()));
        // After untrustPlayer the callback passes (field_5811), and a held key survives the tick.
        assertEquals(class_1269.field_5811, attack(dana));
        game.command("attackkey down");
        game.command("tick");
        assertTrue(client.field_1690.field_1886.method_1434());
        // Releasing the key leaves the shared client's attack key up for the tests that follow.
        game.command("attackkey up");
    }

    @Test
    void anEntityThatIsNotAPlayerIsNeverProtected() {
        UUID uuid = StandInClient.join(client, "Eli", false).method_5667();
        TrustListScreen.trustPlayer(uuid);
        // It shares trusted Eli's UUID, so the PASS shows the guard checks that the entity is a
        // player, not just its UUID.
        class_1297 notAPlayer = new class_1297(uuid, "Eli's horse");
        assertEquals(class_1269.field_5811, attack(notAPlayer));

        // Set directly, because the aim command only finds joined players by name.
        client.field_1765 = new class_3966(notAPlayer);
        game.command("attackkey down");
        game.command("tick");
        assertTrue(client.field_1690.field_1886.method_1434());
        game.command("attackkey up");
    }

    private static String printed(String command) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        PrintStream out = System.out;
        // The capture stream flushes on each write; the finally puts the real stream back even if
        // the command throws.
        System.setOut(new PrintStream(bytes, true, StandardCharsets.UTF_8));
        try {
            game.command(command);
        } finally {
            System.setOut(out);
        }
        return bytes.toString(StandardCharsets.UTF_8);
    }
}
