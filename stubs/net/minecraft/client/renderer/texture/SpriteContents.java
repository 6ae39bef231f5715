// Stand-in for Minecraft's SpriteContents.
package net.minecraft.client.renderer.texture;

import net.minecraft.resources.Identifier;

public record SpriteContents(Identifier name, int width, int height) {}
