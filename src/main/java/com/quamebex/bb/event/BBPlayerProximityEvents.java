/*
 * Once a second, the server checks each player for a mansion-spawned warg within 16 blocks of them
 * and grants the found-warg advancement the first time one is seen. The player's UUID is then kept
 * in a shared set, so later ticks skip the search entirely. Logging out removes the UUID, so the
 * search runs again after the player rejoins.
 */
package com.quamebex.bb.event;

import com.quamebex.bb.entity.WargEntity;
import com.quamebex.bb.init.BBCriteriaTriggers;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "howlingblight", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class BBPlayerProximityEvents {

    /**
     * Static, shared by every level on the server, and keyed by player UUID.
     */
    private static final Set<UUID> playersWhoFoundMansionWargs = new HashSet<>();

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // The tick event fires in more than one phase, and this keeps the work to the END phase of
        // each tick.
        if (event.phase != TickEvent.Phase.END) return;

        if (!(event.player instanceof ServerPlayer player)) return;
        if (!(player.m_9236_() instanceof ServerLevel level)) return;

        // Runs only when the player's tick counter is a multiple of 20, for example 20 or 40,
        // which spreads the box search out to once a second.
        if (player.f_19797_ % 20 != 0) return;

        if (playersWhoFoundMansionWargs.contains(player.m_20148_())) return;

        // The player's bounding box is grown by 16 blocks on every side.
        AABB searchBox = player.m_20191_().m_82400_(16.0);

        List<WargEntity> nearbyWargs = level.m_6443_(WargEntity.class, searchBox,
                warg -> warg.wasSpawnedInMansion());

        if (!nearbyWargs.isEmpty()) {
            BBCriteriaTriggers.FOUND_WARG_IN_MANSION.trigger(player);
            playersWhoFoundMansionWargs.add(player.m_20148_());
        }
    }

    @SubscribeEvent
    public static void onPlayerLogout(PlayerEvent.PlayerLoggedOutEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            playersWhoFoundMansionWargs.remove(player.m_20148_());
        }
    }
}
