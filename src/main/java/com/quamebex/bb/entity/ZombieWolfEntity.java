/*
 * Defines the zombie wolf, a hostile mob that can both spread and be cured. When its melee hit
 * lands on a wolf, a random draw below 0.15 replaces that wolf with a zombie wolf. The new mob
 * keeps the wolf's position, name, m_21525_ value and owner, the owner being stored as
 * formerOwner. Using Items.f_42436_ on it starts a 6000-tick countdown that m_8119_ runs when
 * f_46443_ is false. When the countdown ends, finishConversion replaces the mob with a wolf that
 * is handed formerOwner. The countdown and both UUIDs are saved to and restored from the entity
 * tag.
 */
package com.quamebex.bb.entity;

import com.quamebex.bb.init.BBEntityTypes;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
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
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.monster.AbstractIllager;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.raid.Raider;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.ForgeEventFactory;

public class ZombieWolfEntity extends Monster {

    /**
     * Synced boolean with default false, defined in m_8097_. It is read and written only through
     * isInterested and setInterested.
     */
    private static final EntityDataAccessor<Boolean> DATA_INTERESTED_ID = SynchedEntityData.m_135353_(ZombieWolfEntity.class, EntityDataSerializers.f_135035_);

    // Conversion state
    private int conversionTime;
    /**
     * Zero in conversionTime means no conversion is running, and m_8119_ counts down only while it
     * is above zero. 6000 is also the effect duration in startConversion, so the countdown and the
     * effect start with the same length.
     */
    private static final int CONVERSION_TIME_DEFAULT = 6000;
    /**
     * UUID of the player who started the current conversion; it is saved under ConversionPlayer
     * only when non-null.
     */
    @Nullable
    private UUID conversionStarter;
    /**
     * Owner UUID of the wolf this mob replaced. convertWolfToZombie sets it, and finishConversion
     * hands it to the new wolf.
     */
    @Nullable
    private UUID formerOwner;

