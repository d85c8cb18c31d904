// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.effect;

public class MobEffectInstance {
    public final String effect;

    /**
     * Duration and amplifier are dropped here, while Minecraft's effect instance keeps both.
     */
    public MobEffectInstance(String effect, int duration, int amplifier) { this.effect = effect; }
}
