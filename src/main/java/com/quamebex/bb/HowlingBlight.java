/*
 * Sets up the mod when the loader constructs it. The constructor attaches the entity and item
 * registers and two listeners to the mod event bus, then registers the instance on the Forge event
 * bus. Later commonSetup defers trigger registration, and creativeTabs adds the two spawn eggs to
 * one tab.
 */
package com.quamebex.bb;

import com.quamebex.bb.init.BBCriteriaTriggers;
import com.quamebex.bb.init.BBEntityTypes;
import com.quamebex.bb.init.BBItems;

import net.minecraft.world.item.CreativeModeTabs;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod(HowlingBlight.MODID)
public class HowlingBlight
{
    public static final String MODID = "howlingblight";
    public static final Logger LOGGER = LogManager.getLogger();

    public HowlingBlight()
    {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        // Both registers are attached here, before the mod bus fires any event; the spawn egg
        // items that creativeTabs reads come from BBItems.ITEMS.
        BBEntityTypes.ENTITY_TYPES.register(modEventBus);
        BBItems.ITEMS.register(modEventBus);
        modEventBus.addListener(this::commonSetup);
        modEventBus.addListener(this::creativeTabs);
        MinecraftForge.EVENT_BUS.register(this);

        LOGGER.info("Howling Blight initialized!");
    }

    private void commonSetup(final FMLCommonSetupEvent event)
    {
        // enqueueWork runs BBCriteriaTriggers.register later on the main thread, not on the
        // parallel setup thread that delivers this event.
        event.enqueueWork(BBCriteriaTriggers::register);
    }

    private void creativeTabs(BuildCreativeModeTabContentsEvent event)
    {
        // The event fires once per tab. Only the tab whose key equals CreativeModeTabs.f_256731_
        // gets the eggs, and every other tab is left alone.
        if (event.getTabKey().equals(CreativeModeTabs.f_256731_))
        {
            event.m_246326_(BBItems.WARG_SPAWN_EGG.get());
            event.m_246326_(BBItems.ZOMBIE_WOLF_SPAWN_EGG.get());
        }
    }
}
