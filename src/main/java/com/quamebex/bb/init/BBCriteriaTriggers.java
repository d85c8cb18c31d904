/*
 * Declares seven advancement criteria in the "howlingblight" namespace, each backed by its own
 * SimpleTrigger constant. register() passes every constant to CriteriaTriggers.m_10595_. Game code
 * then calls trigger(player) on the matching constant to fire that criterion for the player. Each
 * instance test passes unconditionally, so only the player predicate parsed from an advancement's
 * JSON can stop a listener from completing.
 */
package com.quamebex.bb.init;

import com.google.gson.JsonObject;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.advancements.critereon.AbstractCriterionTriggerInstance;
import net.minecraft.advancements.critereon.ContextAwarePredicate;
import net.minecraft.advancements.critereon.DeserializationContext;
import net.minecraft.advancements.critereon.SerializationContext;
import net.minecraft.advancements.critereon.SimpleCriterionTrigger;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;

public class BBCriteriaTriggers {
    /**
     * The string is the path of the trigger's id, so "wolf_exposed" becomes
     * howlingblight:wolf_exposed, and advancement JSON must refer to it by that id.
     */
    public static final SimpleTrigger WOLF_EXPOSED = new SimpleTrigger("wolf_exposed");
    public static final SimpleTrigger TAMED_WOLF_TURNED = new SimpleTrigger("tamed_wolf_turned");
    public static final SimpleTrigger FED_WOLF_ROTTEN_FLESH = new SimpleTrigger("fed_wolf_rotten_flesh");
    public static final SimpleTrigger WOLF_TURNED_BY_UNDEAD = new SimpleTrigger("wolf_turned_by_undead");
    public static final SimpleTrigger KILLED_OWN_ZOMBIE_WOLF = new SimpleTrigger("killed_own_zombie_wolf");
    public static final SimpleTrigger KILLED_WARG_IN_RAID = new SimpleTrigger("killed_warg_in_raid");
    public static final SimpleTrigger FOUND_WARG_IN_MANSION = new SimpleTrigger("found_warg_in_mansion");

    /**
     * Each of the seven constants is passed once here, so a new constant added above also needs
     * its own line here.
     */
    public static void register() {
        CriteriaTriggers.m_10595_(WOLF_EXPOSED);
        CriteriaTriggers.m_10595_(TAMED_WOLF_TURNED);
        CriteriaTriggers.m_10595_(FED_WOLF_ROTTEN_FLESH);
        CriteriaTriggers.m_10595_(WOLF_TURNED_BY_UNDEAD);
        CriteriaTriggers.m_10595_(KILLED_OWN_ZOMBIE_WOLF);
        CriteriaTriggers.m_10595_(KILLED_WARG_IN_RAID);
        CriteriaTriggers.m_10595_(FOUND_WARG_IN_MANSION);
    }

    public static class SimpleTrigger extends SimpleCriterionTrigger<SimpleTrigger.TriggerInstance> {
        /**
         * Built once in the constructor, then returned both as this trigger's id and as the id of
         * every instance it parses.
         */
        private final ResourceLocation id;

        public SimpleTrigger(String name) {
            this.id = new ResourceLocation("howlingblight", name);
        }

        @Override
        public ResourceLocation m_7295_() {
            return this.id;
        }

        @Override
        protected TriggerInstance m_7214_(JsonObject json, ContextAwarePredicate predicate, DeserializationContext context) {
            return new TriggerInstance(this.id, predicate);
        }

        public void trigger(ServerPlayer player) {
            // The instance test is always true, so whether a listener fires depends only on the
            // player predicate stored in its instance.
            this.m_66234_(player, instance -> true);
        }

        public static class TriggerInstance extends AbstractCriterionTriggerInstance {
            public TriggerInstance(ResourceLocation id, ContextAwarePredicate predicate) {
                super(id, predicate);
            }

            public static TriggerInstance create(ResourceLocation id) {
                // Builds an instance with ContextAwarePredicate.f_285567_ as its predicate, for
                // code that builds advancements in Java rather than from JSON.
                return new TriggerInstance(id, ContextAwarePredicate.f_285567_);
            }

            @Override
            public JsonObject m_7683_(SerializationContext context) {
                // Only delegates to the superclass, so serialized output holds nothing beyond the
                // base instance's fields.
                return super.m_7683_(context);
            }
        }
    }
}
