/*
 * After SlimeRenderer fills in a slime's render state, this marks the state as familiar when the
 * slime's entity id is in FamiliarNet's set. The flag is recomputed on every extraction, so it
 * follows the latest set. The render state must implement FamiliarTagged, or the cast fails.
 */
package lgf.mods.ss1.mixin;

import lgf.mods.ss1.client.FamiliarTagged;
import lgf.mods.ss1.net.FamiliarNet;

import net.minecraft.client.renderer.entity.SlimeRenderer;
import net.minecraft.client.renderer.entity.state.SlimeRenderState;
import net.minecraft.world.entity.monster.Slime;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(SlimeRenderer.class)
public class SlimeRendererMixin {
    @Inject(method = "extractRenderState", at = @At("TAIL"))
    private void lgfSs1$tagFamiliar(Slime slime, SlimeRenderState state, float partialTick, CallbackInfo ci) {
        ((FamiliarTagged) state).lgfSs1$setFamiliar(FamiliarNet.isFamiliar(slime.getId()));
    }
}
