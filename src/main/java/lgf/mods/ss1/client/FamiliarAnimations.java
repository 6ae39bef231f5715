/*
 * Marker interface that nests an empty Pose type with no members.
 */
package lgf.mods.ss1.client;

public interface FamiliarAnimations {
    interface Pose {}
}
