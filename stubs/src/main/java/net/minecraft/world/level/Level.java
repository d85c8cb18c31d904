// Stand-in for Minecraft 1.20.1: a flat world, solid below y = 64 and open to the sky above.
package net.minecraft.world.level;

import java.util.*;
import java.util.concurrent.Executor;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;

public abstract class Level {
    public RandomSource f_46441_ = RandomSource.create();
    public final boolean f_46443_ = false;
    public final List<Entity> entities = new ArrayList<>();
    public long time;
    // The integrated server's tasks, run at the end of a level tick.
    public final Queue<Runnable> tasks = new ArrayDeque<>();

    /**
     * Tasks are always queued here; the game's server runs them at once on its own thread.
     */
    public Executor m_7654_() { return tasks::add; }
    public long m_46467_() { return time; }
    public boolean m_46461_() { return time % 24000 < 13000; }
    public boolean m_45527_(BlockPos pos) { return pos.m_123342_() >= 64; }
    public float brightness(BlockPos pos) { return m_46461_() && m_45527_(pos) ? 1 : 0; }
    public BlockState m_8055_(BlockPos pos) { return new BlockState(pos.m_123342_() < 64); }
    public int m_6924_(Heightmap.Types type, int x, int z) { return 64; }
    public DifficultyInstance m_6436_(BlockPos pos) { return new DifficultyInstance(); }
    // Entity events reach clients only.
    public void m_7605_(Entity entity, byte event) { }

    // Posts EntityJoinLevelEvent; cancelled, the entity does not join.
    public boolean m_47205_(Entity entity) { return !MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity)) && entities.add(entity); }

    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> test) {
        return entities.stream().filter(type::isInstance).map(type::cast).filter(e -> e.m_20191_().intersects(box) && test.test(e)).toList();
    }

    public Player m_46003_(UUID uuid) {
        return entities.stream().filter(e -> e instanceof Player && e.m_20148_().equals(uuid)).map(Player.class::cast).findFirst().orElse(null);
    }
}
