/*
 * Quality tiers in ascending order, with each advancement frame type mapped to two adjacent tiers.
 */
package lgf.mods.ss1.client;

import net.minecraft.advancements.AdvancementType;

public enum Quality {
    COPPER, IRON, GOLD, EMERALD, DIAMOND, NETHERITE;

    public static Quality[] pairOf(AdvancementType type) {
        // The switch covers every frame type without a default and builds a new array on each
        // call.
        return switch (type) {
            case TASK -> new Quality[] {COPPER, IRON};
            case GOAL -> new Quality[] {GOLD, EMERALD};
            case CHALLENGE -> new Quality[] {DIAMOND, NETHERITE};
        };
    }
}
