// Stand-in for Minecraft 1.20.1.
package net.minecraft.advancements;

import java.util.Map;

import com.google.gson.JsonObject;

import net.minecraft.advancements.critereon.AbstractCriterionTriggerInstance;
import net.minecraft.resources.ResourceLocation;

public record Advancement(ResourceLocation id, JsonObject display, Map<String, AbstractCriterionTriggerInstance> criteria) { }
