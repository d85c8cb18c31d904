// Stand-in for Minecraft 1.20.1.
package net.minecraft.client.model.geom.builders;

import java.util.*;
import java.util.stream.Collectors;

import net.minecraft.client.model.geom.ModelPart;

public record LayerDefinition(List<String> parts) {
    /**
     * Drops the texture size and keeps only the part names.
     */
    public static LayerDefinition m_171565_(List<String> parts, int textureWidth, int textureHeight) { return new LayerDefinition(parts); }

    public ModelPart bakeRoot() { return new ModelPart(parts.stream().collect(Collectors.toMap(p -> p, p -> new ModelPart(Map.of())))); }
}
