// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.effect;

public class MobEffectInstance {
    public final String effect;
    private int duration;

    public MobEffectInstance(String effect, int duration, int amplifier) {
        this.effect = effect;
        this.duration = duration;
    }

    // Counts a tick down; returns whether the effect lasts.
    public boolean tick() { return --duration > 0; }
}
