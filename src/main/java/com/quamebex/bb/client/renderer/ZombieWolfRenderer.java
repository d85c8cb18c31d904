/*
 * Draws every zombie wolf with a ZombieWolfModel baked from that model's layer, a 0.5 shadow
 * radius and one fixed texture.
 */
package com.quamebex.bb.client.renderer;

import com.quamebex.bb.HowlingBlight;
import com.quamebex.bb.client.model.ZombieWolfModel;
import com.quamebex.bb.entity.ZombieWolfEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class ZombieWolfRenderer extends MobRenderer<ZombieWolfEntity, ZombieWolfModel<ZombieWolfEntity>> {
    private static final ResourceLocation TEXTURE = new ResourceLocation(HowlingBlight.MODID, "textures/entity/zombie_wolf.png");

    public ZombieWolfRenderer(EntityRendererProvider.Context context) {
        // Baking needs a layer definition registered under ZombieWolfModel.LAYER_LOCATION
        // beforehand, or it fails.
        super(context, new ZombieWolfModel<>(context.m_174023_(ZombieWolfModel.LAYER_LOCATION)), 0.5F);
    }

    @Override
    public ResourceLocation m_5478_(ZombieWolfEntity entity) {
        // The entity is never read, so a caller may pass null.
        return TEXTURE;
    }
}
