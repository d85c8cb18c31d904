// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.item;

public class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null, 0);
    private final Item item;
    private int count;

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public boolean m_150930_(Item other) { return count > 0 && item == other; }
    public void m_41774_(int amount) { count = Math.max(0, count - amount); }
    public int getCount() { return count; }
}
