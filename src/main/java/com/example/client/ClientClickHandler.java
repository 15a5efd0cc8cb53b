package com.example.client;

import com.example.gui.TrustListScreen;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_239;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_3966;

@Environment(EnvType.CLIENT)
public class ClientClickHandler {
    /**
     * Last message time per target UUID. Both handlers share it, so one message covers a block
     * seen by either path. Entries are only added or overwritten.
     */
    private static final Map<UUID, Long> lastMessageTime = new HashMap<>();
    private static final long MESSAGE_COOLDOWN = 0; // ms
    private static UUID currentlyTargetedTrustedPlayer = null;

    public static void register() {
        // Register attack entity callback - this will cancel attacks before they're processed
        AttackEntityCallback.EVENT.register((player, world, hand, entity, hitResult) -> {
            // Only this client's own attacks: a world opened to LAN runs this on its integrated
            // server too, for every player's attacks.
            if (!world.field_9236) return class_1269.field_5811;

            // Only block attacks on trusted players
            if (entity instanceof class_1657) {
                class_1657 targetPlayer = (class_1657) entity;
                UUID targetUuid = targetPlayer.method_5667();

                if (TrustListScreen.isPlayerTrusted(targetUuid)) {
                    // Log a message to help debug
                    System.out.println("CANCELLING ATTACK on trusted player: " + targetPlayer.method_5477().getString());

                    // Show message to player (with cooldown)
                    long currentTime = System.currentTimeMillis();
                    // A target never messaged reads 0L, so its first block always shows the
                    // message.
                    Long lastTime = lastMessageTime.getOrDefault(targetUuid, 0L);

                    // With a cooldown of 0, only a repeat in the same millisecond is skipped.
                    if (currentTime - lastTime > MESSAGE_COOLDOWN) {
                        player.method_7353(
                                class_2561.method_43470("§c❌ Cannot attack trusted player: " + targetPlayer.method_5477().getString()),
                                true // action bar message is cleaner
                        );
                        lastMessageTime.put(targetUuid, currentTime);
                    }

                    // IMPORTANT: Return FAIL to completely cancel the attack
                    return class_1269.field_5814;
                }
            }

            // Allow attacks for non-trusted players
            return class_1269.field_5811;
        });

        // As a backup, also block the key press
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Both checks guard field_1724, which is used below to show the message.
            if (client == null || client.field_1724 == null) return;

            // Reset current targeted player
            currentlyTargetedTrustedPlayer = null;

            // Check if the crosshair is on an entity
            if (client.field_1765 != null &&
                    client.field_1765.method_17783() == class_239.class_240.field_1331) {

                // The cast relies on the field_1331 type check just above.
                class_3966 entityHitResult = (class_3966) client.field_1765;
                if (entityHitResult.method_17782() instanceof class_1657) {
                    class_1657 targetPlayer = (class_1657) entityHitResult.method_17782();
                    UUID targetUuid = targetPlayer.method_5667();

                    // This is the same static set the attack callback reads, so both paths agree
                    // on who is trusted.
                    if (TrustListScreen.isPlayerTrusted(targetUuid)) {
                        // Store the current targeted trusted player
                        currentlyTargetedTrustedPlayer = targetUuid;

                        // If player is pressing attack on a trusted player
                        if (client.field_1690.field_1886.method_1434()) {
                            // Cancel the keypress by preventing it from being processed
                            client.field_1690.field_1886.method_23481(false);

                            // Use a private field to reset attack cooldown
                            try {
                                // This allows setting the attack cooldown through reflection
                                java.lang.reflect.Field attackCooldownField = class_310.class.getDeclaredField("attackCooldown");
                                attackCooldownField.setAccessible(true);
                                attackCooldownField.setInt(client, 10);
                            } catch (Exception e) {
                                // If reflection fails, just continue
                                System.out.println("Could not reset attack cooldown: " + e.getMessage());
                            }

                            // Also show a message
                            long currentTime = System.currentTimeMillis();
                            Long lastTime = lastMessageTime.getOrDefault(targetUuid, 0L);

                            if (currentTime - lastTime > MESSAGE_COOLDOWN) {
                                client.field_1724.method_7353(
                                        class_2561.method_43470("§c❌ Cannot attack trusted player: " + targetPlayer.method_5477().getString()),
                                        true
                                );
                                // Shares the timestamp with the attack callback, so the two paths
                                // don't both message within the cooldown.
                                lastMessageTime.put(targetUuid, currentTime);
                            }
                        }
                    }
                }
            }
        });
    }
}
