// Stand-in for Minecraft 1.20.1.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.QuadrupedModel;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Mob;

public abstract class MobRenderer<T extends Mob, M extends QuadrupedModel<T>> {
    protected MobRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) { }

    public abstract ResourceLocation m_5478_(T entity);
    /**
     * Draws nothing; it only calls m_7546_ with partial tick 0.
     */
    public void render(T entity, PoseStack pose) { m_7546_(entity, pose, 0); }
    protected void m_7546_(T entity, PoseStack pose, float partialTick) { }
}
