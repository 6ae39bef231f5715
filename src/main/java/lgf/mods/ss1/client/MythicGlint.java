package lgf.mods.ss1.client;

import net.minecraft.client.renderer.rendertype.RenderType;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;

import org.joml.Vector4fc;

public final class MythicGlint {

    private MythicGlint() {}

    /** How many spritePx-sized tiles span a sprite's atlas, across and down: equal for one atlas. */
    public record AtlasFit(int across, int down) {}

    public static AtlasFit fit(TextureAtlasSprite sprite, float spritePx) {
        return new AtlasFit(
                Math.round(sprite.contents().width() / (sprite.getU1() - sprite.getU0()) / spritePx),
                Math.round(sprite.contents().height() / (sprite.getV1() - sprite.getV0()) / spritePx));
    }

    /** The colour configured for this render type, else {@code fallback} itself. */
    public static Vector4fc colorModulator(RenderType type, Vector4fc fallback) {
        return MythicLightConfig.color(type.toString()).orElse(fallback);
    }
}
