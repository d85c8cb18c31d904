// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.level;

import java.util.*;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.levelgen.structure.*;
import net.minecraft.world.phys.AABB;

public class StructureManager {
    public final Map<AABB, ResourceKey<Structure>> placed = new HashMap<>();

    // Valid where a structure of the key has a piece at the position.
    public StructureStart m_220488_(BlockPos pos, ResourceKey<Structure> key) {
        AABB block = new AABB(pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), pos.m_123341_() + 1, pos.m_123342_() + 1, pos.m_123343_() + 1);
        boolean inside = placed.entrySet().stream().anyMatch(e -> e.getValue().equals(key) && e.getKey().intersects(block));
        return new StructureStart(inside ? key : null);
    }
}
