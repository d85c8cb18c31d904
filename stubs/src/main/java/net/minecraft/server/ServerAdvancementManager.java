// Stand-in for Minecraft 1.20.1.
package net.minecraft.server;

import java.io.IOException;
import java.nio.file.*;
import java.util.*;
import java.util.stream.Stream;

import com.google.gson.*;

import net.minecraft.advancements.*;
import net.minecraft.advancements.critereon.*;
import net.minecraft.resources.ResourceLocation;

import org.apache.logging.log4j.LogManager;

public class ServerAdvancementManager {
    public static final Map<ResourceLocation, Advancement> ADVANCEMENTS = new LinkedHashMap<>();

    /**
     * Reads namespace/advancements/path.json files straight from a folder in path order rather
     * than through data packs, and keeps no parents, rewards or requirements.
     */
    public static void load(Path data) throws IOException {
        try (Stream<Path> files = Files.walk(data)) {
            for (Path file : files.filter(p -> p.toString().endsWith(".json")).sorted().toList()) {
                String name = data.relativize(file).toString().replace('\\', '/');
                if (name.matches("[^/]+/advancements/.+")) {
                    ResourceLocation id = new ResourceLocation(name.replaceFirst("/advancements/", ":").replaceFirst("\\.json$", ""));
                    load(id, JsonParser.parseString(Files.readString(file)).getAsJsonObject());
                }
            }
        }
    }

    // An advancement with a criterion whose trigger is not registered is skipped, with an error line.
    private static void load(ResourceLocation id, JsonObject json) {
        Map<String, AbstractCriterionTriggerInstance> criteria = new LinkedHashMap<>();
        for (String name : json.getAsJsonObject("criteria").keySet()) {
            JsonObject criterion = json.getAsJsonObject("criteria").getAsJsonObject(name);
            ResourceLocation trigger = new ResourceLocation(criterion.get("trigger").getAsString());
            SimpleCriterionTrigger<?> type = CriteriaTriggers.CRITERIA.get(trigger);
            if (type == null) {
                LogManager.getLogger().error("Parsing error loading custom advancement {}: Unknown criterion trigger {}", id, trigger);
                return;
            }
            JsonObject conditions = criterion.has("conditions") ? criterion.getAsJsonObject("conditions") : new JsonObject();
            criteria.put(name, type.createInstance(conditions, new DeserializationContext(id)));
        }
        ADVANCEMENTS.put(id, new Advancement(id, json.getAsJsonObject("display"), criteria));
    }
}
