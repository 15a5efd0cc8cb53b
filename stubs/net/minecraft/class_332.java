package net.minecraft;

/**
 * Stand-in for Minecraft's draw context: prints each fill, text and button drawn, with its
 * coordinates and colour (ARGB, hex).
 */
public class class_332 {
    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        System.out.printf("fill %d %d %d %d #%08X%n", x1, y1, x2, y2, color);
    }

    public void method_27534(class_327 textRenderer, class_2561 text, int centerX, int y, int color) {
        method_25300(textRenderer, text.getString(), centerX, y, color);
    }

    public void method_25300(class_327 textRenderer, String text, int centerX, int y, int color) {
        System.out.printf("text \"%s\" centred on %d %d, %d px wide #%08X%n",
                text, centerX, y, textRenderer.method_1727(text), color);
    }

    void drawButton(class_4185 button) {
        System.out.printf("button \"%s\" %d %d %dx%d%n", button.message.getString(),
                button.x, button.y, button.width, button.height);
    }
}
