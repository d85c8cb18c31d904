package com.quamebex.bb;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.vertex.PoseStack;
import com.quamebex.bb.client.renderer.WargRenderer;
import com.quamebex.bb.client.renderer.ZombieWolfRenderer;
import com.quamebex.bb.init.BBCriteriaTriggers;
import com.quamebex.bb.init.BBEntityTypes;
import com.quamebex.bb.init.BBItems;

import java.util.List;
import java.util.Set;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.ServerAdvancementManager;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class HowlingBlightTest {
    static final List<String> TRIGGERS = List.of("wolf_exposed", "tamed_wolf_turned", "fed_wolf_rotten_flesh", "wolf_turned_by_undead",
            "killed_own_zombie_wolf", "killed_warg_in_raid", "found_warg_in_mansion");

    @BeforeAll
    static void load() throws Exception {
        ModLoader.load();
    }

    static <T extends Entity> T spawn(ServerLevel level, EntityType<T> type, double x, double z) {
        T entity = type.m_20615_(level);
        entity.m_7678_(x, 64, z, 0, 0);
        level.m_47205_(entity);
        return entity;
    }

    static ResourceLocation id(String path) {
        return new ResourceLocation(HowlingBlight.MODID, path);
    }

    @Test
    void loadingRegistersTheEntityTypesEggsAndTriggers() {
        assertSame(BBEntityTypes.ZOMBIE_WOLF.get(), ForgeRegistries.ENTITY_TYPES.entries.get(id("zombie_wolf")));
        assertSame(BBEntityTypes.WARG.get(), ForgeRegistries.ENTITY_TYPES.entries.get(id("warg")));
        assertSame(BBItems.ZOMBIE_WOLF_SPAWN_EGG.get(), ForgeRegistries.ITEMS.entries.get(id("zombie_wolf_spawn_egg")));
        assertSame(BBItems.WARG_SPAWN_EGG.get(), ForgeRegistries.ITEMS.entries.get(id("warg_spawn_egg")));
        assertEquals(TRIGGERS.stream().map(HowlingBlightTest::id).toList(), List.copyOf(CriteriaTriggers.CRITERIA.keySet()));
    }

    @Test
    void bothEggsGoIntoTheSpawnEggsTabOnly() {
        CreativeModeTabs.TABS.forEach((key, tab) -> assertEquals(key.equals(CreativeModeTabs.f_256731_)
                ? List.of(BBItems.WARG_SPAWN_EGG.get(), BBItems.ZOMBIE_WOLF_SPAWN_EGG.get()) : List.of(), tab.items()));
    }

    @Test
    void spawnedMobsHaveTheirHealthAndSpawnInTheDarkOnly() {
        ServerLevel level = new ServerLevel();
        assertEquals(24.0F, spawn(level, BBEntityTypes.WARG.get(), 0, 0).getHealth());
        assertEquals(8.0F, spawn(level, BBEntityTypes.ZOMBIE_WOLF.get(), 0, 0).getHealth());
        level.time = 6000;
        for (EntityType<?> type : List.of(BBEntityTypes.WARG.get(), BBEntityTypes.ZOMBIE_WOLF.get())) {
            assertTrue(SpawnPlacements.checkSpawnRules(type, level, MobSpawnType.NATURAL, new BlockPos(0, 40, 0), level.f_46441_));
            assertFalse(SpawnPlacements.checkSpawnRules(type, level, MobSpawnType.NATURAL, new BlockPos(0, 64, 0), level.f_46441_));
        }
    }

    @Test
    void sevenAdvancementsLoadAndATriggerEarnsOnlyItsOwn() {
        assertEquals(Set.copyOf(TRIGGERS.stream().map(HowlingBlightTest::id).toList()), ServerAdvancementManager.ADVANCEMENTS.keySet());
        ServerAdvancementManager.ADVANCEMENTS.values().forEach(advancement -> assertTrue(advancement.display().has("title")));
        ServerPlayer player = new ServerPlayer(new ServerLevel());
        BBCriteriaTriggers.KILLED_WARG_IN_RAID.trigger(player);
        assertEquals(Set.of(id("killed_warg_in_raid")), player.advancements);
    }

    @Test
    void bothMobsHaveARendererWithTheirTexture() {
        ServerLevel level = new ServerLevel();
        WargRenderer warg = (WargRenderer) ModLoader.RENDERERS.get(BBEntityTypes.WARG.get());
        assertEquals(id("textures/entity/warg.png"), warg.m_5478_(null));
        PoseStack pose = new PoseStack();
        warg.render(BBEntityTypes.WARG.get().m_20615_(level), pose);
        assertArrayEquals(new float[] { 1.3F, 1.3F, 1.3F }, pose.scale);
        ZombieWolfRenderer zombieWolf = (ZombieWolfRenderer) ModLoader.RENDERERS.get(BBEntityTypes.ZOMBIE_WOLF.get());
        assertEquals(id("textures/entity/zombie_wolf.png"), zombieWolf.m_5478_(null));
    }
}
