/*
 * When an illager finishes a structure spawn inside a woodland mansion, there is about a
 * one-in-five chance that a warg is created beside it. The warg is placed within two blocks of the
 * illager, finalized as a structure spawn, made persistent and flagged as a mansion warg before it
 * is added to the level. That flag is what BBPlayerProximityEvents looks for when it grants the
 * mansion advancement.
 */
package com.quamebex.bb.event;

import com.quamebex.bb.entity.WargEntity;
import com.quamebex.bb.init.BBEntityTypes;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.monster.AbstractIllager;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureStart;
import net.minecraftforge.event.entity.living.MobSpawnEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "howlingblight", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class BBMansionSpawnEvents {

    /**
     * Key for the vanilla "minecraft:mansion" structure, used to ask whether a position lies
     * inside a mansion.
     */
    private static final ResourceKey<Structure> MANSION_KEY =
            ResourceKey.m_135785_(Registries.f_256944_, new ResourceLocation("minecraft", "mansion"));

    @SubscribeEvent
    public static void onIllagerSpawn(MobSpawnEvent.FinalizeSpawn evt) {
        if (!(evt.getEntity() instanceof AbstractIllager illager)) return;
        ServerLevel level = evt.getLevel().m_6018_();

        // Only during structure spawns
        if (evt.getSpawnType() != MobSpawnType.STRUCTURE) return;

        BlockPos pos = illager.m_20183_();

        // The structure lookup is done at the illager's block position, so a warg is only added
        // when the illager itself stands within the mansion.
        StructureStart structureStart = level.m_215010_()
                .m_220488_(pos, MANSION_KEY);

        boolean inMansion = structureStart.m_73603_();

        if (!inMansion) return;

        // Only draws below 0.20 go on, the mansion counterpart of the raid handler's 30% roll.
        if (level.f_46441_.m_188501_() >= 0.20F) return;

        WargEntity warg = BBEntityTypes.WARG.get().m_20615_(level);
        if (warg != null) {
            // Each offset is (r - 0.5) * 4, so r = 0.75 gives +1.0 and r = 0.0 gives -2.0, keeping
            // the warg within two blocks of the illager on X and Z.
            double offsetX = (level.f_46441_.m_188500_() - 0.5) * 4.0;
            double offsetZ = (level.f_46441_.m_188500_() - 0.5) * 4.0;

            warg.m_7678_(
                    illager.m_20185_() + offsetX,
                    illager.m_20186_(),
                    illager.m_20189_() + offsetZ,
                    level.f_46441_.m_188501_() * 360.0F,
                    0.0F
            );

            // The difficulty is taken at the illager's position, not the warg's shifted one.
            warg.m_6518_(level, level.m_6436_(pos),
                    MobSpawnType.STRUCTURE, null, null);

            // Keep the warg from despawning
            warg.m_21530_();

            // Set before the warg joins the level so the proximity check never sees an unflagged
            // mansion warg.
            warg.setSpawnedInMansion(true);
            level.m_47205_(warg);
        }
    }

    @SubscribeEvent
    public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
    }
}
