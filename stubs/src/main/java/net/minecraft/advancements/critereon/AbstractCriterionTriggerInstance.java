// Stand-in for Minecraft 1.20.1.
package net.minecraft.advancements.critereon;

import com.google.gson.JsonObject;

import net.minecraft.resources.ResourceLocation;

public abstract class AbstractCriterionTriggerInstance {
    public final ResourceLocation criterion;

    /**
     * Ignores player; Minecraft stores it.
     */
    public AbstractCriterionTriggerInstance(ResourceLocation criterion, ContextAwarePredicate player) { this.criterion = criterion; }

    // The player condition is always "any", written as nothing.
    public JsonObject m_7683_(SerializationContext context) { return new JsonObject(); }
}
