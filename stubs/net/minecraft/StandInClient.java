/*
 * Runs the client as a text game driven line by line. start loads the entrypoints and lists the
 * key bindings, then each stdin line goes through command to run, which sets class_310 fields,
 * calls the open screen's input methods and fires the Fabric events.
 */
package net.minecraft;

import java.io.BufferedReader;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.authlib.GameProfile;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.event.player.AttackEntityCallback;

/**
 * Stand-in for Fabric Loader and the Minecraft client, not the real game. It starts the mod's
 * entrypoints from fabric.mod.json as the loader does on a client, then plays a game with a local
 * player on the tab list, driven by commands typed on stdin, one a line, until end of input or
 * `quit`. See the README for the commands.
 */
public final class StandInClient {
    private double mouseX;
    private double mouseY;
    private final class_310 client;

    public StandInClient(class_310 client) {
        this.client = client;
    }

    public static void main(String[] args) throws IOException {
        System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8));
        StandInClient game = new StandInClient(start(args.length > 0 ? args[0] : "Player"));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null && !line.trim().equals("quit")) {
            game.command(line);
        }
    }

    /**
     * Makes the client with its local player, runs each "main" entrypoint, then each "client"
     * one, and lists the key bindings registered, translated by the mod's en_us lang file.
     */
    public static class_310 start(String playerName) throws IOException {
        class_310 client = new class_310();
        client.field_1724 = (class_746) join(client, playerName, true);

        JsonObject mod = readJson("fabric.mod.json");
        JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
        for (String side : new String[] {"main", "client"}) {
            if (!entrypoints.has(side)) {
                continue;
            }
            for (JsonElement entrypoint : entrypoints.getAsJsonArray(side)) {
                Object instance = create(entrypoint.getAsString());
                if (side.equals("main")) {
                    ((ModInitializer) instance).onInitialize();
                } else {
                    ((ClientModInitializer) instance).onInitializeClient();
                }
            }
        }

        JsonObject lang = readJson("assets/" + mod.get("id").getAsString() + "/lang/en_us.json");
        for (class_304 key : KeyBindingHelper.registered()) {
            System.out.printf("[keys] %s (%s) = key %d, in %s (%s)%n", translate(lang, key.translationKey),
                    key.translationKey, key.code, translate(lang, key.category), key.category);
        }
        return client;
    }

    private static JsonObject readJson(String resource) throws IOException {
        try (InputStream in = StandInClient.class.getClassLoader().getResourceAsStream(resource)) {
            if (in == null) {
                throw new IOException("missing resource " + resource);
            }
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    private static Object create(String className) throws IOException {
        try {
            // Fabric Loader also accepts entrypoints written as Class::member and entrypoints that
            // go through language adapters; here each must be a class name with a no-argument
            // constructor.
            return Class.forName(className).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IOException("cannot create entrypoint " + className, e);
        }
    }

    private static String translate(JsonObject lang, String key) {
        return lang.has(key) ? lang.get(key).getAsString() : key;
    }

    /** Puts a player on the tab list and in the world; the same name gives the same UUID. */
    public static class_1657 join(class_310 client, String name, boolean local) {
        UUID uuid = UUID.nameUUIDFromBytes(("player:" + name).getBytes(StandardCharsets.UTF_8));
        class_1657 player = local ? new class_746(uuid, name) : new class_1657(uuid, name);
        if (client.world.players.putIfAbsent(name, player) == null) {
            client.method_1562().tabList.add(new class_640(new GameProfile(uuid, name)));
        }
        return client.world.players.get(name);
    }

    /** Runs one command; a bad one prints a one-line error and the game goes on. */
    public void command(String line) {
        String[] words = line.trim().split("\\s+");
        try {
            run(words);
        } catch (NumberFormatException e) {
            System.out.println("error: bad number in '" + String.join(" ", words) + "'");
        } catch (ArrayIndexOutOfBoundsException e) {
            System.out.println("error: missing argument to '" + words[0] + "'");
        }
    }

    private void run(String[] w) {
        class_437 screen = client.field_1755;
        switch (w[0]) {
            case "" -> { }
            case "key" -> {
                int code = Integer.parseInt(w[1]);
                if (screen == null || !screen.method_25404(code, 0, 0)) {
                    for (class_304 key : KeyBindingHelper.registered()) {
                        if (key.code == code) {
                            key.press();
                        }
                    }
                }
            }
            // Fabric API fires END_CLIENT_TICK after every client tick, about twenty times a
            // second; here listeners run only on a typed tick, so a counted key press waits for
            // one.
            case "tick" -> ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
            case "render" -> {
                if (w.length > 1) {
                    moveMouse(w);
                }
                if (screen == null) {
                    System.out.println("no screen");
                } else {
                    screen.method_25394(new class_332(), (int) mouseX, (int) mouseY, 0f);
                }
            }
            case "state" -> System.out.printf("screen %s, attack key %s, attack cooldown %d%n",
                    screen == null ? "none" : screen.getClass().getSimpleName(),
                    client.field_1690.field_1886.method_1434() ? "held" : "up", client.attackCooldown());
            case "join" -> join(client, w[1], false);
            case "click", "drag", "release", "scroll" -> mouse(screen, w);
            case "aim" -> {
                if (w[1].equals("none")) {
                    client.field_1765 = new class_239(class_239.class_240.MISS);
                } else {
                    class_1657 target = player(w[1]);
                    if (target != null) {
                        client.field_1765 = new class_3966(target);
                    }
                }
            }
            case "attackkey" -> {
                if (!w[1].equals("down") && !w[1].equals("up")) {
                    System.out.println("error: attackkey takes down or up");
                    return;
                }
                client.field_1690.field_1886.method_23481(w[1].equals("down"));
            }
            case "attack" -> {
                class_1657 target = player(w[1]);
                // "attack NAME by OTHER": another player's attack, as this game's integrated server,
                // opened to LAN, runs it.
                boolean byOther = w.length > 2 && w[2].equals("by");
                class_1657 attacker = byOther ? player(w[3]) : client.field_1724;
                if (target == null || attacker == null) {
                    return;
                }
                class_1269 result = AttackEntityCallback.EVENT.invoker().interact(attacker,
                        byOther ? new class_1937(false) : client.world, Hand.MAIN_HAND, target, new class_3966(target));
                System.out.println("attack on " + w[1] + (byOther ? " by " + w[3] : "")
                        + (result == class_1269.field_5811 ? " went ahead" : " was cancelled"));
            }
            default -> System.out.println("error: unknown command '" + w[0] + "'");
        }
    }

    private class_1657 player(String name) {
        class_1657 player = client.world.players.get(name);
        if (player == null) {
            System.out.println("error: no player named " + name);
        }
        return player;
    }

    private void moveMouse(String[] w) {
        mouseX = Double.parseDouble(w[1]);
        mouseY = Double.parseDouble(w[2]);
    }

    private void mouse(class_437 screen, String[] w) {
        double lastX = mouseX;
        double lastY = mouseY;
        moveMouse(w);
        if (screen == null) {
            System.out.println("no screen");
            return;
        }
        switch (w[0]) {
            case "click" -> screen.method_25402(mouseX, mouseY, 0);
            case "drag" -> screen.method_25403(mouseX, mouseY, 0, mouseX - lastX, mouseY - lastY);
            case "release" -> screen.method_25406(mouseX, mouseY, 0);
            default -> screen.method_25401(mouseX, mouseY, 0, Double.parseDouble(w[3]));
        }
    }
}
