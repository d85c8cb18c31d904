// Stand-in for Minecraft 1.20.1.
package net.minecraft.client.model;

import java.util.List;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.world.entity.Entity;

public abstract class QuadrupedModel<T extends Entity> {
    protected final ModelPart head;
    protected final ModelPart body;

    protected QuadrupedModel(ModelPart root, boolean scaleHead, float babyY, float babyZ, float babyHeadScale, float babyBodyScale, int bodyY) {
        head = root.getChild("head");
        body = root.getChild("body");
    }

    /**
     * Returns just six part names and ignores both arguments, where Minecraft builds a mesh.
     */
    public static List<String> m_170864_(int legHeight, CubeDeformation deformation) {
        return List.of("head", "body", "right_hind_leg", "left_hind_leg", "right_front_leg", "left_front_leg");
    }
}
