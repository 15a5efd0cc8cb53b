package net.minecraft;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Stand-in for the Minecraft client: the open screen, the local player, the crosshair target, the
 * attack key in the options, the tab list, the world and a private attack cooldown. The window is
 * 854 x 480. StandInClient drives it.
 */
public class class_310 {
    static final int WIDTH = 854;
    static final int HEIGHT = 480;

    public class_437 field_1755;
    public class_746 field_1724;
    public class_239 field_1765;
    public final Options field_1690 = new Options();
    final class_327 textRenderer = new class_327();
    final class_1937 world = new class_1937(true);
    private final NetworkHandler networkHandler = new NetworkHandler();
    /** Ticks before the next attack may start; ClientClickHandler sets it by reflection. */
    private int attackCooldown;

    public void method_1507(class_437 screen) {
        this.field_1755 = screen;
        if (screen != null) {
            screen.open(this, WIDTH, HEIGHT);
        }
    }

    public NetworkHandler method_1562() {
        return networkHandler;
    }

    int attackCooldown() {
        return attackCooldown;
    }

    /** Stand-in for the game options: only the attack key, bound to the left mouse button. */
    public static class Options {
        public final class_304 field_1886 =
                new class_304("key.attack", class_3675.class_307.MOUSE, 0, "key.categories.gameplay");
    }

    /** Stand-in for the client's network handler: the tab list. */
    public static class NetworkHandler {
        final List<class_640> tabList = new ArrayList<>();

        public Collection<class_640> method_2880() {
            return tabList;
        }
    }
}
