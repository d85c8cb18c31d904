// Stand-in for Minecraft 1.20.1.
package net.minecraft.advancements;

import java.util.*;

import net.minecraft.advancements.critereon.SimpleCriterionTrigger;
import net.minecraft.resources.ResourceLocation;

public class CriteriaTriggers {
    /**
     * Public and insertion-ordered here, unlike Minecraft's private unordered map.
     */
    public static final Map<ResourceLocation, SimpleCriterionTrigger<?>> CRITERIA = new LinkedHashMap<>();

    public static <T extends SimpleCriterionTrigger<?>> T m_10595_(T trigger) {
        if (CRITERIA.putIfAbsent(trigger.m_7295_(), trigger) != null) {
            throw new IllegalArgumentException("Duplicate criterion id " + trigger.m_7295_());
        }
        return trigger;
    }
}
