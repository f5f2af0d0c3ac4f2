// Stand-in for Minecraft's Level.
package net.minecraft.world.level;

import net.minecraft.resources.ResourceKey;

public class Level {
    public ResourceKey<Level> dimension() {
        // Gives a new key on each call, unlike Minecraft, where each level returns its own fixed
        // key.
        return new ResourceKey<>();
    }
}
