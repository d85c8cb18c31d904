// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.entity.raid;

import net.minecraft.core.BlockPos;

public class Raid {
    private final int id;
    final BlockPos center;
    public int groupsSpawned;
    public boolean active = true;

    Raid(int id, BlockPos center) {
        this.id = id;
        this.center = center;
    }

    public int m_37781_() { return id; }
    public boolean m_37782_() { return active; }
    public int m_37771_() { return groupsSpawned; }
}
