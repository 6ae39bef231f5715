// Stand-in for Minecraft's Block.
package net.minecraft.world.level.block;

import net.minecraft.network.chat.Component;

public record Block(String descriptionId) {
    public Component getName() { return Component.translatable(descriptionId); }
}
