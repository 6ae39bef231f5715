// Stand-in for Minecraft's AdvancementTree.
package net.minecraft.advancements;

import java.util.Collection;

public record AdvancementTree(Collection<AdvancementNode> nodes) {}