    public ZombieWolfEntity(EntityType<? extends ZombieWolfEntity> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(2, new LeapAtTargetGoal(this, 0.4F));
        this.f_21345_.m_25352_(3, new MeleeAttackGoal(this, 1.2D, true));
        this.f_21345_.m_25352_(5, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, 8.0F));
        this.f_21345_.m_25352_(6, new RandomLookAroundGoal(this));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, Player.class, true));
        // Target regular wolves and wargs
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<>(this, Wolf.class, true));
        this.f_21346_.m_25352_(4, new NearestAttackableTargetGoal<>(this, WargEntity.class, true));
        // Target illagers and raiders
        this.f_21346_.m_25352_(4, new NearestAttackableTargetGoal<>(this, AbstractIllager.class, true));
        this.f_21346_.m_25352_(4, new NearestAttackableTargetGoal<>(this, Raider.class, true));
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22276_, 8.0D)
                .m_22268_(Attributes.f_22279_, 0.4D)
                .m_22268_(Attributes.f_22281_, 4.0D);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // Must be defined here, after super, before isInterested or setInterested touch the
        // accessor.
        this.f_19804_.m_135372_(DATA_INTERESTED_ID, false);
    }

    public boolean isInterested() {
        return this.f_19804_.m_135370_(DATA_INTERESTED_ID);
    }

    public void setInterested(boolean interested) {
        this.f_19804_.m_135381_(DATA_INTERESTED_ID, interested);
    }

    @Override
    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        // ConversionTime is always written, even when it is 0. The UUIDs are written only when
        // set, so an absent key on load means there was none.
        compound.m_128405_("ConversionTime", this.conversionTime);
        if (this.conversionStarter != null) {
            compound.m_128362_("ConversionPlayer", this.conversionStarter);
        }
        if (this.formerOwner != null) {
            compound.m_128362_("FormerOwner", this.formerOwner);
        }
    }

    @Override
    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        // Each field is read only when its key is present. A tag without them leaves the current
        // values, which are 0 and null on a fresh entity.
        if (compound.m_128425_("ConversionTime", 99)) {
            this.conversionTime = compound.m_128451_("ConversionTime");
        }
        if (compound.m_128403_("ConversionPlayer")) {
            this.conversionStarter = compound.m_128342_("ConversionPlayer");
        }
        if (compound.m_128403_("FormerOwner")) {
            this.formerOwner = compound.m_128342_("FormerOwner");
        }
    }

    public void setFormerOwner(@Nullable UUID owner) {
        this.formerOwner = owner;
    }

    @Nullable
    public UUID getFormerOwner() {
        return this.formerOwner;
    }

    public boolean wasOwnedBy(Player player) {
        // False when formerOwner is null; otherwise it compares formerOwner with the player's
        // m_20148_ UUID.
        return this.formerOwner != null && this.formerOwner.equals(player.m_20148_());
    }

    // ==================== Tick & Conversion ====================

    @Override
    public void m_8119_() {
        super.m_8119_();
        // m_21527_ returns false whenever f_46443_ is true, so m_20254_(8) is reached only when
        // f_46443_ is false and the random daylight roll passes.
        if (this.m_6084_() && this.m_21527_()) {
            this.m_20254_(8);
        }
        // The cast to ServerLevel below relies on this f_46443_ test. Starting from 6000,
        // finishConversion runs on the 6000th qualifying tick; a value of 1 drops to 0 and
        // finishes on the next one.
        if (!this.m_9236_().f_46443_ && this.m_6084_() && this.conversionTime > 0) {
            this.conversionTime--;
            if (this.conversionTime <= 0) {
                this.finishConversion((ServerLevel) this.m_9236_());
            }
        }
    }

    @Override
    protected InteractionResult m_6071_(Player player, InteractionHand hand) {
        ItemStack itemStack = player.m_21120_(hand);
        // The item test runs on both sides. Only the side where f_46443_ is false starts the
        // conversion and takes one item, and the item is kept when player.m_150110_().f_35937_ is
        // set. Both sides return m_19078_ of that flag, so super is not called for this item.
        if (itemStack.m_150930_(Items.f_42436_)) {
            if (!this.m_9236_().f_46443_) {
                this.startConversion(player.m_20148_());
                if (!player.m_150110_().f_35937_) {
                    itemStack.m_41774_(1);
                }
            }
            return InteractionResult.m_19078_(this.m_9236_().f_46443_);
        }
        return super.m_6071_(player, hand);
    }

    public void startConversion(@Nullable UUID playerUUID) {
        // Calling this again restarts the countdown at 6000 and replaces the starter. A null
        // playerUUID leaves no starter recorded.
        this.conversionTime = CONVERSION_TIME_DEFAULT;
        this.conversionStarter = playerUUID;
        this.m_7292_(new MobEffectInstance(MobEffects.f_19600_, CONVERSION_TIME_DEFAULT, 1));
        // Broadcasts entity event 16 through the level, with this mob as its subject.
        this.m_9236_().m_7605_(this, (byte) 16);
    }

    private void finishConversion(ServerLevel serverLevel) {
        // Creation can return null, and then the whole replacement is skipped and this mob stays.
        Wolf wolf = EntityType.f_20499_.m_20615_(serverLevel);
        if (wolf != null) {
            // Place the wolf where this entity stands
            wolf.m_7678_(this.m_20185_(), this.m_20186_(), this.m_20189_(), this.m_146908_(), this.m_146909_());
            // Difficulty is taken at this mob's block position. The call passes the CONVERSION
            // spawn type with null group data and tag.
            wolf.m_6518_(serverLevel, serverLevel.m_6436_(this.m_20183_()), MobSpawnType.CONVERSION, null, null);
            wolf.m_21557_(this.m_21525_());

            // Transfer custom name
            if (this.m_8077_()) {
                wolf.m_6593_(this.m_7770_());
                wolf.m_20340_(this.m_20151_());
            }

            if (this.formerOwner != null) {
                // Ownership is passed on only when convertWolfToZombie recorded one. With
                // formerOwner null, the wolf gets neither call.
                wolf.m_7105_(true);
                wolf.m_21816_(this.formerOwner);
            }

            wolf.m_21530_();
            // The Forge conversion event fires while both entities still exist, before m_47205_
            // adds the wolf and m_146870_ is called on this mob.
            ForgeEventFactory.onLivingConvert(this, wolf);
            serverLevel.m_47205_(wolf);
            this.m_146870_();
            this.m_5496_(SoundEvents.f_12644_, 1.0F, 1.0F);
        }
    }

    // ==================== Combat ====================

    @Override
    public boolean m_7327_(Entity target) {
        boolean hit = super.m_7327_(target);
        // Conversion is tried only after super reports a hit, only for a Wolf target and only when
        // f_46443_ is false, so a missed bite never converts.
        if (hit && target instanceof Wolf wolf && !this.m_9236_().f_46443_) {
            tryConvertWolf(wolf);
        }
        return hit;
    }

    public static void tryConvertWolf(Wolf wolf) {
        if (wolf.m_9236_().f_46443_) return;
        // One draw from the wolf's own random source: 0.1 converts, while 0.15 or above does not.
        if (wolf.m_217043_().m_188501_() < 0.15F) {
            convertWolfToZombie(wolf, (ServerLevel) wolf.m_9236_());
        }
    }

    public static void convertWolfToZombie(Wolf wolf, ServerLevel level) {
        // Mirrors finishConversion in the other direction. It copies position, spawn setup, the
        // m_21525_ value and the custom name, then fires the event, adds the mob to the level and
        // calls m_146870_ on the wolf.
        ZombieWolfEntity zombieWolf = BBEntityTypes.ZOMBIE_WOLF.get().m_20615_(level);
        if (zombieWolf != null) {
            zombieWolf.m_7678_(wolf.m_20185_(), wolf.m_20186_(), wolf.m_20189_(), wolf.m_146908_(), wolf.m_146909_());
            zombieWolf.m_6518_(level, level.m_6436_(wolf.m_20183_()), MobSpawnType.CONVERSION, null, null);
            zombieWolf.m_21557_(wolf.m_21525_());

            if (wolf.m_8077_()) {
                zombieWolf.m_6593_(wolf.m_7770_());
                zombieWolf.m_20340_(wolf.m_20151_());
            }

            // The owner is kept only when m_21824_ holds and m_21805_ is non-null. That UUID
            // becomes formerOwner, which wasOwnedBy and finishConversion later read.
            if (wolf.m_21824_() && wolf.m_21805_() != null) {
                zombieWolf.setFormerOwner(wolf.m_21805_());
            }

            zombieWolf.m_21530_();
            ForgeEventFactory.onLivingConvert(wolf, zombieWolf);
            level.m_47205_(zombieWolf);
            wolf.m_146870_();
            zombieWolf.m_5496_(SoundEvents.f_12609_, 1.0F, 1.0F);
        }
    }

    // ==================== Sounds ====================

    @Override
    protected SoundEvent m_7515_() {
        // The three sound getters return f_12619_, f_12621_ and f_12618_ in turn, unlike
        // WargEntity, where all three return f_12619_.
        return SoundEvents.f_12619_;
    }

    @Override
    protected SoundEvent m_7975_(DamageSource damageSource) {
        return SoundEvents.f_12621_;
    }

    @Override
    protected SoundEvent m_5592_() {
        return SoundEvents.f_12618_;
    }

    @Override
    protected void m_7355_(BlockPos pos, BlockState state) {
        this.m_5496_(SoundEvents.f_12624_, 0.15F, 1.0F);
    }

    /**
     * Same formula as WargEntity but centred on 0.6. Draws of 0.9 and 0.1 give 0.76, and equal
     * draws give exactly 0.6.
     */
    @Override
    public float m_6100_() {
        return (this.f_19796_.m_188501_() - this.f_19796_.m_188501_()) * 0.2F + 0.6F; // Deeper voice
    }

    // Never baby - always adult size
    @Override
    public boolean m_6162_() {
        return false;
    }

    @Override
    protected boolean m_8028_() {
        return true;
    }

    @Override
    public MobType m_6336_() {
        return MobType.f_21641_;
    }

    @Override
    @Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType, @Nullable SpawnGroupData spawnData, @Nullable CompoundTag dataTag) {
        return super.m_6518_(level, difficulty, spawnType, spawnData, dataTag);
    }

    // Daylight check: exposed to bright sky and not wet or in powder snow
    @Override
    protected boolean m_21527_() {
        // Every other test is reached only when m_46461_ holds and f_46443_ is false. Otherwise
        // the method falls through to false.
        if (this.m_9236_().m_46461_() && !this.m_9236_().f_46443_) {
            float brightness = this.m_213856_();
            BlockPos eyePos = BlockPos.m_274561_(this.m_20185_(), this.m_20188_(), this.m_20189_());
            boolean wetOrInSnow = this.m_20071_() || this.f_146808_ || this.f_146809_;
            // The roll needs draw × 30 < (brightness − 0.4) × 2. At brightness 1.0 the right side
            // is 1.2, so the draw must be below 0.04; at 0.6 it must be below about 0.013; at 0.5
            // or less the first test already fails.
            if (brightness > 0.5F && this.f_19796_.m_188501_() * 30.0F < (brightness - 0.4F) * 2.0F && !wetOrInSnow && this.m_9236_().m_45527_(eyePos)) {
                return true;
            }
        }

        return false;
    }

    public static boolean checkZombieWolfSpawnRules(EntityType<ZombieWolfEntity> entityType, ServerLevelAccessor level, MobSpawnType spawnType, BlockPos pos, RandomSource random) {
        // Delegates to Monster's check with the same arguments and returns its answer unchanged.
        return Monster.m_219013_(entityType, level, spawnType, pos, random);
    }
}
