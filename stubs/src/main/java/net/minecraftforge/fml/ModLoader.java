// Stand-in for Forge 47: the host's loading of the mod, and the start that prints what it registered.
package net.minecraftforge.fml;

import java.nio.file.*;
import java.util.*;
import java.util.regex.*;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.server.ServerAdvancementManager;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.entity.*;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.*;

public class ModLoader {
    public static final Map<ModelLayerLocation, LayerDefinition> LAYERS = new LinkedHashMap<>();
    public static final Map<EntityType<?>, MobRenderer<?, ?>> RENDERERS = new LinkedHashMap<>();

    // Loads the mod named in META-INF/mods.toml, once, as the game does.
    public static synchronized void load() throws Exception {
        if (!ModList.get().mods.isEmpty()) {
            return;
        }
        Path root = Path.of(ModLoader.class.getResource("/META-INF/mods.toml").toURI()).getParent().getParent();
        Matcher id = Pattern.compile("modId\\s*=\\s*\"(.+)\"").matcher(Files.readString(root.resolve("META-INF/mods.toml")));
        String modId = id.find() ? id.group(1) : null;
        ModList.get().mods.add(modId);
        IEventBus modBus = new EventBus();
        FMLJavaModLoadingContext.set(new FMLJavaModLoadingContext(modBus));
        List<Class<?>> classes = new ArrayList<>();
        try (var files = Files.walk(root)) {
            for (String path : files.map(root::relativize).map(Path::toString).filter(p -> p.endsWith(".class")).toList()) {
                classes.add(Class.forName(path.substring(0, path.length() - 6).replace('/', '.').replace('\\', '.'), false, ModLoader.class.getClassLoader()));
            }
        }
        for (Class<?> type : classes) {
            if (type.isAnnotationPresent(Mod.class) && type.getAnnotation(Mod.class).value().equals(modId)) {
                type.getConstructor().newInstance();
            }
        }
        for (Class<?> type : classes) {
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            // A single-player client with its integrated server: CLIENT subscribers load too.
            if (subscriber != null && subscriber.modid().equals(modId) && List.of(subscriber.value()).contains(Dist.CLIENT)) {
                (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
            }
        }
        // Forge posts RegisterEvent for every registry; only the entity-type and item registries
        // get one here.
        modBus.post(new RegisterEvent(ForgeRegistries.ENTITY_TYPES));
        modBus.post(new RegisterEvent(ForgeRegistries.ITEMS));
        modBus.post(new EntityAttributeCreationEvent());
        modBus.post(new SpawnPlacementRegisterEvent());
        FMLCommonSetupEvent setup = new FMLCommonSetupEvent();
        modBus.post(setup);
        // Enqueued work runs right after the post on this thread, while Forge runs it on the main
        // thread after parallel setup.
        setup.work.forEach(Runnable::run);
        // Forge posts this when a tab's contents are built, not once during mod loading.
        CreativeModeTabs.TABS.forEach((key, tab) -> modBus.post(new BuildCreativeModeTabContentsEvent(key, tab)));
        EntityRenderersEvent.RegisterLayerDefinitions layers = new EntityRenderersEvent.RegisterLayerDefinitions();
        modBus.post(layers);
        LAYERS.putAll(layers.layers);
        EntityRenderersEvent.RegisterRenderers renderers = new EntityRenderersEvent.RegisterRenderers();
        modBus.post(renderers);
        // Renderers are built once here from the collected layers, while the game rebuilds them on
        // each resource reload.
        renderers.providers.forEach((type, provider) -> RENDERERS.put(type, provider.create(new EntityRendererProvider.Context(LAYERS))));
        ServerAdvancementManager.load(root.resolve("data"));
    }

    public static void main(String[] args) throws Exception {
        load();
        System.out.println("Registered entity types " + ForgeRegistries.ENTITY_TYPES.entries.keySet() + ", items " + ForgeRegistries.ITEMS.entries.keySet());
        System.out.println("Spawn eggs tab: " + CreativeModeTabs.TABS.get(CreativeModeTabs.f_256731_).items().stream().map(ForgeRegistries.ITEMS::getKey).toList());
        System.out.println("Attributes: " + AttributeSupplier.BY_TYPE + "; spawn rules for " + SpawnPlacements.RULES.keySet());
        System.out.println("Criteria triggers: " + CriteriaTriggers.CRITERIA.keySet());
        System.out.println("Advancements loaded: " + ServerAdvancementManager.ADVANCEMENTS.keySet());
        System.out.println("Renderers: " + RENDERERS.values().stream().map(r -> r.getClass().getSimpleName()).toList() + "; model layers: " + LAYERS.keySet());
    }
}
