// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.item;

import java.util.*;

import net.minecraft.resources.*;

public class CreativeModeTabs {
    public static final ResourceKey<CreativeModeTab> f_256731_ = key("spawn_eggs");
    public static final Map<ResourceKey<CreativeModeTab>, CreativeModeTab> TABS = Map.of(
            key("combat"), new CreativeModeTab(new ArrayList<>()), f_256731_, new CreativeModeTab(new ArrayList<>()));

    private static ResourceKey<CreativeModeTab> key(String name) { return new ResourceKey<>(new ResourceLocation("creative_mode_tab"), new ResourceLocation(name)); }
}
