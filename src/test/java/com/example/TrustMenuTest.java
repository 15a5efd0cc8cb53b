/*
 * Each test runs a fresh client process on a typed script and reads its printed state lines,
 * render output and chat. Button clicks aim at the centres the menu render reports: 427 across,
 * half the 854 px window, and 226, 254 and 282 down for Trust, Untrust and Close. A list opens
 * from the menu, draws four names a row and returns to the menu after a name click or Back.
 */
package com.example;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

/** The key toggle, the Trust Menu and the two lists, typed into the stand-in client. */
class TrustMenuTest {
    private static final String MENU = "screen TrustScreen, attack key up, attack cooldown 0";
    private static final String LIST = "screen TrustListScreen, attack key up, attack cooldown 0";
    private static final String NONE = "screen none, attack key up, attack cooldown 0";

    @Test
    void keyNineTogglesTheMenuAndRecoversAfterOtherCloses() throws Exception {
        // Four cycles: open then close; close from the Trust list; reopen after the Close button;
        // and reopen after key 256 has shut the menu.
        String out = Client.run("key 57", "tick", "state", "key 57", "tick", "state",
                "key 57", "tick", "click 427 226", "key 57", "tick", "state",
                "key 57", "tick", "click 427 282", "tick", "key 57", "tick", "state",
                "key 256", "tick", "key 57", "tick", "state");
        assertEquals(List.of(MENU, NONE, NONE, MENU, MENU), Client.states(out));
    }

    @Test
    void menuDrawsItsButtonsAndEachDoesWhatItSays() throws Exception {
        // Back sits at 5 5 and is 60x20, so click 10 10 hits it and goes back to the menu from
        // either list.
        String out = Client.run("key 57", "tick", "render", "click 427 226", "render", "state",
                "click 10 10", "click 427 254", "render", "click 10 10", "state");
        assertTrue(out.contains("text \"Trust Menu\" centred on 427 20"));
        assertFalse(out.contains("background"));
        assertTrue(out.contains("button \"Trust\" 327 216 200x20\nbutton \"Untrust\" 327 244 200x20\n"
                + "button \"Close\" 327 272 200x20"));
        assertTrue(out.indexOf("\"Trust Players\"") < out.indexOf("\"Untrust Players\""));
        assertEquals(List.of(LIST, MENU), Client.states(out));
    }

    @Test
    void trustListShowsOthersFourARowAndAClickTrusts() throws Exception {
        String out = Client.run("join Alex", "join Bartholomew_Long", "join Cy", "join Dee", "join Eve",
                "key 57", "tick", "click 427 226", "render", "click 272 55", "state",
                "click 427 226", "render", "quit");
        // Output before the first chat line holds only the first render.
        String first = out.substring(0, out.indexOf("[chat]"));
        assertFalse(first.contains("\"Me\""));
        assertFalse(first.contains("background"));
        // Cells step 80 px across and 50 px down from 279 76, so the second name sits at 359 76
        // and the fifth starts row two at 279 126. Bartholomew_Long is cut to its first ten
        // characters plus an ellipsis.
        assertTrue(first.contains("text \"Bartholome...\" centred on 359 76"));
        assertTrue(first.contains("text \"Eve\" centred on 279 126"));
        assertTrue(out.contains("[chat] You have trusted Alex\n" + MENU));
        String second = out.substring(out.indexOf(MENU));
        assertFalse(second.contains("\"Alex\""));
        // With Alex trusted, every name moves back one cell.
        assertTrue(second.contains("text \"Bartholome...\" centred on 279 76"));
    }

    @Test
    void untrustListShowsOnlyTrustedAndAClickUntrusts() throws Exception {
        String out = Client.run("join Alex", "join Bob", "key 57", "tick", "click 427 226", "render",
                "click 272 55", "click 427 254", "render", "click 272 55", "state", "click 427 254", "render");
        String list = out.substring(out.indexOf("\"Untrust Players\""));
        assertTrue(list.contains("text \"Alex\" centred on 279 76"));
        assertFalse(list.contains("\"Bob\""));
        assertTrue(out.contains("[chat] You have untrusted Alex\n" + MENU));
        // An empty list draws only its message, centred on the window's middle at 427 240, and the
        // Back button.
        assertTrue(out.endsWith("text \"No trusted players to untrust\" centred on 427 240, 174 px wide #00FFFFFF\n"
                + "button \"Back\" 5 5 60x20\n"));
    }

    @Test
    void trustListWithNobodyToListSaysSo() throws Exception {
        String out = Client.run("key 57", "tick", "click 427 226", "render");
        assertTrue(out.contains("text \"No players available to trust\" centred on 427 240"));
    }

    @Test
    void longListScrollsClampsAndGoesBack() throws Exception {
        List<String> lines = new ArrayList<>();
        for (int i = 1; i <= 26; i++) {
            lines.add("join P" + i);
        }
        lines.addAll(List.of("key 57", "tick", "click 427 226", "render", "scroll 400 100 -1", "render",
                "scroll 400 100 -10", "render", "scroll 400 100 10", "render",
                "click 841 175", "render", "drag 841 60", "render", "release 841 60", "drag 841 300", "render",
                "key 256", "state", "click 427 226", "click 10 10", "state"));
        // Splitting on the list's full-window fill gives one piece per render; piece 0 is the
        // output before the first render.
        String[] frames = Client.run(lines.toArray(new String[0])).split("fill 0 0 854 480 #FF101010\n");
        String handle = "fill 838 %d 844 %d #FFFFFFFF";
        assertTrue(frames[1].contains("▼") && !frames[1].contains("▲"));
        // The track runs from 50 to 300 and the handle spans 178 px of its 250, so the handle can
        // travel 72 px: 50..228 at the top and 122..300 at the bottom.
        assertTrue(frames[1].contains("fill 838 50 844 300 #80FFFFFF") && frames[1].contains(handle.formatted(50, 228)));
        // One scroll step moves the handle 14 px, from 50 to 64.
        assertTrue(frames[2].contains(handle.formatted(64, 242)) && frames[2].contains("▲"));
        assertTrue(frames[3].contains(handle.formatted(122, 300)) && !frames[3].contains("▼"));
        // Fully scrolled, P9 takes P1's cell, two rows of four down.
        assertTrue(frames[3].contains("text \"P9\" centred on 279 76"));
        assertTrue(frames[4].contains(handle.formatted(50, 228)));
        // A click on the track at 175 centres the handle there, since 86 + 178 / 2 = 175.
        assertTrue(frames[5].contains(handle.formatted(86, 264)));
        assertTrue(frames[6].contains(handle.formatted(52, 230)));
        // After the release, dragging to 300 leaves the handle at 52..230, so the drag had ended.
        assertTrue(frames[7].contains(handle.formatted(52, 230)));
        // Key 256 goes back to the menu from the list, and Back from the reopened list does too.
        assertEquals(List.of(MENU, MENU), Client.states(frames[7]));
    }
}
