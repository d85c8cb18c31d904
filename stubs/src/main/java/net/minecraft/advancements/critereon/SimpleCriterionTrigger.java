// Stand-in for Minecraft 1.20.1.
package net.minecraft.advancements.critereon;

import java.util.function.Predicate;

import com.google.gson.JsonObject;

import net.minecraft.advancements.Advancement;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.ServerAdvancementManager;
import net.minecraft.server.level.ServerPlayer;

public abstract class SimpleCriterionTrigger<T extends AbstractCriterionTriggerInstance> {
    public abstract ResourceLocation m_7295_();

    protected abstract T m_7214_(JsonObject json, ContextAwarePredicate player, DeserializationContext context);

    public T createInstance(JsonObject json, DeserializationContext context) { return m_7214_(json, ContextAwarePredicate.f_285567_, context); }

    @SuppressWarnings("unchecked")
    protected void m_66234_(ServerPlayer player, Predicate<T> test) {
        for (Advancement advancement : ServerAdvancementManager.ADVANCEMENTS.values()) {
            advancement.criteria().forEach((name, instance) -> {
                if (instance.criterion.equals(m_7295_()) && test.test((T) instance)) {
                    player.award(advancement, name);
                }
            });
        }
    }
}
