/*
 * Mod-bus handlers that set up the two custom entity types at load time: each gets its attribute
 * set, built from its class's createAttributes builder, and a spawn placement rule. Both types
 * share the same ground placement and Monster spawn predicate.
 */
package com.quamebex.bb.event;

import com.quamebex.bb.entity.WargEntity;
import com.quamebex.bb.entity.ZombieWolfEntity;
import com.quamebex.bb.init.BBEntityTypes;

import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.SpawnPlacementRegisterEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "howlingblight", bus = Mod.EventBusSubscriber.Bus.MOD)
public class BBModEvents
{
    @SubscribeEvent
    public static void onAttributeCreation(EntityAttributeCreationEvent evt)
    {
        // A living entity type needs its attributes registered here before entities of that type
        // can be created.
        evt.put(BBEntityTypes.ZOMBIE_WOLF.get(), ZombieWolfEntity.createAttributes().m_22265_());
        evt.put(BBEntityTypes.WARG.get(), WargEntity.createAttributes().m_22265_());
    }

    @SubscribeEvent
    public static void onSpawnPlacementRegister(SpawnPlacementRegisterEvent evt)
    {
        // REPLACE overrides any placement already registered for the type, and the heightmap skips
        // leaves, so spawns land on ground rather than on tree tops.
        evt.register(BBEntityTypes.ZOMBIE_WOLF.get(),SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Monster::m_219013_, SpawnPlacementRegisterEvent.Operation.REPLACE);
        evt.register(BBEntityTypes.WARG.get(),SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Monster::m_219013_, SpawnPlacementRegisterEvent.Operation.REPLACE);
    }
}
