// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public record BlockState(boolean solid) {
    public boolean m_60804_(Level level, BlockPos pos) { return solid; }
}
