// Stand-in for Minecraft 1.20.1.
package net.minecraft.world.entity.player;

import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

public abstract class Player extends LivingEntity {
    private final Abilities abilities = new Abilities();

    protected Player(Level level) { super(EntityType.Builder.<Player>m_20704_(null, MobCategory.MISC).m_20712_("minecraft:player"), level); }

    public Abilities m_150110_() { return abilities; }

    // A right-click on an entity: unless the interact event is cancelled, the mob's interaction.
    public InteractionResult interactOn(Entity target, InteractionHand hand) {
        boolean canceled = MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteract(this, hand, target));
        // Only a mob answers here, and a PASS never falls back to the held item's own entity
        // interaction as it does in Minecraft.
        return !canceled && target instanceof Mob mob ? mob.interact(this, hand) : InteractionResult.PASS;
    }

    @Override
    public void m_8119_() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
        super.m_8119_();
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
    }
}
