// Stand-in for Minecraft 1.20.1.
package net.minecraft.advancements.critereon;

public class SerializationContext { }
