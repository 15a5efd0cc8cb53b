package net.minecraft;

/**
 * Stand-in for Minecraft's key binding: counts presses of its key for method_1436 and holds the
 * key's down state for method_1434.
 */
public class class_304 {
    final String translationKey;
    final int code;
    final String category;
    private int timesPressed;
    private boolean pressed;

    public class_304(String translationKey, class_3675.class_307 type, int code, String category) {
        this.translationKey = translationKey;
        this.code = code;
        this.category = category;
    }

    /** Reports one counted press, if any is left. */
    public boolean method_1436() {
        if (timesPressed == 0) {
            return false;
        }
        timesPressed--;
        return true;
    }

    public boolean method_1434() {
        return pressed;
    }

    public void method_23481(boolean pressed) {
        this.pressed = pressed;
    }

    void press() {
        timesPressed++;
    }
}
