// Stand-in for Minecraft 1.20.1.
package net.minecraft.server.level;

import java.util.*;

import net.minecraft.advancements.Advancement;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    private final Map<ResourceLocation, Set<String>> progress = new HashMap<>();
    public final Set<ResourceLocation> advancements = new HashSet<>();

    public ServerPlayer(ServerLevel level) { super(level); }

    // Meets a criterion; the advancement is earned once all its criteria are met.
    public void award(Advancement advancement, String criterion) {
        Set<String> done = progress.computeIfAbsent(advancement.id(), id -> new HashSet<>());
        done.add(criterion);
        // Completion needs every criterion here, unlike Minecraft, whose requirements can let one
        // of several criteria suffice.
        if (done.containsAll(advancement.criteria().keySet())) {
            advancements.add(advancement.id());
        }
    }
}
