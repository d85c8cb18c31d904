// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.entity;

import java.util.*;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.*;

public abstract class LivingEntity extends Entity {
    private final AttributeSupplier attributes;
    private float health;
    public final List<MobEffectInstance> effects = new ArrayList<>();
    private final ItemStack[] hands = { ItemStack.EMPTY, ItemStack.EMPTY };

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        attributes = AttributeSupplier.BY_TYPE.getOrDefault(type, new AttributeSupplier.Builder().m_22265_());
        health = (float) getAttributeValue(Attributes.f_22276_);
    }

    public double getAttributeValue(Attribute attribute) { return attributes.getValue(attribute); }
    public float getHealth() { return health; }

    @Override
    public boolean m_6084_() { return super.m_6084_() && health > 0; }

    // LivingHurtEvent (cancelled: no damage); at no health, LivingDeathEvent and the entity is removed.
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Forge first posts a LivingAttackEvent and lets the hurt event change the amount; neither
        // happens here.
        if (!m_6084_() || MinecraftForge.EVENT_BUS.post(new LivingHurtEvent(this, source))) {
            return false;
        }
        // No armor and no hurt cooldown apply here; Minecraft has both.
        health -= amount;
        // Removal happens at once here; Minecraft first plays the death animation.
        if (health <= 0 && !MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source))) {
            m_146870_();
        }
        return true;
    }

    public ItemStack m_21120_(InteractionHand hand) { return hands[hand.ordinal()]; }
    public void setItemInHand(InteractionHand hand, ItemStack stack) { hands[hand.ordinal()] = stack; }
    public boolean m_7292_(MobEffectInstance effect) { return effects.add(effect); }
    public RandomSource m_217043_() { return f_19796_; }
    public float m_6100_() { return 1.0F; }
    public boolean m_6162_() { return false; }
    public MobType m_6336_() { return MobType.f_21640_; }
    protected SoundEvent m_7975_(DamageSource source) { return null; }
    protected SoundEvent m_5592_() { return null; }
}
