// Stand-in for Forge 47.
package net.minecraftforge.event;

import net.minecraft.world.entity.LivingEntity;

public class ForgeEventFactory {
    // Forge posts LivingConversionEvent.Post here; nothing in the stand-in listens to conversions.
    public static void onLivingConvert(LivingEntity entity, LivingEntity outcome) { }
}
