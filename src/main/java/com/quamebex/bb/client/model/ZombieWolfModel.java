/*
 * Gives the zombie wolf a plain quadruped model with its layer keyed "zombie_wolf"/"main". Its
 * geometry and constructor settings match WargModel's exactly, so only the layer id and the entity
 * type bound differ.
 */
package com.quamebex.bb.client.model;

import com.quamebex.bb.HowlingBlight;
import com.quamebex.bb.entity.ZombieWolfEntity;

import net.minecraft.client.model.QuadrupedModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.resources.ResourceLocation;

public class ZombieWolfModel<T extends ZombieWolfEntity> extends QuadrupedModel<T> {
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation(HowlingBlight.MODID, "zombie_wolf"), "main");

    public ZombieWolfModel(ModelPart root) {
        // The root passed in needs head and body children, which the layer from createBodyLayer
        // provides.
        super(root, false, 10.0F, 4.0F, 2.0F, 2.0F, 24);
    }

    public static LayerDefinition createBodyLayer() {
        return LayerDefinition.m_171565_(QuadrupedModel.m_170864_(6, CubeDeformation.f_171458_), 64, 32);
    }
}
