/*
 * Scrollable grid of the player entries from method_2880, minus the local player, filtered by
 * mode, where a click toggles one entry's trust. Each render rebuilds the filtered list,
 * recomputes the scroll range and records where every drawn head sits. Clicks then hit-test those
 * recorded positions, so only entries drawn in the last frame respond. The static trustedPlayers
 * set is shared by every instance and read by ClientClickHandler through isPlayerTrusted.
 */
package com.example.gui;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_3532;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_640;

@Environment(EnvType.CLIENT)
public class TrustListScreen extends class_437 {
    /**
     * Fixed at construction: true lists untrusted players and adds on click, and false lists
     * trusted ones and removes on click.
     */
    private final boolean isTrusting;
    private static final int PLAYER_HEAD_SIZE = 24;
    private static final int PLAYERS_PER_ROW = 4;
    private static final int START_Y = 50;
    private static final int SPACING_X = 80;
    /**
     * Row pitch; the literal 250-pixel viewport holds 250 / 50 = 5 rows, which is the count
     * VISIBLE_ROWS uses for the handle size.
     */
    private static final int SPACING_Y = 50;
    private static final int NAME_MAX_WIDTH = 70;
    private static final class_2960 STEVE_HEAD = class_2960.method_60655("minecraft", "textures/entity/steve.png");
    /**
     * Scroll position in pixels, kept within 0..maxScrollOffset by every clamp and reset to 0 in
     * method_25426 so each open starts at the top.
     */
    private int scrollOffset = 0;
    /**
     * Recomputed on every render from the player count; wheel, click and drag input use the value
     * from the latest frame.
     */
    private int maxScrollOffset = 0;
    private static final int SCROLL_STEP = 20; // Pixels to scroll per wheel click
    private static final int VISIBLE_ROWS = 5; // Number of visible rows
    /**
     * Set by a left press on the scrollbar track and cleared by any left release, so only drags
     * that start on the track scroll.
     */
    private boolean isScrolling = false;
    private static final int SCROLLBAR_WIDTH = 6;
    /**
     * Static, so trust survives each screen and is shared with isPlayerTrusted, trustPlayer and
     * untrustPlayer; nothing in this class saves or loads it. Being a set makes repeated trusts or
     * untrusts of one UUID harmless.
     */
    private static final Set<UUID> trustedPlayers = new HashSet<>();
    private final List<PlayerPosition> playerPositions = new ArrayList<>();

    public TrustListScreen(boolean isTrusting) {
        super(class_2561.method_43470(isTrusting ? "Trust Players" : "Untrust Players"));
        this.isTrusting = isTrusting;
    }

