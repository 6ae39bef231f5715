package lgf.mods.ss1.mixin;

import lgf.mods.ss1.client.MountTagged;
import lgf.mods.ss1.client.SceneTagged;

import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

/**
 * Per-frame tags on the living entity render state: the mythic mount flag and the active scene
 * animation with its elapsed ticks (NaN until set).
 */
@Mixin(LivingEntityRenderState.class)
public class LivingEntityRenderStateMixin implements MountTagged, SceneTagged {
    /**
     * False until set; nothing here resets it, so it keeps the last value written.
     */
    @Unique private boolean lgfSs1$mythicMount;

    @Override public void lgfSs1$setMythicMount(boolean mythic) { lgfSs1$mythicMount = mythic; }
    @Override public boolean lgfSs1$mythicMount() { return lgfSs1$mythicMount; }

    /**
     * Null until set; the animation and its elapsed ticks are only written together.
     */
    @Unique private SceneTagged.Animation lgfSs1$sceneAnimation;
    /**
     * NaN means no elapsed time yet; NaN compares false both ways, so test it with Float.isNaN.
     */
    @Unique private float lgfSs1$sceneElapsed = Float.NaN;

    @Override
    public void lgfSs1$setSceneAnimation(SceneTagged.Animation animation, float elapsedTicks) {
        lgfSs1$sceneAnimation = animation;
        lgfSs1$sceneElapsed = elapsedTicks;
    }

    @Override public SceneTagged.Animation lgfSs1$sceneAnimation() { return lgfSs1$sceneAnimation; }
    @Override public float lgfSs1$sceneElapsed() { return lgfSs1$sceneElapsed; }
}
