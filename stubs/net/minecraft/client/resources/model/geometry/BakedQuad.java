// Stand-in for Minecraft's BakedQuad.
package net.minecraft.client.resources.model.geometry;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.Direction;

public record BakedQuad(long[] packedUVs, Direction direction, MaterialInfo materialInfo) {
    public long packedUV(int vertex) { return packedUVs[vertex]; }

    public record MaterialInfo(TextureAtlasSprite sprite) {}
}
