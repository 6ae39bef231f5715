// Stand-in for Minecraft's DynamicUniforms.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.buffers.GpuBufferSlice;

import org.joml.Matrix4f;
import org.joml.Vector3f;
import org.joml.Vector4f;

public final class DynamicUniforms {
    public GpuBufferSlice writeTransform(Matrix4f modelView, Vector4f color, Vector3f offset, Matrix4f textureMatrix) {
        // Writes nothing and returns null, unlike Minecraft.
        return null;
    }
}
