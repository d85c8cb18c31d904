// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.entity.animal;

import java.util.UUID;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;

public class Wolf extends Mob {
    private boolean tame;
    private UUID owner;

    public Wolf(EntityType<? extends Wolf> type, Level level) { super(type, level); }

    public boolean m_21824_() { return tame; }
    public void m_7105_(boolean tame) { this.tame = tame; }
    public UUID m_21805_() { return owner; }
    public void m_21816_(UUID owner) { this.owner = owner; }
    public boolean m_21830_(LivingEntity entity) { return entity.m_20148_().equals(owner); }
}
