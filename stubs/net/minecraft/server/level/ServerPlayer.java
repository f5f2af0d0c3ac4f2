// Stand-in for Minecraft's ServerPlayer; its server thread runs each task at once.
package net.minecraft.server.level;

import java.util.concurrent.Executor;

public class ServerPlayer {
    public final Executor server = Runnable::run;
}
