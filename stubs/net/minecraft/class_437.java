package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Minecraft's screen. Set by class_310.method_1507, which hands it the client, the
 * window size and the text renderer, clears its buttons and calls method_25426. Its own render
 * draws the background (method_25420: the world behind, blurred and darkened), then the buttons;
 * its own click presses the button under the point; scroll, drag, release and key take nothing;
 * it pauses the game unless a screen says otherwise.
 */
public class class_437 {
    protected final class_2561 field_22785;
    protected class_310 field_22787;
    protected int field_22789;
    protected int field_22790;
    protected class_327 field_22793;
    private final List<class_4185> buttons = new ArrayList<>();

    protected class_437(class_2561 title) {
        this.field_22785 = title;
    }

    void open(class_310 client, int width, int height) {
        this.field_22787 = client;
        this.field_22789 = width;
        this.field_22790 = height;
        this.field_22793 = client.textRenderer;
        buttons.clear();
        method_25426();
    }

    protected void method_25426() {
    }

    protected <T extends class_4185> T method_37063(T button) {
        buttons.add(button);
        return button;
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        method_25420(context, mouseX, mouseY, delta);
        for (class_4185 button : buttons) {
            context.drawButton(button);
        }
    }

    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
        System.out.printf("background blurred and darkened 0 0 %d %d%n", field_22789, field_22790);
    }

    public boolean method_25402(double mouseX, double mouseY, int button) {
        for (class_4185 widget : buttons) {
            if (button == 0 && widget.isMouseOver(mouseX, mouseY)) {
                widget.press();
                return true;
            }
        }
        return false;
    }

    public boolean method_25403(double mouseX, double mouseY, int button, double deltaX, double deltaY) {
        return false;
    }

    public boolean method_25406(double mouseX, double mouseY, int button) {
        return false;
    }

    public boolean method_25401(double mouseX, double mouseY, double horizontalAmount, double verticalAmount) {
        return false;
    }

    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        return false;
    }

    public boolean method_25421() {
        return true;
    }
}
