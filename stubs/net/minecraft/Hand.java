package net.minecraft;

/**
 * Stand-in for the hand a player attacks with, as passed to AttackEntityCallback.
 */
public enum Hand {
    MAIN_HAND
}