    @Override
    protected void method_25426() {
        // The Back button at (5, 5), 60 by 20, builds a fresh TrustScreen rather than returning to
        // a stored one.
        super.method_25426();

        // Back button
        this.method_37063(class_4185.method_46430(
                class_2561.method_43470("Back"),
                button -> this.field_22787.method_1507(new TrustScreen())
        ).method_46434(5, 5, 60, 20).method_46431());

        // Clear player positions
        playerPositions.clear();
        scrollOffset = 0;
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        context.method_25294(0, 0, field_22789, field_22790, 0xFF101010);

        // Title
        context.method_27534(
                this.field_22793,
                this.field_22785,
                field_22789 / 2,
                20,
                0xFFFFFF
        );

        List<class_640> players = getFilteredPlayers();
        // Ceiling division into rows of four: 9 players give (9 + 3) / 4 = 3 rows, 8 give 2, and
        // none give 0.
        int totalRows = (players.size() + PLAYERS_PER_ROW - 1) / PLAYERS_PER_ROW;
        // Fixed height of the player grid area
        int visibleHeight = 250;
        int totalHeight = totalRows * SPACING_Y;
        // Scrolling only starts past five rows: 30 players make 8 rows, or 400 pixels, so
        // maxScrollOffset = 400 - 250 = 150, while 9 players make 150 pixels and leave it at 0.
        maxScrollOffset = Math.max(0, totalHeight - visibleHeight);

        // Clamp scroll offset
        scrollOffset = class_3532.method_15340(scrollOffset, 0, maxScrollOffset);

        // Previous positions are dropped before drawing, so the hit-test list never holds heads
        // that have scrolled away or been filtered out.
        playerPositions.clear();
        if (players.isEmpty()) {
            String message = isTrusting ? "No players available to trust" : "No trusted players to untrust";
            context.method_25300(
                    this.field_22793,
                    message,
                    field_22789 / 2,
                    field_22790 / 2,
                    0xFFFFFF
            );
        } else {
            // Draw player grid
            // Calculate the screen coordinates for the viewport
            int viewportStartY = START_Y;
            int viewportEndY = START_Y + visibleHeight;

            // Only render scroll indicators if we can scroll
            if (maxScrollOffset > 0) {
                // Up arrow if not at top
                if (scrollOffset > 0) {
                    context.method_25300(
                            this.field_22793,
                            "▲",
                            field_22789 / 2,
                            viewportStartY - 15,
                            0xFFFFFF
                    );
                }

                // Down arrow if not at bottom
                if (scrollOffset < maxScrollOffset) {
                    context.method_25300(
                            this.field_22793,
                            "▼",
                            field_22789 / 2,
                            viewportEndY + 5,
                            0xFFFFFF
                    );
                }

                // Draw scrollbar
                int scrollbarX = field_22789 - SCROLLBAR_WIDTH - 10;
                int scrollbarHeight = visibleHeight;
                int scrollbarY = viewportStartY;

                // Draw scrollbar background
                context.method_25294(scrollbarX, scrollbarY, scrollbarX + SCROLLBAR_WIDTH,
                        scrollbarY + scrollbarHeight, 0x80FFFFFF);

                // Calculate scroll handle size and position
                float handleHeightRatio = (float)VISIBLE_ROWS / totalRows;
                int handleHeight = Math.max(20, (int)(scrollbarHeight * handleHeightRatio));
                // The handle moves over the track minus its own length in proportion to
                // scrollOffset / maxScrollOffset. With 8 rows it is 250 * 5 / 8 = 156 tall, and an
                // offset of 150 puts it at 50 + 94 = 144, flush with the bottom at 300. The
                // division is reached only when maxScrollOffset is above 0.
                int handleY = scrollbarY + (int)((scrollbarHeight - handleHeight) * ((float)scrollOffset / maxScrollOffset));

                // Draw scroll handle
                context.method_25294(scrollbarX, handleY, scrollbarX + SCROLLBAR_WIDTH,
                        handleY + handleHeight, 0xFFFFFFFF);
            }

            // Draw player grid with scroll offset
            int startRow = scrollOffset / SPACING_Y;
            // The grid shifts by whole rows: startRow = scrollOffset / 50 in integer division, so
            // an offset of 75 starts at row 1 and the leftover 25 pixels don't move anything.
            for (int i = 0; i < players.size(); i++) {
                int row = i / PLAYERS_PER_ROW;
                int col = i % PLAYERS_PER_ROW;

                // Skip rows that are completely above the view
                if (row < startRow) continue;

                // Row startRow draws at y = 50 and each later row 50 lower; the cutoff keeps rows
                // up to y = 300, which is startRow through startRow + 5.
                int y = START_Y + ((row - startRow) * SPACING_Y);
                // Skip rows that are below the visible area
                if (y > viewportEndY) continue;

                class_640 entry = players.get(i);
                // Centres four 80-pixel columns: a width of 480 gives startX = (480 - 320) / 2 =
                // 80, with heads at 80, 160, 240 and 320.
                int startX = (field_22789 - (PLAYERS_PER_ROW * SPACING_X)) / 2;
                int x = startX + col * SPACING_X;

                playerPositions.add(new PlayerPosition(entry, x, y));

                // Draw player head background
                context.method_25294(x, y, x + PLAYER_HEAD_SIZE, y + PLAYER_HEAD_SIZE, 0xFF555555);

                // Highlight hover effect
                if (mouseX >= x && mouseX <= x + PLAYER_HEAD_SIZE &&
                        mouseY >= y && mouseY <= y + PLAYER_HEAD_SIZE) {
                    context.method_25294(x, y, x + PLAYER_HEAD_SIZE, y + PLAYER_HEAD_SIZE, 0x80FFFFFF);
                }

                // Draw player name with truncation if too long
                String playerName = entry.method_2966().getName();
                if (this.field_22793.method_1727(playerName) > NAME_MAX_WIDTH) {
                    // A name wider than 70 pixels goes to method_27523 with a limit of 60 before
                    // "..." is appended, which leaves room for the ellipsis.
                    playerName = this.field_22793.method_27523(playerName, NAME_MAX_WIDTH - 10) + "...";
                }

                // Center text below icon
                int nameX = x + PLAYER_HEAD_SIZE / 2;
                int nameY = y + PLAYER_HEAD_SIZE + 2;

                // Draw a semi-transparent background for the name to improve readability
                int nameWidth = this.field_22793.method_1727(playerName);
                int padding = 2;
                // The backing box spans half the name width on each side of the head's centre,
                // plus 2 pixels of padding, and one font height vertically.
                context.method_25294(nameX - nameWidth/2 - padding, nameY - padding,
                        nameX + nameWidth/2 + padding, nameY + this.field_22793.field_2000 + padding, 0x80000000);

                context.method_25300(
                        this.field_22793,
                        playerName,
                        nameX,
                        nameY,
                        0xFFFFFF
                );
            }
        }

        // The inherited method_25394 runs after all grid drawing, so whatever it draws lands on
        // top of the grid.
        super.method_25394(context, mouseX, mouseY, delta);
    }

