/*
 * Waits the given number of seconds, then runs the teleport callback on the player's server
 * executor. A static flag marks only the span while the callback is executing.
 */
package com.mivolia.teleport_animation;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public final class TeleportServer {
    private static boolean running;

    /** Runs teleport on the server thread after the transition; false while such a run is on. */
    public static boolean scheduleServerTransition(ServerPlayer player, int seconds, Vec3 targetFeet, ResourceKey<Level> dimension, Runnable teleport) {
        if (running) {
            return false;
        }
        CompletableFuture.delayedExecutor(seconds, TimeUnit.SECONDS, player.server).execute(() -> {
            running = true;
            try {
                teleport.run();
            } finally {
                // Cleared in finally, so a callback that throws does not block later calls.
                running = false;
            }
        });
        return true;
    }
}
