package com.quamebex.bb;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.quamebex.bb.init.BBCriteriaTriggers;
import com.quamebex.bb.init.BBEntityTypes;
import com.quamebex.bb.init.BBItems;

import java.util.List;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class HowlingBlightTest {
    @BeforeAll
    static void load() throws Exception {
        ModLoader.load();
    }

    @Test
    void loadingRegistersTheEntityTypesEggsAndTriggers() {
        assertSame(BBEntityTypes.ZOMBIE_WOLF.get(), ForgeRegistries.ENTITY_TYPES.entries.get(new ResourceLocation("howlingblight:zombie_wolf")));
        assertSame(BBEntityTypes.WARG.get(), ForgeRegistries.ENTITY_TYPES.entries.get(new ResourceLocation("howlingblight:warg")));
        assertSame(BBItems.ZOMBIE_WOLF_SPAWN_EGG.get(), ForgeRegistries.ITEMS.entries.get(new ResourceLocation("howlingblight:zombie_wolf_spawn_egg")));
        assertSame(BBItems.WARG_SPAWN_EGG.get(), ForgeRegistries.ITEMS.entries.get(new ResourceLocation("howlingblight:warg_spawn_egg")));
        assertEquals(List.of("wolf_exposed", "tamed_wolf_turned", "fed_wolf_rotten_flesh", "wolf_turned_by_undead", "killed_own_zombie_wolf",
                "killed_warg_in_raid", "found_warg_in_mansion"), CriteriaTriggers.CRITERIA.keySet().stream().map(ResourceLocation::path).toList());
        assertSame(BBCriteriaTriggers.FOUND_WARG_IN_MANSION, CriteriaTriggers.CRITERIA.get(new ResourceLocation("howlingblight:found_warg_in_mansion")));
    }
}
