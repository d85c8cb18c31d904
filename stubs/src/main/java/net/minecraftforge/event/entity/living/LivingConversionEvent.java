// Stand-in for Forge 47.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.eventbus.api.Event;

public class LivingConversionEvent extends Event {
    public static class Post extends LivingConversionEvent {
        public final LivingEntity entity;
        public final LivingEntity outcome;

        public Post(LivingEntity entity, LivingEntity outcome) {
            this.entity = entity;
            this.outcome = outcome;
        }
    }
}
