/*
 * Intercepts a third-party handler's teleport at its start and passes it to TeleportServer; if a
 * transition is scheduled, the original call is cancelled and later replayed through reflection
 * from the scheduled callback.
 */
package com.mivolia.teleport_animation.mixin;

import com.mivolia.teleport_animation.TeleportServer;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Pseudo with require = 0 lets the game load when the targeted class or method is absent.
 */
@Pseudo
@Mixin(targets = "com.victorio.createkineticwaypoints.content.travel.PlayerTeleportHandler", remap = false)
public abstract class KineticWaypointsTeleportMixin {
    @Inject(method = "teleport(Lnet/minecraft/server/level/ServerPlayer;Lnet/minecraft/server/level/ServerLevel;Lnet/minecraft/core/BlockPos;F)V",
            at = @At("HEAD"),
            cancellable = true,
            remap = false,
            require = 0)
    private static void ta$delayKineticTeleport(ServerPlayer player, ServerLevel level, BlockPos arrival, float yaw, CallbackInfo ci) {
        // Adding 0.5 on X and Z centres the target on the arrival block, e.g. block (10, 64, -3)
        // gives (10.5, 64, -2.5).
        Vec3 targetFeet = new Vec3(arrival.getX() + 0.5, arrival.getY(), arrival.getZ() + 0.5);
        if (TeleportServer.scheduleServerTransition(
                player,
                1,
                targetFeet,
                level.dimension(),
                () -> ta$runOriginal(player, level, arrival, yaw)
        )) {
            // Cancelling only on a true result lets the original teleport run immediately when
            // nothing was scheduled.
            ci.cancel();
        }
    }

    private static void ta$runOriginal(ServerPlayer player, ServerLevel level, BlockPos arrival, float yaw) {
        try {
            Class.forName("com.victorio.createkineticwaypoints.content.travel.PlayerTeleportHandler")
                    .getMethod("teleport", ServerPlayer.class, ServerLevel.class, BlockPos.class, float.class)
                    .invoke(null, player, level, arrival, yaw);
        } catch (ReflectiveOperationException e) {
            // Lookup failures and exceptions thrown inside teleport both surface here, wrapped as
            // an unchecked exception.
            throw new IllegalStateException("Kinetic Waypoints teleport failed", e);
        }
    }
}
