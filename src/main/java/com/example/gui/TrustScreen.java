/*
 * Top-level trust menu. The Trust and Untrust buttons each open a fresh TrustListScreen in the
 * matching mode, while Close and Escape both pass null to method_1507. TrustListScreen comes back
 * here by building a new TrustScreen, so this screen keeps no state between visits.
 */
package com.example.gui;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;

@Environment(EnvType.CLIENT)
public class TrustScreen extends class_437 {

    public TrustScreen() {
        super(class_2561.method_43470("Trust Menu"));
    }

    @Override
    protected void method_25426() {
        // The three 200-pixel buttons are centred horizontally at x = width / 2 - 100 and spaced
        // 28 pixels apart around the middle; for a height of 240 their tops sit at 96, 124 and
        // 152.
        super.method_25426();

        // Trust button
        this.method_37063(class_4185.method_46430(
                class_2561.method_43470("Trust"),
                button -> this.field_22787.method_1507(new TrustListScreen(true))
        ).method_46434(field_22789 / 2 - 100, field_22790 / 2 - 24, 200, 20).method_46431());

        // Untrust button
        this.method_37063(class_4185.method_46430(
                class_2561.method_43470("Untrust"),
                button -> this.field_22787.method_1507(new TrustListScreen(false))
        ).method_46434(field_22789 / 2 - 100, field_22790 / 2 + 4, 200, 20).method_46431());

        // Close button
        this.method_37063(class_4185.method_46430(
                class_2561.method_43470("Close"),
                button -> this.field_22787.method_1507(null)
        ).method_46434(field_22789 / 2 - 100, field_22790 / 2 + 32, 200, 20).method_46431());
    }

    /**
     * The opaque fill and the title come first, and the inherited method_25394 runs last, so what
     * it draws appears on top of both.
     */
    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // Background
        context.method_25294(0, 0, field_22789, field_22790, 0xFF101010);

        // Menu title
        context.method_27534(
                this.field_22793,
                this.field_22785,
                field_22789 / 2,
                20,
                0xFFFFFF
        );

        super.method_25394(context, mouseX, mouseY, delta);
    }

    @Override
    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
        // Left empty: method_25394 fills its own background first. The parent's, drawn from its
        // render after the screen's own drawing, would cover it.
    }

    @Override
    public boolean method_25421() {
        return false;
    }

    /**
     * Escape closes the whole menu by passing null, unlike TrustListScreen, where Escape leads
     * back here; other keys go to the parent.
     */
    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        if (keyCode == org.lwjgl.glfw.GLFW.GLFW_KEY_ESCAPE) {
            this.field_22787.method_1507(null);
            return true;
        }
        return super.method_25404(keyCode, scanCode, modifiers);
    }
}
