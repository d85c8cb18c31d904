// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public abstract class Entity {
    public RandomSource f_19796_ = RandomSource.create();
    public int f_19797_;
    protected final SynchedEntityData f_19804_ = new SynchedEntityData();
    public boolean f_146808_;
    public boolean f_146809_;
    private final EntityType<?> type;
    private final Level level;
    private final UUID uuid = UUID.randomUUID();
    private double x;
    private double y;
    private double z;
    private float yRot;
    private float xRot;
    private boolean removed;
    private String customName;
    private boolean customNameVisible;
    private int fireTicks;

    protected Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        m_8097_();
    }

    protected void m_8097_() { }
    public Level m_9236_() { return level; }
    public UUID m_20148_() { return uuid; }
    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }
    public double m_20188_() { return y + type.height() * 0.85F; }
    public float m_146908_() { return yRot; }
    public float m_146909_() { return xRot; }
    public BlockPos m_20183_() { return BlockPos.m_274561_(x, y, z); }

    public void m_7678_(double x, double y, double z, float yRot, float xRot) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.yRot = yRot;
        this.xRot = xRot;
    }

    public AABB m_20191_() { return new AABB(x - type.width() / 2, y, z - type.width() / 2, x + type.width() / 2, y + type.height(), z + type.width() / 2); }
    public double m_20280_(Entity o) { return (x - o.x) * (x - o.x) + (y - o.y) * (y - o.y) + (z - o.z) * (z - o.z); }

    public void m_146870_() {
        removed = true;
        level.entities.remove(this);
    }

    public boolean isRemoved() { return removed; }
    public boolean m_6084_() { return !removed; }
    public boolean m_8077_() { return customName != null; }
    public String m_7770_() { return customName; }
    public void m_6593_(String name) { customName = name; }
    public boolean m_20151_() { return customNameVisible; }
    public void m_20340_(boolean visible) { customNameVisible = visible; }
    // The flat world has no water and no weather.
    public boolean m_20071_() { return false; }
    public float m_213856_() { return level.brightness(m_20183_()); }
    // The stand-in plays no sound.
    public void m_5496_(SoundEvent sound, float volume, float pitch) { }
    protected void m_7355_(BlockPos pos, BlockState state) { }
    // The stand-in has no teams.
    public boolean m_7307_(Entity entity) { return false; }
    protected void m_7380_(CompoundTag tag) { }
    protected void m_7378_(CompoundTag tag) { }
    public boolean m_6469_(DamageSource source, float amount) { return false; }
    public void m_20254_(int seconds) { fireTicks = Math.max(fireTicks, seconds * 20); }
    public boolean isOnFire() { return fireTicks > 0; }

    public void m_8119_() {
        f_19797_++;
        // Burning only counts down here and hurts nothing, while in Minecraft a burning entity
        // takes damage.
        fireTicks = Math.max(0, fireTicks - 1);
    }
}
