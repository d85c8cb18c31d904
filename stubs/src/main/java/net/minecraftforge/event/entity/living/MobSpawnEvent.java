// Stand-in for Forge 47.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraftforge.eventbus.api.Event;

public abstract class MobSpawnEvent extends Event {
    /**
     * Lacks the position and difficulty that Forge's FinalizeSpawn carries.
     */
    public static class FinalizeSpawn extends MobSpawnEvent {
        private final Mob mob;
        private final ServerLevelAccessor level;
        private final MobSpawnType spawnType;

        public FinalizeSpawn(Mob mob, ServerLevelAccessor level, MobSpawnType spawnType) {
            this.mob = mob;
            this.level = level;
            this.spawnType = spawnType;
        }

        public Mob getEntity() { return mob; }
        public ServerLevelAccessor getLevel() { return level; }
        public MobSpawnType getSpawnType() { return spawnType; }
    }
}