    @Override
    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
        // Left empty: method_25394 fills its own background first. The parent's, drawn from its
        // render after the screen's own drawing, would cover it.
    }

    /**
     * The wheel moves the list 20 pixels per unit, so verticalAmount 1 from offset 60 gives 40,
     * clamped at both ends. The event is consumed only when there is a range to scroll; otherwise
     * it goes to the parent.
     */
    @Override
    public boolean method_25401(double mouseX, double mouseY, double horizontalAmount, double verticalAmount) {
        if (verticalAmount != 0 && maxScrollOffset > 0) {
            // Scroll with mouse wheel
            scrollOffset -= (int)(verticalAmount * SCROLL_STEP);
            // Clamp scroll value
            scrollOffset = class_3532.method_15340(scrollOffset, 0, maxScrollOffset);
            return true;
        }
        return super.method_25401(mouseX, mouseY, horizontalAmount, verticalAmount);
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        if (button == 0) { // Left click
            // Check if scrollbar is clicked
            int scrollbarX = field_22789 - SCROLLBAR_WIDTH - 10;
            // Must match the 250-pixel visibleHeight in method_25394, or clicks would map onto a
            // different track from the one drawn.
            int scrollbarHeight = 250;
            int scrollbarY = START_Y;

            // Inside the track the ratio lies between 0 and 1, so the jump needs no clamp. A click
            // at y = 175 gives 125 / 250 = 0.5, which means offset 75 when maxScrollOffset is 150.
            if (mouseX >= scrollbarX && mouseX <= scrollbarX + SCROLLBAR_WIDTH &&
                    mouseY >= scrollbarY && mouseY <= scrollbarY + scrollbarHeight) {
                // Calculate position as percentage of scrollbar
                float clickPositionRatio = (float)(mouseY - scrollbarY) / scrollbarHeight;
                scrollOffset = (int)(maxScrollOffset * clickPositionRatio);
                isScrolling = true;
                return true;
            }

            // Check if a player icon was clicked
            for (PlayerPosition pos : playerPositions) {
                if (mouseX >= pos.x && mouseX <= pos.x + PLAYER_HEAD_SIZE &&
                        mouseY >= pos.y && mouseY <= pos.y + PLAYER_HEAD_SIZE) {

                    handlePlayerClick(pos.player);
                    return true;
                }
            }
        }

        return super.method_25402(mouseX, mouseY, button);
    }

    @Override
    public boolean method_25403(double mouseX, double mouseY, int button, double deltaX, double deltaY) {
        // Handle scrollbar dragging
        if (isScrolling && button == 0) {
            int scrollbarHeight = 250;
            int scrollbarY = START_Y;

            // While dragging, the pointer can leave the track, so the ratio can fall outside 0..1
            // and the clamp is required. For example, mouseY = 400 gives 1.4, or 210 with a range
            // of 150, which is clamped to 150.
            float clickPositionRatio = (float)(mouseY - scrollbarY) / scrollbarHeight;
            scrollOffset = (int)(maxScrollOffset * clickPositionRatio);
            scrollOffset = class_3532.method_15340(scrollOffset, 0, maxScrollOffset);
            return true;
        }

        return super.method_25403(mouseX, mouseY, button, deltaX, deltaY);
    }

    @Override
    public boolean method_25406(double mouseX, double mouseY, int button) {
        if (button == 0) {
            isScrolling = false;
        }
        return super.method_25406(mouseX, mouseY, button);
    }

    private List<class_640> getFilteredPlayers() {
        List<class_640> allPlayers = new ArrayList<>(this.field_22787.method_1562().method_2880());
        List<class_640> filteredPlayers = new ArrayList<>();

        // The local player is skipped by comparing each entry's profile name with the string from
        // field_1724.method_5477(), which is a name match rather than a UUID match.
        for (class_640 entry : allPlayers) {
            // Skip the player themselves
            if (entry.method_2966().getName().equals(this.field_22787.field_1724.method_5477().getString())) {
                continue;
            }

            UUID playerUuid = entry.method_2966().getId();
            boolean isTrusted = trustedPlayers.contains(playerUuid);

            // Keeps an entry only when its trust state differs from the mode, so each list shows
            // just the players a click would change.
            if ((isTrusting && !isTrusted) || (!isTrusting && isTrusted)) {
                filteredPlayers.add(entry);
            }
        }

        return filteredPlayers;
    }

    /**
     * Applies the mode to one entry and reports it with method_7353. It then opens a fresh
     * TrustScreen, so the list closes after every change and is rebuilt from the updated set on
     * the next visit.
     */
    private void handlePlayerClick(class_640 player) {
        UUID playerUuid = player.method_2966().getId();
        String playerName = player.method_2966().getName();

        if (isTrusting) {
            trustedPlayers.add(playerUuid);
            this.field_22787.field_1724.method_7353(class_2561.method_43470("You have trusted " + playerName), false);
        } else {
            trustedPlayers.remove(playerUuid);
            this.field_22787.field_1724.method_7353(class_2561.method_43470("You have untrusted " + playerName), false);
        }

        // Return to the previous menu
        this.field_22787.method_1507(new TrustScreen());
    }

    @Override
    public boolean method_25421() {
        return false;
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        if (keyCode == org.lwjgl.glfw.GLFW.GLFW_KEY_ESCAPE) {
            // Return to the trust screen instead of closing completely
            this.field_22787.method_1507(new TrustScreen());
            return true;
        }
        return super.method_25404(keyCode, scanCode, modifiers);
    }

    /**
     * ClientClickHandler calls this on each attack on a player and on each tick that the crosshair
     * rests on one; an unknown UUID gives false.
     */
    public static boolean isPlayerTrusted(UUID playerUuid) {
        return trustedPlayers.contains(playerUuid);
    }

    // Method to trust a player
    public static void trustPlayer(UUID playerUuid) {
        trustedPlayers.add(playerUuid);
    }

    // Method to untrust a player
    public static void untrustPlayer(UUID playerUuid) {
        trustedPlayers.remove(playerUuid);
    }

    // Player position data for click handling
    @Environment(EnvType.CLIENT)
    private static class PlayerPosition {
        final class_640 player;
        final int x;
        final int y;

        PlayerPosition(class_640 player, int x, int y) {
            this.player = player;
            this.x = x;
            this.y = y;
        }
    }
}
