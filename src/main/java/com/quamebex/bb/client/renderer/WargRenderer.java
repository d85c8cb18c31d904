/*
 * Draws wargs with a WargModel built from the layer at WargModel.LAYER_LOCATION. It gives every
 * warg the same texture and enlarges the model to 1.3 times its modelled size.
 */
package com.quamebex.bb.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.quamebex.bb.HowlingBlight;
import com.quamebex.bb.client.model.WargModel;
import com.quamebex.bb.entity.WargEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class WargRenderer extends MobRenderer<WargEntity, WargModel<WargEntity>> {
    private static final ResourceLocation TEXTURE = new ResourceLocation(HowlingBlight.MODID, "textures/entity/warg.png");

    public WargRenderer(EntityRendererProvider.Context context) {
        // The 0.6F passed to MobRenderer is the shadow radius.
        super(context, new WargModel<>(context.m_174023_(WargModel.LAYER_LOCATION)), 0.6F);
    }

    @Override
    public ResourceLocation m_5478_(WargEntity entity) {
        return TEXTURE;
    }

    @Override
    protected void m_7546_(WargEntity entity, PoseStack matrixStack, float partialTicks) {
        // Uniform scale on all three axes, applied before the model is drawn. A part modelled 1
        // block tall is drawn 1.3 blocks tall.
        matrixStack.m_85841_(1.3F, 1.3F, 1.3F);
    }
}
