// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;

public class HurtByTargetGoal extends Goal {
    /**
     * Drops the classes to ignore, which Minecraft's goal stores.
     */
    public HurtByTargetGoal(Mob mob, Class<?>... ignored) { }
}
