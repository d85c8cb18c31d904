// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.*;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.*;

public abstract class Mob extends LivingEntity {
    protected final GoalSelector f_21345_ = new GoalSelector();
    public final GoalSelector f_21346_ = new GoalSelector();
    private boolean persistent;
    private boolean noAi;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        m_8099_();
    }

    protected void m_8099_() { }
    // The game's interaction with a mob, after PlayerInteractEvent.EntityInteract.
    public InteractionResult interact(Player player, InteractionHand hand) { return m_6071_(player, hand); }
    protected InteractionResult m_6071_(Player player, InteractionHand hand) { return InteractionResult.PASS; }
    /**
     * Deals just the attack_damage attribute, with no knockback or enchantment bonus as in
     * Minecraft's melee hit.
     */
    public boolean m_7327_(Entity target) { return target.m_6469_(new DamageSource(this), (float) getAttributeValue(Attributes.f_22281_)); }

    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType type, SpawnGroupData data, CompoundTag tag) {
        return data;
    }

    public void m_21530_() { persistent = true; }
    public boolean isPersistenceRequired() { return persistent; }
    public void m_21557_(boolean noAi) { this.noAi = noAi; }
    public boolean m_21525_() { return noAi; }
    protected boolean m_21527_() { return false; }
    protected SoundEvent m_7515_() { return null; }
}
