package com.quamebex.bb.event;

import com.quamebex.bb.entity.WargEntity;
import com.quamebex.bb.entity.ZombieWolfEntity;
import com.quamebex.bb.init.BBCriteriaTriggers;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.monster.AbstractIllager;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.raid.Raider;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Forge bus: these handlers receive in-game events, not mod lifecycle events.
 */
@Mod.EventBusSubscriber(modid = "howlingblight", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class BBEvents
{
    @SubscribeEvent
    public static void onLivingHurt(LivingHurtEvent evt)
    {
        LivingEntity entity = evt.getEntity();
        // A null source fails every instanceof test below, so damage without one never exposes or
        // converts a wolf.
        Entity trueSource = evt.getSource().m_7639_();

        // Check if a wolf is being hurt by a zombie or a zombie wolf on the server
        if (entity instanceof Wolf wolf && (trueSource instanceof Zombie || trueSource instanceof ZombieWolfEntity)
                && !wolf.m_9236_().f_46443_) {
            // Check if it's a tamed wolf and notify its owner
            if (wolf.m_21824_() && wolf.m_21805_() != null)
            {
                // Only a ServerPlayer result gets the trigger; a null or any other result is
                // skipped.
                Player owner = wolf.m_9236_().m_46003_(wolf.m_21805_());
                if (owner instanceof ServerPlayer serverPlayer)
                {
                    BBCriteriaTriggers.WOLF_EXPOSED.trigger(serverPlayer);
                }
            }

            // Check if we should turn the wolf (conversion chance)
            if (wolf.m_217043_().m_188501_() < 0.15F) {
                // Convert wolf in a task scheduled on the server
                wolf.m_9236_().m_7654_().execute(() -> {
                    // The task runs after this hurt event has finished, so the wolf may have died
                    // or been removed in between; conversion only goes ahead if it still passes
                    // this check.
                    if (wolf.m_6084_()) {
                        // Advancements are granted while the original wolf still exists;
                        // conversion comes last in this task.
                        triggerBlightSpreadsForNearbyPlayers(wolf);

                        // Trigger tamed wolf turned advancement
                        if (wolf.m_21824_() && wolf.m_21805_() != null) {
                            // Ownership is read again inside the task because it can change
                            // between the hurt event and the task running.
                            Player owner = wolf.m_9236_().m_46003_(wolf.m_21805_());
                            if (owner instanceof ServerPlayer serverPlayer) {
                                BBCriteriaTriggers.TAMED_WOLF_TURNED.trigger(serverPlayer);
                            }
                        }

                        // The cast holds because this branch is only reached when the level's
                        // client flag is false.
                        ZombieWolfEntity.convertWolfToZombie(wolf, (ServerLevel) wolf.m_9236_());
                    }
                });
            }
        }
    }

    /**
     * On the server, an owner feeding rotting flesh to their tamed wolf always grants the feeding
     * advancement and has a 25% chance to convert it.
     */
    @SubscribeEvent
    public static void onPlayerInteract(PlayerInteractEvent.EntityInteract evt) {
        // The client returns early, so triggers, item use and conversion happen once, on the
        // server.
        if (evt.getLevel().f_46443_)
            return;

        ItemStack itemStack = evt.getItemStack();
        Entity target = evt.getTarget();

        // Check if it's a wolf and if the ItemStack contains rotting flesh
        if (target instanceof Wolf wolf &&
                itemStack.m_150930_(Items.f_42583_) &&
                wolf.m_21824_() &&
                wolf.m_21830_(evt.getEntity())) {

            // Trigger fed wolf rotten flesh advancement
            if (evt.getEntity() instanceof ServerPlayer serverPlayer)
                BBCriteriaTriggers.FED_WOLF_ROTTEN_FLESH.trigger(serverPlayer);

            // Check the conversion chance
            if (wolf.m_217043_().m_188501_() < 0.25F) {
                // Only on the converting path is the interaction cancelled and one item taken; on
                // the other 75% the stack is left alone here.
                evt.setCanceled(true);
                itemStack.m_41774_(1);

                // Schedule wolf conversion
                ServerLevel level = (ServerLevel) wolf.m_9236_();
                // Deferred like the hurt handler; whether the wolf is still alive is checked again
                // when the task runs.
                level.m_7654_().execute(() -> {
                    if (wolf.m_6084_()) {
                        // Trigger tamed wolf turned advancement
                        if (evt.getEntity() instanceof ServerPlayer serverInteractingPlayer) {
                            // The interacting player is rewarded; the ownership check above made
                            // them the owner at interaction time.
                            BBCriteriaTriggers.TAMED_WOLF_TURNED.trigger(serverInteractingPlayer);
                        }

                        ZombieWolfEntity.convertWolfToZombie(wolf, level);
                    }
                });
            }
        }
    }

    /**
     * Kill advancements are granted only when the resolved killer is a ServerPlayer.
     */
    @SubscribeEvent
    public static void onLivingDeath(LivingDeathEvent evt)
    {
        // Check if it's a zombie wolf that died
        LivingEntity entity = evt.getEntity();
        Entity killer = evt.getSource().m_7639_();

        if (entity instanceof ZombieWolfEntity zombieWolf) {
            // Check if the killer is a player
            if (killer instanceof ServerPlayer player) {
                // Check if the player killed their own zombie wolf
                if (zombieWolf.wasOwnedBy(player)) {
                    BBCriteriaTriggers.KILLED_OWN_ZOMBIE_WOLF.trigger(player);
                }
            }
        }

        // Handle warg deaths
        if (entity instanceof WargEntity warg) {
            if (killer instanceof ServerPlayer player) {
                // Set by BBRaidEvents on wargs spawned alongside raiders.
                if (warg.wasSpawnedInRaid()) {
                    BBCriteriaTriggers.KILLED_WARG_IN_RAID.trigger(player);
                }
            }
        }
    }

    /**
     * Grants WOLF_TURNED_BY_UNDEAD to every player in the wolf's level within 32 blocks.
     */
    private static void triggerBlightSpreadsForNearbyPlayers(Wolf wolf) {
        if (wolf.m_9236_() instanceof ServerLevel serverLevel) {
            // The comparison is strict, so a player exactly 32 blocks away is left out.
            serverLevel.m_8795_(player -> player.m_20280_(wolf) < 1024.0) // 32 blocks radius squared
                    .forEach(BBCriteriaTriggers.WOLF_TURNED_BY_UNDEAD::trigger); // Trigger the Advancement
        }
    }

    @SubscribeEvent
    public static void onEntityJoin(EntityJoinLevelEvent evt)
    {
        // Every AbstractIllager is also a Raider, so only illagers get past both checks.
        if (!(evt.getEntity() instanceof Raider raider))
        {
            return;
        }

        if (!(evt.getEntity() instanceof AbstractIllager illager))
        {
            return;
        }

        // Make illagers target zombie wolves
        illager.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(illager, ZombieWolfEntity.class, true));
        raider.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(raider, ZombieWolfEntity.class, true));
    }
}
