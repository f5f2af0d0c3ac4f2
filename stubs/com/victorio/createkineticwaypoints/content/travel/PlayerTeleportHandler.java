// Stand-in for Kinetic Waypoints' teleport handler, calling the mixin as Mixin's weaving would.
package com.victorio.createkineticwaypoints.content.travel;

import com.mivolia.teleport_animation.mixin.KineticWaypointsTeleportMixin;
import java.lang.reflect.Method;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

public class PlayerTeleportHandler {
    public static void teleport(ServerPlayer player, ServerLevel level, BlockPos arrival, float yaw) throws ReflectiveOperationException {
        CallbackInfo ci = new CallbackInfo("teleport", true);
        Method inject = KineticWaypointsTeleportMixin.class.getDeclaredMethod("ta$delayKineticTeleport",
                ServerPlayer.class, ServerLevel.class, BlockPos.class, float.class, CallbackInfo.class);
        inject.setAccessible(true);
        inject.invoke(null, player, level, arrival, yaw, ci);
        if (!ci.isCancelled()) {
            System.out.println("teleported to " + arrival + ", yaw " + yaw);
        }
    }

    public static void main(String[] args) throws Exception {
        teleport(new ServerPlayer(), new ServerLevel(), new BlockPos(Integer.parseInt(args[0]),
                Integer.parseInt(args[1]), Integer.parseInt(args[2])), Float.parseFloat(args[3]));
        System.out.println("waypoint taken");
        Thread.sleep(2000);
    }
}
