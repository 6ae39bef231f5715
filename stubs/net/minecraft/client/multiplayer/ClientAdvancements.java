// Stand-in for Minecraft's ClientAdvancements.
package net.minecraft.client.multiplayer;

import net.minecraft.advancements.AdvancementTree;

public record ClientAdvancements(AdvancementTree getTree) {}
