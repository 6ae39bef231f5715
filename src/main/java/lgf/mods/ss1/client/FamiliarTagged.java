/*
 * Accessors for a familiar flag and a pose; slime render states are cast to this.
 */
package lgf.mods.ss1.client;

public interface FamiliarTagged {
    void lgfSs1$setFamiliar(boolean familiar);
    boolean lgfSs1$familiar();
    void lgfSs1$setPose(FamiliarAnimations.Pose pose);
    FamiliarAnimations.Pose lgfSs1$pose();
}
