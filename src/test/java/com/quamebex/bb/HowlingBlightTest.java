/*
 * Drives the mod through a small simulated server: ModLoader.load runs once and fills static
 * registries, triggers, advancements and renderers, while each test instance builds a fresh
 * ServerLevel with an owner player at x 0 and that player's wolf "Rex" at x 2. Tests fix chance by
 * swapping an entity's or the level's random source for a lambda with a set roll, advance time
 * with level.tick, and read results from level queries and from each player's set of earned
 * advancement ids.
 */
package com.quamebex.bb;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.vertex.PoseStack;
import com.quamebex.bb.client.renderer.WargRenderer;
import com.quamebex.bb.client.renderer.ZombieWolfRenderer;
import com.quamebex.bb.compat.HostileHarmonyCompat;
import com.quamebex.bb.entity.WargEntity;
import com.quamebex.bb.entity.ZombieWolfEntity;
import com.quamebex.bb.init.BBCriteriaTriggers;
import com.quamebex.bb.init.BBEntityTypes;
import com.quamebex.bb.init.BBItems;

import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.ServerAdvancementManager;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.level.WorldGenRegion;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.monster.AbstractIllager;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.raid.Raid;
import net.minecraft.world.entity.raid.Raider;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.MobSpawnEvent;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The mod loaded once by the host, as the game does, and a new level for each test. */
class HowlingBlightTest {
    /**
     * Local types for the vanilla mobs the tests need: the pillager is an anonymous
     * AbstractIllager and the witch a bare Raider, so the witch counts as a raider but not as an
     * illager, which the ally and hunting tests depend on.
     */
    static final EntityType<Zombie> ZOMBIE = EntityType.Builder.<Zombie>m_20704_(Zombie::new, MobCategory.MONSTER).m_20712_("zombie");
    static final EntityType<AbstractIllager> PILLAGER = EntityType.Builder.<AbstractIllager>m_20704_((type, level) -> new AbstractIllager(type, level) { },
            MobCategory.MONSTER).m_20712_("pillager");
    static final EntityType<Raider> WITCH = EntityType.Builder.<Raider>m_20704_((type, level) -> new Raider(type, level) { }, MobCategory.MONSTER).m_20712_("witch");
    /**
     * Expected trigger paths in registration order; the loading test compares them with the
     * ordered keys of CriteriaTriggers.CRITERIA, so registering in another order fails it.
     */
    static final List<String> TRIGGERS = List.of("wolf_exposed", "tamed_wolf_turned", "fed_wolf_rotten_flesh", "wolf_turned_by_undead",
            "killed_own_zombie_wolf", "killed_warg_in_raid", "found_warg_in_mansion");

    final ServerLevel level = new ServerLevel();
    final ServerPlayer owner = player(0);
    final Wolf wolf = spawn(EntityType.f_20499_, 2);

    HowlingBlightTest() {
        // Gives the wolf the owner's UUID and the name "Rex", which turning and curing must carry
        // over.
        wolf.m_7105_(true);
        wolf.m_21816_(owner.m_20148_());
        wolf.m_6593_("Rex");
    }

    @BeforeAll
    static void load() throws Exception {
        // What this fills is static and shared by every test, so only the level and its entities
        // are rebuilt per test.
        ModLoader.load();
    }

    static ResourceLocation id(String path) {
        return new ResourceLocation(HowlingBlight.MODID, path);
    }

    <T extends Entity> T spawn(EntityType<T> type, double x) {
        T entity = type.m_20615_(level);
        entity.m_7678_(x, 64, 0, 0, 0);
        level.m_47205_(entity);
        return entity;
    }

    ServerPlayer player(double x) {
        // Logs in through the level so the logged-in event fires, which the mansion-warg test
        // relies on when it logs a player out and back in.
        ServerPlayer player = new ServerPlayer(level);
        player.m_7678_(x, 64, 0, 0, 0);
        level.login(player);
        return player;
    }

    <T extends Entity> List<T> all(Class<T> type) {
        // Covers x and z from -99 to 99 and y from 0 to 99, wide enough for every position the
        // tests use, from -7 to 70.
        return level.m_6443_(type, new AABB(-99, 0, -99, 99, 99, 99), entity -> true);
    }

