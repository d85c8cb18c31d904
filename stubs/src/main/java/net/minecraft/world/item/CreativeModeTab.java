// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.item;

import java.util.List;

public record CreativeModeTab(List<Item> items) { }
