/*
 * Decides which damage sources a warg ignores when WargEntity finds the other mod loaded. The
 * entity behind the source, from m_7639_, is tested against illagers, raiders and other wargs.
 */
package com.quamebex.bb.compat;

import com.quamebex.bb.entity.WargEntity;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.monster.AbstractIllager;
import net.minecraft.world.entity.raid.Raider;

public class HostileHarmonyCompat
{
    public static boolean shouldPreventDamage(WargEntity warg, DamageSource source)
    {
        // A null attacker matches none of the instanceof tests below, so a source without such an
        // entity falls through to false.
        Entity attacker = source.m_7639_();
        
        // Prevent damage from illagers
        if (attacker instanceof AbstractIllager)
        {
            return true;
        }
        
        // Prevent damage from raiders
        if (attacker instanceof Raider)
        {
            return true;
        }
        
        // Prevent damage from other wargs
        if (attacker instanceof WargEntity)
        {
            return true;
        }
        
        return false;
    }
}
