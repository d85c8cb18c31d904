// Stand-in for Minecraft 1.20.1: the server's level, with its players, raids and structures.
package net.minecraft.server.level;

import java.util.List;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.raid.*;
import net.minecraft.world.level.*;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;

public class ServerLevel extends Level implements ServerLevelAccessor {
    private final Raids raids = new Raids();
    private final StructureManager structures = new StructureManager();

    @Override
    public ServerLevel m_6018_() { return this; }

    public Raids m_8905_() { return raids; }
    public Raid m_8832_(BlockPos pos) { return raids.nearby(pos); }
    public StructureManager m_215010_() { return structures; }

    public List<ServerPlayer> m_8795_(Predicate<? super ServerPlayer> test) {
        return entities.stream().filter(e -> e instanceof ServerPlayer).map(ServerPlayer.class::cast).filter(test).toList();
    }

    public void login(ServerPlayer player) {
        m_47205_(player);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
    }

    public void logout(ServerPlayer player) {
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(player));
        entities.remove(player);
    }

    // Game time + 1, each entity's tick, the level tick event, then the server's tasks.
    public void tick() {
        time++;
        List.copyOf(entities).stream().filter(e -> !e.isRemoved()).forEach(Entity::m_8119_);
        // Only END is posted; Forge also posts START.
        MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(TickEvent.Phase.END, this));
        for (Runnable task; (task = tasks.poll()) != null; ) {
            task.run();
        }
    }
}
