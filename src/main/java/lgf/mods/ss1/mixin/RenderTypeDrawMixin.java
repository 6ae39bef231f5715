/*
 * Intercepts the transform write made while a render type draws and asks MythicGlint for a color
 * for that render type. When a different color comes back, it calls the four-argument
 * writeTransform with that color instead of the original two-argument call, keeping both matrices.
 */
package lgf.mods.ss1.mixin;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.mojang.blaze3d.buffers.GpuBufferSlice;

import lgf.mods.ss1.client.MythicGlint;

import net.minecraft.client.renderer.DynamicUniforms;
import net.minecraft.client.renderer.rendertype.RenderType;

import org.joml.Matrix4f;
import org.joml.Vector3f;
import org.joml.Vector4f;
import org.joml.Vector4fc;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;

/**
 * Writes the dynamic transform with the color from {@link MythicGlint#colorModulator} for this
 * render type. When the modulator hands back the white default (identity check), the original
 * call runs unchanged.
 */
@Mixin(RenderType.class)
public class RenderTypeDrawMixin {
    /**
     * Shared default handed to the modulator; the check below compares references, so only this
     * exact instance coming back counts as no tint.
     */
    @Unique private static final Vector4fc lgfSs1$WHITE = new Vector4f(1.0F, 1.0F, 1.0F, 1.0F);

    @WrapOperation(method = "writeDynamicTransforms",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/client/renderer/DynamicUniforms;writeTransform(Lorg/joml/Matrix4f;Lorg/joml/Matrix4f;)Lcom/mojang/blaze3d/buffers/GpuBufferSlice;"))
    private GpuBufferSlice lgfSs1$mythicColor(DynamicUniforms uniforms, Matrix4f modelView,
                                              Matrix4f textureMatrix, Operation<GpuBufferSlice> original) {
        Vector4fc color = MythicGlint.colorModulator((RenderType) (Object) this, lgfSs1$WHITE);
        if (color == lgfSs1$WHITE) {
            return original.call(uniforms, modelView, textureMatrix);
        }
        // The color is copied into a new Vector4f, and a zero Vector3f fills the remaining
        // argument.
        return uniforms.writeTransform(modelView, new Vector4f(color), new Vector3f(), textureMatrix);
    }
}
