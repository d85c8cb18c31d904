// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.level.levelgen.structure;

import net.minecraft.resources.ResourceKey;

public record StructureStart(ResourceKey<Structure> structure) {
    public boolean m_73603_() { return structure != null; }
}
