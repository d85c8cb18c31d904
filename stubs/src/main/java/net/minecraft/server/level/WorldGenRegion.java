// Stand-in for Minecraft 1.20.1.
package net.minecraft.server.level;

import net.minecraft.world.level.ServerLevelAccessor;

public class WorldGenRegion implements ServerLevelAccessor {
    private final ServerLevel level;

    public WorldGenRegion(ServerLevel level) { this.level = level; }

    @Override
    public ServerLevel m_6018_() { return level; }
}
