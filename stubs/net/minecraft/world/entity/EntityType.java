// Stand-in for Minecraft's EntityType.
package net.minecraft.world.entity;

import net.minecraft.network.chat.Component;

public record EntityType(String descriptionId) {
    public Component getDescription() { return Component.translatable(descriptionId); }
}
