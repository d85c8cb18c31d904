// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.entity.raid;

import java.util.*;

import net.minecraft.core.BlockPos;

public class Raids {
    /**
     * Static here, so all Raids objects share ids, unlike Minecraft's per-instance counter.
     */
    private static int nextId = 1;
    private final Map<Integer, Raid> raids = new HashMap<>();

    public Raid start(BlockPos center) {
        Raid raid = new Raid(nextId++, center);
        raids.put(raid.m_37781_(), raid);
        return raid;
    }

    public Raid m_37958_(int id) { return raids.get(id); }

    // An active raid within 96 blocks of the position.
    public Raid nearby(BlockPos pos) {
        return raids.values().stream().filter(r -> r.active && Math.hypot(Math.hypot(r.center.m_123341_() - pos.m_123341_(),
                r.center.m_123342_() - pos.m_123342_()), r.center.m_123343_() - pos.m_123343_()) < 96).findFirst().orElse(null);
    }
}
