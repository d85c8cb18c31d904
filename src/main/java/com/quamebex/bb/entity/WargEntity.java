/*
 * Defines the warg, a hostile mob that targets players, villagers, iron golems, wolves and zombie
 * wolves. It treats illagers and raiders as allies and refuses damage from them. Its damage filter
 * uses either HostileHarmonyCompat or a built-in check, chosen by a mod-presence flag that is read
 * once. Two spawn-origin flags live in fields, are exposed through setters and getters, and are
 * written to and read from the entity tag so they survive a reload.
 */
package com.quamebex.bb.entity;

import com.quamebex.bb.compat.HostileHarmonyCompat;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LeapAtTargetGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.monster.AbstractIllager;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.raid.Raider;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.fml.ModList;

public class WargEntity extends Monster {

    /**
     * Evaluated once when the class loads, so the choice of damage filter in m_6469_ stays fixed
     * for the life of the game process.
     */
    private static final boolean HOSTILE_HARMONY_LOADED = ModList.get().isLoaded("hostileharmony");

    // Track if this warg was spawned as part of a raid
    private boolean spawnedInRaid = false;
    // Track if this warg was spawned in a woodland mansion
    private boolean spawnedInMansion = false;

    public WargEntity(EntityType<? extends WargEntity> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    protected void m_8099_() {
        // Goals added to f_21345_ drive movement and attack, and goals added to f_21346_ pick
        // targets. Villager and golem targeting share the number 3, and the two wolf kinds share
        // 4.
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(2, new LeapAtTargetGoal(this, 0.4F));
        this.f_21345_.m_25352_(3, new MeleeAttackGoal(this, 1.2D, true));
        this.f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(7, new RandomLookAroundGoal(this));
        // Retaliate when hurt, but never against illagers or raiders
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this, AbstractIllager.class, Raider.class));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
        // Target villagers
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, AbstractVillager.class, true));
        // Also target Iron Golems
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, IronGolem.class, true));
        // Also target wolves and Zombie Wolves
        this.f_21346_.m_25352_(4, new NearestAttackableTargetGoal<>(this, Wolf.class, true));
        this.f_21346_.m_25352_(4, new NearestAttackableTargetGoal<>(this, ZombieWolfEntity.class, true));
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Starts from Monster's base builder and overrides four attribute values. ZombieWolfEntity
        // overrides three, with smaller numbers.
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, 24.0D)
                .m_22268_(Attributes.f_22279_, 0.35D)
                .m_22268_(Attributes.f_22281_, 6.0D)
                .m_22268_(Attributes.f_22277_, 32.0D);
    }

    @Override
    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        // These keys must match the ones read in m_7378_, or the flags would not be restored after
        // a reload.
        compound.m_128379_("SpawnedInRaid", this.spawnedInRaid);
        compound.m_128379_("SpawnedInMansion", this.spawnedInMansion);
    }

    @Override
    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        this.spawnedInRaid = compound.m_128471_("SpawnedInRaid");
        this.spawnedInMansion = compound.m_128471_("SpawnedInMansion");
    }

    /**
     * Mark this warg as spawned in a raid.
     */
    public void setSpawnedInRaid(boolean value) {
        // Plain setter. Within this class the flag is read only by wasSpawnedInRaid and the save
        // method.
        this.spawnedInRaid = value;
    }

    public boolean wasSpawnedInRaid() {
        return this.spawnedInRaid;
    }

    /**
     * Mark this warg as spawned in a woodland mansion.
     */
    public void setSpawnedInMansion(boolean value) {
        this.spawnedInMansion = value;
    }

    public boolean wasSpawnedInMansion() {
        return this.spawnedInMansion;
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Don't take damage from illagers or raiders
        if (HOSTILE_HARMONY_LOADED) {
            // With the other mod present, attacks from other wargs are also refused; without it,
            // only illagers and raiders are filtered. Returning false skips super.m_6469_
            // entirely.
            if (HostileHarmonyCompat.shouldPreventDamage(this, source)) {
                return false;
            }
        } else {
            // If m_7639_ returns null, both tests fail and the source reaches super.
            if (source.m_7639_() instanceof AbstractIllager || source.m_7639_() instanceof Raider) {
                return false;
            }
        }
        return super.m_6469_(source, amount);
    }

    @Override
    protected SoundEvent m_7515_() {
        // All three sound getters return SoundEvents.f_12619_.
        return SoundEvents.f_12619_;
    }

    @Override
    protected SoundEvent m_7975_(DamageSource damageSource) {
        return SoundEvents.f_12619_;
    }

    @Override
    protected SoundEvent m_5592_() {
        return SoundEvents.f_12619_;
    }

    @Override
    protected void m_7355_(BlockPos pos, BlockState state) {
        // The step sound always plays at volume 0.15 and pitch 1.0, whatever pos and state are.
        this.m_5496_(SoundEvents.f_12624_, 0.15F, 1.0F);
    }

    /**
     * The pitch is the difference of two random draws, scaled by 0.2, plus 0.4. Draws of 0.9 and
     * 0.1 give 0.8 × 0.2 + 0.4 = 0.56, and equal draws give exactly 0.4.
     */
    @Override
    public float m_6100_() {
        // Deeper voices (lower pitch)
        return (this.f_19796_.m_188501_() - this.f_19796_.m_188501_()) * 0.2F + 0.4F;
    }

    @Override
    public boolean m_6162_() {
        // Always false, whatever state the entity is in.
        return false;
    }

    @Override
    protected boolean m_8028_() {
        return true;
    }

    @Override
    public MobType m_6336_() {
        return MobType.f_21643_;
    }

    /**
     * Treat illagers and raiders as allies
     */
    @Override
    public boolean m_7307_(Entity entity) {
        // Allied with illagers
        if (entity instanceof AbstractIllager) {
            return true;
        }
        // Allied with raiders
        if (entity instanceof Raider) {
            return true;
        }
        // Default behaviour for other entities
        return super.m_7307_(entity);
    }

    @Override
    @Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType, @Nullable SpawnGroupData spawnData, @Nullable CompoundTag dataTag) {
        // Passes every argument straight to the superclass and returns its result unchanged, so
        // spawning sets neither spawn-origin flag. They change only through the setters or a
        // loaded tag.
        return super.m_6518_(level, difficulty, spawnType, spawnData, dataTag);
    }
}
