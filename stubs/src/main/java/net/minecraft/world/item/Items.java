// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.item;

public class Items {
    public static final Item f_42436_ = new Item(new Item.Properties());
    public static final Item f_42583_ = new Item(new Item.Properties());
}
