// Stand-in for Minecraft's VertexConsumer.
package com.mojang.blaze3d.vertex;

import net.minecraft.client.resources.model.geometry.BakedQuad;

public interface VertexConsumer {
    void putBakedQuad(PoseStack.Pose pose, BakedQuad quad, QuadInstance instance);

    /**
     * Every default here ignores its arguments and returns this, while Minecraft's consumers
     * record the vertex data.
     */
    default VertexConsumer addVertex(float x, float y, float z) { return this; }
    default VertexConsumer setColor(int r, int g, int b, int a) { return this; }
    default VertexConsumer setColor(int color) { return this; }
    default VertexConsumer setUv(float u, float v) { return this; }
    default VertexConsumer setUv1(int u, int v) { return this; }
    default VertexConsumer setUv2(int u, int v) { return this; }
    default VertexConsumer setNormal(float x, float y, float z) { return this; }
    default VertexConsumer setLineWidth(float width) { return this; }
}
