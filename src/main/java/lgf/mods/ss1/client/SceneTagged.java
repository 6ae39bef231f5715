/*
 * Stores a scene animation and its elapsed ticks together; each is read back separately.
 */
package lgf.mods.ss1.client;

public interface SceneTagged {
    void lgfSs1$setSceneAnimation(Animation animation, float elapsedTicks);
    Animation lgfSs1$sceneAnimation();
    float lgfSs1$sceneElapsed();

    interface Animation {}
}
