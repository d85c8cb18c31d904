// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.entity.ai.attributes;

import java.util.*;

import net.minecraft.world.entity.EntityType;

/**
 * A missing attribute gives its default here; Minecraft's supplier throws instead.
 */
public record AttributeSupplier(Map<Attribute, Double> values) {
    public static final Map<EntityType<?>, AttributeSupplier> BY_TYPE = new LinkedHashMap<>();

    // The default where this supplier has no value.
    public double getValue(Attribute attribute) { return values.getOrDefault(attribute, attribute.defaultValue()); }

    public static class Builder {
        private final Map<Attribute, Double> values = new LinkedHashMap<>();

        public Builder m_22268_(Attribute attribute, double value) {
            values.put(attribute, value);
            return this;
        }

        public AttributeSupplier m_22265_() { return new AttributeSupplier(values); }
    }
}
