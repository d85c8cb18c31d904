// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.entity.ai.attributes;

public record Attribute(String name, double defaultValue) {
    @Override
    public String toString() { return name; }
}
