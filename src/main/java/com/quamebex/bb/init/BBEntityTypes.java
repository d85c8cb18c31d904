/*
 * Declares two monster entity types, zombie_wolf and warg, in a deferred entity-type register for
 * the "howlingblight" namespace. Each builder runs inside a supplier only when the register fires,
 * and ZOMBIE_WOLF and WARG hand out the built types afterwards.
 */
package com.quamebex.bb.init;

import com.quamebex.bb.entity.WargEntity;
import com.quamebex.bb.entity.ZombieWolfEntity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class BBEntityTypes
{
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "howlingblight");

    /**
     * Both entries chain the same builder calls, differing only in name, constructor and the float
     * pair: 0.6 and 0.85 here against 0.8 and 1.0 for the warg.
     */
    public static final RegistryObject<EntityType<ZombieWolfEntity>> ZOMBIE_WOLF = ENTITY_TYPES.register("zombie_wolf",
            () -> EntityType.Builder.<ZombieWolfEntity>m_20704_(ZombieWolfEntity::new, MobCategory.MONSTER)
            .m_20699_(0.6f, 0.85f)
            .m_20702_(10)
            .m_20712_(new ResourceLocation("howlingblight", "zombie_wolf").toString())
    );

    public static final RegistryObject<EntityType<WargEntity>> WARG = ENTITY_TYPES.register("warg",
            () -> EntityType.Builder.<WargEntity>m_20704_(WargEntity::new, MobCategory.MONSTER)
            .m_20699_(0.8f, 1.0f)
            .m_20702_(10)
            .m_20712_(new ResourceLocation("howlingblight", "warg").toString())
    );
}
