// Stand-in for Minecraft 1.20.1.
package net.minecraft.core.registries;

import net.minecraft.resources.*;

public class Registries {
    public static final ResourceKey<?> f_256944_ = new ResourceKey<>(new ResourceLocation("root"), new ResourceLocation("worldgen/structure"));
}
