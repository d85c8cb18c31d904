/*
 * Lets raids bring wargs: when a raider is spawned by a raid event from wave 3 on, a 30% roll may
 * place a warg on solid ground near it. A map keyed by raid id counts the wargs each raid has
 * received and caps the total by wave. Every 100 level ticks, entries whose raid is gone or fails
 * the same raid check are dropped.
 */
package com.quamebex.bb.event;

import com.quamebex.bb.entity.WargEntity;
import com.quamebex.bb.init.BBEntityTypes;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.raid.Raid;
import net.minecraft.world.entity.raid.Raider;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.MobSpawnEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "howlingblight", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class BBRaidEvents {

    /**
     * Maps raid id to the number of wargs that raid has spawned so far; entries are added only by
     * onRaiderSpawn and removed only by onLevelTick.
     */
    private static final Map<Integer, Integer> raidWargSpawnCount = new HashMap<>();

    @SubscribeEvent
    public static void onRaiderSpawn(MobSpawnEvent.FinalizeSpawn evt) {
        if (!(evt.getEntity() instanceof Raider raider)) return;
        if (!(evt.getLevel() instanceof ServerLevel level)) return;

        // Only during raid spawns
        if (evt.getSpawnType() != MobSpawnType.EVENT) return;

        // A raid must be found at the raider's position and must pass the same check the cleanup
        // uses, or no warg is considered.
        Raid raid = level.m_8832_(raider.m_20183_());
        if (raid == null || !raid.m_37782_()) return;

        int raidId = raid.m_37781_();
        int wave = raid.m_37771_();

        // No wargs on first 2 waves
        if (wave < 3) return;

        // Max 3 wargs per raid
        int maxWargs = Math.min(wave - 2, 3); // Wave 3 = 1 warg, wave 4 = 2 wargs, wave 5+ = 3 wargs
        // Raids not yet in the map count as zero. For example, at wave 4 the cap is 2, so a raid
        // that already holds 2 wargs from waves 3 and 4 gets no more until wave 5 raises the cap
        // to 3.
        int currentWargs = raidWargSpawnCount.getOrDefault(raidId, 0);

        if (currentWargs >= maxWargs) return;

        // 30% chance to spawn a warg alongside the raider
        if (level.f_46441_.m_188501_() < 0.3F) {
            BlockPos spawnPos = findSpawnPosition(level, raider.m_20183_());
            if (spawnPos != null) {
                WargEntity warg = BBEntityTypes.WARG.get().m_20615_(level);
                if (warg != null) {
                    // Adding 0.5 centres the warg on the chosen block, and y is the heightmap top.
                    warg.m_7678_(
                            spawnPos.m_123341_() + 0.5,
                            spawnPos.m_123342_(),
                            spawnPos.m_123343_() + 0.5,
                            level.f_46441_.m_188501_() * 360.0F,
                            0.0F
                    );

                    warg.m_6518_(level, level.m_6436_(spawnPos),
                            MobSpawnType.EVENT, null, null);
                    warg.m_21530_();
                    // BBEvents.onLivingDeath reads this flag to grant the killed-warg-in-raid
                    // advancement.
                    warg.setSpawnedInRaid(true);

                    level.m_47205_(warg);
                    // The count rises only after the warg has been added, so failed creations do
                    // not use up the cap.
                    raidWargSpawnCount.put(raidId, currentWargs + 1);
                }
            }
        }
    }

    @SubscribeEvent
    public static void onLevelTick(TickEvent.LevelTickEvent evt) {
        if (evt.phase != TickEvent.Phase.END) return;

        if (!(evt.level instanceof ServerLevel level)) return;

        // Every 5 seconds, clean up ended raids from our tracking
        if (level.m_46467_() % 100L != 0) return;

        raidWargSpawnCount.entrySet().removeIf(entry -> {
            // Each stored id is looked up again in the level's raid list, and an entry is removed
            // when no raid is found or the raid fails the check.
            Raid raid = level.m_8905_().m_37958_(entry.getKey());
            return raid == null || !raid.m_37782_();
        });
    }

    /**
     * Tries up to ten random columns within 8 blocks of the center on X and Z, taking the
     * heightmap top of each column. It returns the first one whose block below passes the solidity
     * check; otherwise it returns the raider's own position, so the caller always receives a
     * position.
     */
    private static BlockPos findSpawnPosition(ServerLevel level, BlockPos center) {
        // Try to find a valid spawn position near the raider
        for (int attempts = 0; attempts < 10; attempts++) {
            int x = center.m_123341_() + level.f_46441_.m_216332_(-8, 8);
            int z = center.m_123343_() + level.f_46441_.m_216332_(-8, 8);
            int y = level.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, x, z);

            BlockPos pos = new BlockPos(x, y, z);
            if (level.m_8055_(pos.m_7495_()).m_60804_(level, pos.m_7495_())) {
                return pos;
            }
        }
        return center;
    }
}
