/*
 * Registers one spawn egg item per entity type from BBEntityTypes in a deferred item register for
 * the "howlingblight" namespace.
 */
package com.quamebex.bb.init;

import net.minecraft.world.item.Item;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class BBItems
{
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "howlingblight");

    /**
     * The RegistryObject is passed instead of the resolved type, so the egg can be built before
     * the entity type exists; the colors are the egg's base 0x4A7A47 and spots 0x8B0000.
     */
    public static final RegistryObject<Item> ZOMBIE_WOLF_SPAWN_EGG = ITEMS.register("zombie_wolf_spawn_egg",
            () -> new ForgeSpawnEggItem(BBEntityTypes.ZOMBIE_WOLF, 0x4A7A47, 0x8B0000, new Item.Properties())
    );

    public static final RegistryObject<Item> WARG_SPAWN_EGG = ITEMS.register("warg_spawn_egg",
            () -> new ForgeSpawnEggItem(BBEntityTypes.WARG, 0x2F2F2F, 0x964B00, new Item.Properties())
    );
}
