package net.minecraft;

/**
 * Stand-in for Minecraft's text renderer, with a fixed-width font: 6 px a character, 9 px a line.
 */
public class class_327 {
    private static final int CHAR_WIDTH = 6;
    public final int field_2000 = 9;

    public int method_1727(String text) {
        return text.length() * CHAR_WIDTH;
    }

    /** The longest prefix of text that is at most maxWidth wide. */
    public String method_27523(String text, int maxWidth) {
        return text.substring(0, Math.min(text.length(), Math.max(0, maxWidth) / CHAR_WIDTH));
    }
}
