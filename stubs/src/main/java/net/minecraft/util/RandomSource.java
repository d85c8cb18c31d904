// Stand-in for Minecraft 1.20.1: a random source; a test may replace one with a fixed roll.
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
    double m_188500_();
    default float m_188501_() { return (float) m_188500_(); }
    default int m_216332_(int min, int max) { return min + (int) (m_188500_() * (max - min + 1)); }
    static RandomSource create() { return new Random()::nextDouble; }
}
