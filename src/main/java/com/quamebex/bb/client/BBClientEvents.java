/*
 * Hooks up the mod's entity rendering on the physical client only. The annotation subscribes both
 * static methods to the mod bus. One method pairs each entity type with its renderer constructor,
 * and the other pairs each model layer location with the method that builds that layer.
 */
package com.quamebex.bb.client;

import com.quamebex.bb.HowlingBlight;
import com.quamebex.bb.client.model.WargModel;
import com.quamebex.bb.client.model.ZombieWolfModel;
import com.quamebex.bb.client.renderer.WargRenderer;
import com.quamebex.bb.client.renderer.ZombieWolfRenderer;
import com.quamebex.bb.init.BBEntityTypes;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = HowlingBlight.MODID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class BBClientEvents {

    @SubscribeEvent
    public static void onRegisterRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // The constructor references are factories: each renderer is built later from the context
        // that the game supplies.
        event.registerEntityRenderer(BBEntityTypes.ZOMBIE_WOLF.get(), ZombieWolfRenderer::new);
        event.registerEntityRenderer(BBEntityTypes.WARG.get(), WargRenderer::new);
    }

    @SubscribeEvent
    public static void onRegisterLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
        event.registerLayerDefinition(ZombieWolfModel.LAYER_LOCATION, ZombieWolfModel::createBodyLayer);
        // WargModel.LAYER_LOCATION is the same key that WargRenderer passes to context.m_174023_,
        // so both sides must keep using the same constant.
        event.registerLayerDefinition(WargModel.LAYER_LOCATION, WargModel::createBodyLayer);
    }
}
