/*
 * Each test runs a fresh client process that first trusts Alex through the menu, then runs its own
 * commands, and checks only the output from the trust message on. One test covers the attack
 * callback, the other the tick check on a held attack key.
 */
package com.example;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

/** Both guards against hitting a player trusted through the menu. */
class AttackGuardTest {
    private static final String BLOCKED = "[action bar] §c❌ Cannot attack trusted player: Alex";
    /**
     * The clicks at 427 226 and 272 55 hit the Trust button and Alex's cell, the first one; key
     * 256 then shuts the menu, so later states show no screen.
     */
    private static final String[] TRUST_ALEX = {"join Alex", "join Bob", "key 57", "tick", "click 427 226",
        "render", "click 272 55", "key 256"};

    private static String afterTrustingAlex(String... lines) throws Exception {
        String[] all = new String[TRUST_ALEX.length + lines.length];
        System.arraycopy(TRUST_ALEX, 0, all, 0, TRUST_ALEX.length);
        System.arraycopy(lines, 0, all, TRUST_ALEX.length, lines.length);
        String out = Client.run(all);
        // If the trust message never prints, indexOf gives -1 and substring throws, so the test
        // fails.
        return out.substring(out.indexOf("[chat] You have trusted Alex"));
    }

    @Test
    void attackOnATrustedPlayerIsCancelledAndOthersGoAhead() throws Exception {
        String out = afterTrustingAlex("attack Alex", "attack Bob", "attack Alex by Bob");
        assertTrue(out.contains("CANCELLING ATTACK on trusted player: Alex\n" + BLOCKED + "\nattack on Alex was cancelled\n"
                + "attack on Bob went ahead\nattack on Alex by Bob went ahead\n"));
        assertFalse(out.contains("Bob\n["));
    }

    @Test
    void heldAttackKeyOnATrustedPlayerIsReleasedOnTick() throws Exception {
        String out = afterTrustingAlex("aim Bob", "attackkey down", "tick", "state", "aim none", "tick", "state",
                "aim Alex", "tick", "state");
        assertEquals(List.of("screen none, attack key held, attack cooldown 0",
                "screen none, attack key held, attack cooldown 0",
                "screen none, attack key up, attack cooldown 10"), Client.states(out));
        // With limit -1, pieces minus one counts the warnings: exactly one, from the tick aimed at
        // Alex.
        assertEquals(1, out.split("§c❌", -1).length - 1);
        assertTrue(out.contains(BLOCKED + "\nscreen none, attack key up"));
    }
}
