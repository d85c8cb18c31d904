// Stand-in for Minecraft 1.20.1.
package net.minecraft.sounds;

public class SoundEvents {
    public static final SoundEvent f_12609_ = new SoundEvent("entity.zombie_villager.converted");
    public static final SoundEvent f_12618_ = new SoundEvent("entity.wolf.death");
    public static final SoundEvent f_12619_ = new SoundEvent("entity.wolf.growl");
    public static final SoundEvent f_12621_ = new SoundEvent("entity.wolf.hurt");
    public static final SoundEvent f_12624_ = new SoundEvent("entity.wolf.step");
    public static final SoundEvent f_12644_ = new SoundEvent("entity.zombie_villager.cure");
}
