/*
 * Adds fields to the slime render state so that each frame's state carries whether the entity is a
 * familiar and which pose to draw, read and written through the FamiliarTagged methods.
 */
package lgf.mods.ss1.mixin;

import lgf.mods.ss1.client.FamiliarAnimations;
import lgf.mods.ss1.client.FamiliarTagged;

import net.minecraft.client.renderer.entity.state.SlimeRenderState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

/**
 * Familiar tag and active {@link FamiliarAnimations} pose carried on the slime render state.
 */
@Mixin(SlimeRenderState.class)
public class SlimeRenderStateMixin implements FamiliarTagged {
    /**
     * Stays false until a setter runs.
     */
    @Unique private boolean lgfSs1$familiar;
    /**
     * Null until lgfSs1$setPose is called.
     */
    @Unique private FamiliarAnimations.Pose lgfSs1$pose;

    @Override public void lgfSs1$setFamiliar(boolean familiar) { lgfSs1$familiar = familiar; }
    @Override public boolean lgfSs1$familiar() { return lgfSs1$familiar; }
    @Override public void lgfSs1$setPose(FamiliarAnimations.Pose pose) { lgfSs1$pose = pose; }
    @Override public FamiliarAnimations.Pose lgfSs1$pose() { return lgfSs1$pose; }
}
