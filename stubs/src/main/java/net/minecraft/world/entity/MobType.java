// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.entity;

public enum MobType { f_21640_, f_21641_, f_21643_ }
