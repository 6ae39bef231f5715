// Stand-in for Minecraft's Advancement.
package net.minecraft.advancements;

import java.util.Optional;

public record Advancement(Optional<?> display) {}
