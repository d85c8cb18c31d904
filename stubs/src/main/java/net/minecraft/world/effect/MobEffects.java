// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.effect;

public class MobEffects {
    public static final String f_19600_ = "strength";
}
