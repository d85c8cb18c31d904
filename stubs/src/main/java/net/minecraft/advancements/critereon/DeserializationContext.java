// Stand-in for Minecraft 1.20.1.
package net.minecraft.advancements.critereon;

import net.minecraft.resources.ResourceLocation;

public record DeserializationContext(ResourceLocation advancement) { }