    void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            level.tick();
        }
    }

    // Loading

    @Test
    void registersTheEntityTypesEggsAndTriggers() {
        // Each registered type must be the very object its RegistryObject returns, and the two
        // eggs must be the only items, the zombie wolf egg first.
        assertSame(BBEntityTypes.WARG.get(), ForgeRegistries.ENTITY_TYPES.entries.get(id("warg")));
        assertSame(BBEntityTypes.ZOMBIE_WOLF.get(), ForgeRegistries.ENTITY_TYPES.entries.get(id("zombie_wolf")));
        assertEquals(List.of(id("zombie_wolf_spawn_egg"), id("warg_spawn_egg")), List.copyOf(ForgeRegistries.ITEMS.entries.keySet()));
        assertEquals(TRIGGERS.stream().map(HowlingBlightTest::id).toList(), List.copyOf(CriteriaTriggers.CRITERIA.keySet()));
    }

    @Test
    void putsBothEggsInTheSpawnEggsTabOnly() {
        // Every tab but spawn eggs must be empty, and that tab must list the warg egg before the
        // zombie wolf egg, the reverse of item registration order.
        CreativeModeTabs.TABS.forEach((key, tab) -> assertEquals(key.equals(CreativeModeTabs.f_256731_)
                ? List.of(BBItems.WARG_SPAWN_EGG.get(), BBItems.ZOMBIE_WOLF_SPAWN_EGG.get()) : List.of(), tab.items()));
    }

    @Test
    void givesHealthAndTheMonsterSpawnRule() {
        assertEquals(24.0F, spawn(BBEntityTypes.WARG.get(), 0).getHealth());
        assertEquals(8.0F, spawn(BBEntityTypes.ZOMBIE_WOLF.get(), 0).getHealth());
        // At time 6000 both types must accept a natural spawn at y 40 and refuse one at y 64.
        level.time = 6000;
        for (EntityType<?> type : List.of(BBEntityTypes.WARG.get(), BBEntityTypes.ZOMBIE_WOLF.get())) {
            assertTrue(SpawnPlacements.checkSpawnRules(type, level, MobSpawnType.NATURAL, new BlockPos(0, 40, 0), level.f_46441_));
            assertFalse(SpawnPlacements.checkSpawnRules(type, level, MobSpawnType.NATURAL, new BlockPos(0, 64, 0), level.f_46441_));
        }
    }

    @Test
    void loadsSevenAdvancementsAndATriggerEarnsOnlyItsOwn() {
        // Advancement ids and trigger ids must form the same set, so each trigger has one
        // advancement sharing its path; firing a trigger then awards only that advancement.
        assertEquals(CriteriaTriggers.CRITERIA.keySet(), ServerAdvancementManager.ADVANCEMENTS.keySet());
        BBCriteriaTriggers.KILLED_WARG_IN_RAID.trigger(owner);
        assertEquals(Set.of(id("killed_warg_in_raid")), owner.advancements);
    }

    @Test
    void givesBothMobsARendererWithTheirTexture() {
        WargRenderer warg = (WargRenderer) ModLoader.RENDERERS.get(BBEntityTypes.WARG.get());
        PoseStack pose = new PoseStack();
        warg.render(spawn(BBEntityTypes.WARG.get(), 0), pose);
        // PoseStack starts at 1 on each axis, so 1.3 shows the warg renderer scales once, by 1.3.
        assertArrayEquals(new float[] { 1.3F, 1.3F, 1.3F }, pose.scale);
        assertEquals(id("textures/entity/warg.png"), warg.m_5478_(null));
        ZombieWolfRenderer zombieWolf = (ZombieWolfRenderer) ModLoader.RENDERERS.get(BBEntityTypes.ZOMBIE_WOLF.get());
        assertEquals(id("textures/entity/zombie_wolf.png"), zombieWolf.m_5478_(null));
    }

    // The blight among wolves

    ZombieWolfEntity zombieWolf(UUID formerOwner) {
        // Placed at x 5, three blocks from the wolf; a null former owner leaves it without one.
        ZombieWolfEntity zombieWolf = spawn(BBEntityTypes.ZOMBIE_WOLF.get(), 5);
        zombieWolf.setFormerOwner(formerOwner);
        return zombieWolf;
    }

    ItemStack hold(ServerPlayer player, Item item) {
        // Two items, so a single use leaves the returned stack at 1, which the feeding tests
        // check.
        ItemStack stack = new ItemStack(item, 2);
        player.setItemInHand(InteractionHand.MAIN_HAND, stack);
        return stack;
    }

    @Test
    void aTamedWolfBittenByAZombieTurnsOnTheNextTick() {
        ServerPlayer near = player(30);
        ServerPlayer far = player(40);
        // A roll of 0.1 turns the wolf and the next test's 0.15 does not, so the chance lies
        // between the two.
        wolf.f_19796_ = () -> 0.1;
        spawn(ZOMBIE, 0).m_7327_(wolf);
        // Exposure is awarded at once, but the wolf stays alive until the next level tick swaps it
        // for a zombie wolf.
        assertEquals(Set.of(id("wolf_exposed")), owner.advancements);
        assertTrue(wolf.m_6084_());
        level.tick();
        ZombieWolfEntity zombieWolf = all(ZombieWolfEntity.class).get(0);
        assertTrue(wolf.isRemoved() && zombieWolf.wasOwnedBy(owner));
        assertEquals("Rex", zombieWolf.m_7770_());
        assertEquals(Set.of(id("wolf_exposed"), id("tamed_wolf_turned"), id("wolf_turned_by_undead")), owner.advancements);
        // Measured from the wolf at x 2, the player 28 blocks away is told of the turning and the
        // one 38 blocks away is not.
        assertEquals(Set.of(id("wolf_turned_by_undead")), near.advancements);
        assertEquals(Set.of(), far.advancements);
    }

    @Test
    void aHighRollOrAnotherAttackerLeavesTheWolfAWolf() {
        wolf.f_19796_ = () -> 0.15;
        spawn(ZOMBIE, 0).m_7327_(wolf);
        // Even a roll of 0 cannot turn the wolf when the attacker is another wolf and not undead.
        wolf.f_19796_ = () -> 0.0;
        spawn(EntityType.f_20499_, 0).m_7327_(wolf);
        level.tick();
        assertTrue(wolf.m_6084_());
    }

    @Test
    void aZombieWolfBiteTurnsAWolfAtOnce() {
        wolf.f_19796_ = () -> 0.1;
        zombieWolf(null).m_7327_(wolf);
        // Unlike a zombie's bite this needs no tick; the count of 2 is the biter plus the turned
        // wolf.
        assertTrue(wolf.isRemoved());
        assertEquals(2, all(ZombieWolfEntity.class).size());
    }

    @Test
    void rottenFleshTurnsTheWolfOfTheOwnerOnly() {
        ServerPlayer other = player(1);
        ItemStack flesh = hold(other, Items.f_42583_);
        // A roll of 0.2, which a bite would not turn, still turns a wolf fed by its owner.
        wolf.f_19796_ = () -> 0.2;
        other.interactOn(wolf, InteractionHand.MAIN_HAND);
        level.tick();
        assertTrue(wolf.m_6084_() && other.advancements.isEmpty());
        flesh = hold(owner, Items.f_42583_);
        owner.interactOn(wolf, InteractionHand.MAIN_HAND);
        // One item is eaten, but the turning waits for the next tick, as after a bite.
        assertEquals(1, flesh.getCount());
        assertTrue(wolf.m_6084_());
        level.tick();
        assertTrue(wolf.isRemoved());
        assertEquals(Set.of(id("fed_wolf_rotten_flesh"), id("tamed_wolf_turned")), owner.advancements);
    }

    @Test
    void aGoldenAppleCuresAZombieWolfAfter6000TicksAndASavedCureGoesOn() {
        // The starting wolf is removed so that only cured wolves are counted at the end.
        wolf.m_146870_();
        ZombieWolfEntity zombieWolf = zombieWolf(owner.m_20148_());
        zombieWolf.m_6593_("Rex");
        ItemStack apple = hold(owner, Items.f_42436_);
        owner.interactOn(zombieWolf, InteractionHand.MAIN_HAND);
        assertEquals(1, apple.getCount());
        assertEquals(MobEffects.f_19600_, zombieWolf.effects.get(0).effect);
        tick(999);
        // After 999 of the 6000 ticks the state is copied into a fresh zombie wolf; both cure on
        // the same tick, so the copy resumes with 5001 ticks left instead of starting over.
        CompoundTag tag = new CompoundTag();
        zombieWolf.m_7380_(tag);
        zombieWolf(null).m_7378_(tag);
        tick(5000);
        assertEquals(2, all(ZombieWolfEntity.class).size());
        level.tick();
        assertTrue(all(ZombieWolfEntity.class).isEmpty());
        List<Wolf> cured = all(Wolf.class);
        // Both come back tamed and owned by the owner, the copy taking its former owner from the
        // tag.
        assertTrue(cured.size() == 2 && cured.stream().allMatch(cure -> cure.m_21824_() && cure.m_21830_(owner)));
        assertEquals("Rex", cured.get(0).m_7770_());
    }

    @Test
    void killingYourOwnZombieWolfEarnsItsAdvancementAndAnothersDoesNot() {
        ServerPlayer other = player(1);
        // Each takes 100 damage; only the kill by the zombie wolf's former owner earns the
        // advancement.
        zombieWolf(owner.m_20148_()).m_6469_(new DamageSource(other), 100);
        zombieWolf(owner.m_20148_()).m_6469_(new DamageSource(owner), 100);
        assertEquals(Set.of(), other.advancements);
        assertEquals(Set.of(id("killed_own_zombie_wolf")), owner.advancements);
    }

    @Test
    void aZombieWolfBurnsInDaylightButNotAtNight() {
        ZombieWolfEntity day = zombieWolf(null);
        // A roll of 0 keeps chance from preventing a burn; the day mob ticks first at time 6000,
        // the night mob only at 18000.
        day.f_19796_ = () -> 0.0;
        level.time = 6000;
        level.tick();
        ZombieWolfEntity night = zombieWolf(null);
        night.f_19796_ = () -> 0.0;
        level.time = 18000;
        level.tick();
        assertTrue(day.isOnFire());
        assertFalse(night.isOnFire());
    }

    // Wargs

    int wargsAfterAPillagerSpawns(double x, MobSpawnType type) {
        // Structure spawns get a WorldGenRegion wrapping the level and others the level itself;
        // the count returned covers all wargs in the level, not just new ones.
        MinecraftForge.EVENT_BUS.post(new MobSpawnEvent.FinalizeSpawn(spawn(PILLAGER, x),
                type == MobSpawnType.STRUCTURE ? new WorldGenRegion(level) : level, type));
        return all(WargEntity.class).size();
    }

    @Test
    void raidersFromWave3BringUpToOneTwoThenThreeWargs() {
        Raid raid = level.m_8905_().start(new BlockPos(0, 64, 0));
        level.f_46441_ = () -> 0.1;
        // Below wave 3 no warg comes, and a structure spawn brings none even in wave 3.
        raid.groupsSpawned = 2;
        assertEquals(0, wargsAfterAPillagerSpawns(0, MobSpawnType.EVENT));
        raid.groupsSpawned = 3;
        assertEquals(0, wargsAfterAPillagerSpawns(0, MobSpawnType.STRUCTURE));
        // The count is cumulative, so min(wave - 2, 3) caps the raid's wargs: waves 3, 3, 4, 4, 5
        // and 9 give totals of 1, 1, 2, 2, 3 and 3, the second spawn of a wave adding none.
        for (int wave : new int[] { 3, 3, 4, 4, 5, 9 }) {
            raid.groupsSpawned = wave;
            assertEquals(Math.min(wave - 2, 3), wargsAfterAPillagerSpawns(0, MobSpawnType.EVENT));
        }
        WargEntity warg = all(WargEntity.class).get(0);
        assertTrue(warg.wasSpawnedInRaid() && warg.isPersistenceRequired());
        // With the level roll at 0.1, the warg lands at (-7, 64, -7) beside a pillager at the
        // origin.
        assertEquals(new BlockPos(-7, 64, -7), warg.m_20183_());
        raid.active = false;
        // This tick, with the raid inactive, takes time to 100; afterwards the old wargs no longer
        // count against the cap, so one more spawns: 3 + 1 = 4.
        level.time = 99;
        level.tick();
        raid.active = true;
        assertEquals(4, wargsAfterAPillagerSpawns(0, MobSpawnType.EVENT));
    }

    @Test
    void killingARaidWargEarnsItsAdvancementAndAnotherWargDoesNot() {
        spawn(BBEntityTypes.WARG.get(), 0).m_6469_(new DamageSource(owner), 100);
        assertEquals(Set.of(), owner.advancements);
        WargEntity warg = spawn(BBEntityTypes.WARG.get(), 0);
        warg.setSpawnedInRaid(true);
        warg.m_6469_(new DamageSource(owner), 100);
        assertEquals(Set.of(id("killed_warg_in_raid")), owner.advancements);
    }

    @Test
    void illagersInAMansionBringAWargBesideThem() {
        // A mansion spanning x and z from -20 to 20 and y from 60 to 80: the pillager at x 50 is
        // outside it, the one at the origin inside.
        level.m_215010_().placed.put(new AABB(-20, 60, -20, 20, 80, 20), ResourceKey.m_135785_(Registries.f_256944_, new ResourceLocation("mansion")));
        level.f_46441_ = () -> 0.1;
        assertEquals(0, wargsAfterAPillagerSpawns(50, MobSpawnType.STRUCTURE));
        assertEquals(1, wargsAfterAPillagerSpawns(0, MobSpawnType.STRUCTURE));
        WargEntity warg = all(WargEntity.class).get(0);
        assertTrue(warg.wasSpawnedInMansion() && warg.isPersistenceRequired());
        // With the roll at 0.1, the warg lands at x -1.6, beside the pillager at x 0.
        assertEquals(-1.6, warg.m_20185_(), 1e-9);
    }

    @Test
    void aPlayerNearAMansionWargFindsItOnceUntilItLogsOut() {
        // This player stands 10 blocks from a warg without the mansion flag and 50 from the
        // mansion warg, and must find nothing.
        ServerPlayer other = player(60);
        spawn(BBEntityTypes.WARG.get(), 10).setSpawnedInMansion(true);
        spawn(BBEntityTypes.WARG.get(), 70);
        // Advancements are cleared each round; round 1 finds none because the owner is already
        // recorded, and the logout in round 2 forgets that record.
        for (int round = 0; round < 3; round++) {
            owner.advancements.clear();
            if (round == 2) {
                level.logout(owner);
                level.login(owner);
            }
            tick(20);
            assertEquals(round == 1 ? Set.of() : Set.of(id("found_warg_in_mansion")), owner.advancements);
        }
        assertEquals(Set.of(), other.advancements);
    }

    @Test
    void illagersAndRaidersCannotHurtAnAlliedWargButPlayersCan() {
        WargEntity warg = spawn(BBEntityTypes.WARG.get(), 0);
        // Damage from an illager or a raider is refused and returns false, while a player's is
        // accepted.
        assertFalse(warg.m_6469_(new DamageSource(spawn(PILLAGER, 0)), 5));
        assertFalse(warg.m_6469_(new DamageSource(spawn(WITCH, 0)), 5));
        assertTrue(warg.m_6469_(new DamageSource(owner), 5));
        assertTrue(warg.m_7307_(spawn(PILLAGER, 0)) && !warg.m_7307_(owner));
        // The compat check blocks damage whose source is a warg, here the warg itself, but not a
        // player's.
        assertTrue(HostileHarmonyCompat.shouldPreventDamage(warg, new DamageSource(warg)));
        assertFalse(HostileHarmonyCompat.shouldPreventDamage(warg, new DamageSource(owner)));
        warg.setSpawnedInRaid(true);
        warg.setSpawnedInMansion(true);
        CompoundTag tag = new CompoundTag();
        warg.m_7380_(tag);
        WargEntity loaded = spawn(BBEntityTypes.WARG.get(), 0);
        loaded.m_7378_(tag);
        // Both flags must survive a save into a tag and a load into another warg.
        assertTrue(loaded.wasSpawnedInRaid() && loaded.wasSpawnedInMansion());
    }

    @Test
    void onlyIllagersThatJoinHuntZombieWolves() {
        // Only the illager gets a nearest-target goal for zombie wolves; the witch, a raider only,
        // and a wolf get no target goals at all.
        assertTrue(spawn(PILLAGER, 0).f_21346_.goals.stream()
                .anyMatch(goal -> goal instanceof NearestAttackableTargetGoal<?> target && target.targetType == ZombieWolfEntity.class));
        assertTrue(spawn(WITCH, 0).f_21346_.goals.isEmpty());
        assertTrue(spawn(EntityType.f_20499_, 0).f_21346_.goals.isEmpty());
    }
}
