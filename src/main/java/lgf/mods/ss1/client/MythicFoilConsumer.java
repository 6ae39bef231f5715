/*
 * Vertex consumer that accepts only whole baked quads. It sends each one to either the stars or
 * the embers consumer, and also to the sweep consumer, for the layers of the mythic glint.
 * Per-vertex calls do nothing. Needle and armor-trim sprites are skipped entirely. Buckets are
 * built lazily for each atlas fit through the given function and cached in resolved for as long as
 * this consumer lives.
 */
package lgf.mods.ss1.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.QuadInstance;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.client.model.geom.builders.UVPair;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.model.geometry.BakedQuad;
import net.minecraft.core.Direction;

public final class MythicFoilConsumer implements VertexConsumer {

    /**
     * Thresholds in sprite-relative coordinates from 0 to 1: a cap quad's centre lies in the right
     * 12% and not in the top 11%.
     */
    private static final float CAP_U_MIN = 0.88f;
    private static final float CAP_V_MIN = 0.11f;

    private final float spritePx;
    private final Function<MythicGlint.AtlasFit, Buckets> buckets;
    private final Map<MythicGlint.AtlasFit, Buckets> resolved = new HashMap<>(2);
    private final boolean allRound;
    /**
     * NaN by default, and any comparison with NaN is false, so in all-round mode with no split
     * only cap quads go to embers.
     */
    private final float splitV;

    public record Buckets(VertexConsumer stars, VertexConsumer embers, VertexConsumer sweep) {}

    public MythicFoilConsumer(float spritePx, Function<MythicGlint.AtlasFit, Buckets> buckets) {
        this(spritePx, buckets, false);
    }

    public MythicFoilConsumer(
            float spritePx, Function<MythicGlint.AtlasFit, Buckets> buckets, boolean allRound) {
        this(spritePx, buckets, allRound, Float.NaN);
    }

    public MythicFoilConsumer(
            float spritePx,
            Function<MythicGlint.AtlasFit, Buckets> buckets,
            boolean allRound,
            float splitV) {
        this.spritePx = spritePx;
        this.buckets = buckets;
        this.allRound = allRound;
        this.splitV = splitV;
    }

    private static boolean isCap(BakedQuad quad) {
        TextureAtlasSprite sprite = quad.materialInfo().sprite();
        // Vertices 0 and 2 are averaged as the quad's centre. With sprite u from 0.5 to 0.6, a
        // centre at 0.59 maps to 0.9, which counts as the cap column.
        float u = (UVPair.unpackU(quad.packedUV(0)) + UVPair.unpackU(quad.packedUV(2))) * 0.5f;
        return (u - sprite.getU0()) / (sprite.getU1() - sprite.getU0()) >= CAP_U_MIN
                && relV(quad) >= CAP_V_MIN;
    }

    private static float relV(BakedQuad quad) {
        TextureAtlasSprite sprite = quad.materialInfo().sprite();
        float v = (UVPair.unpackV(quad.packedUV(0)) + UVPair.unpackV(quad.packedUV(2))) * 0.5f;
        return (v - sprite.getV0()) / (sprite.getV1() - sprite.getV0());
    }

    private static boolean isNeedle(BakedQuad quad) {
        TextureAtlasSprite sprite = quad.materialInfo().sprite();
        return sprite != null
                && sprite.contents().name().getPath().startsWith("item/mythique/tracker/needle");
    }

    private static boolean isArmorTrim(BakedQuad quad) {
        TextureAtlasSprite sprite = quad.materialInfo().sprite();
        return sprite != null
                && sprite.contents().name().getPath().startsWith("trims/items/");
    }

    @Override
    public void putBakedQuad(PoseStack.Pose pose, BakedQuad quad, QuadInstance instance) {
        if (isNeedle(quad) || isArmorTrim(quad)) {
            return;
        }
        boolean embers;
        if (allRound) {
            // In all-round mode, cap quads and quads whose centre is at or above splitV go to
            // embers.
            embers = isCap(quad) || relV(quad) <= splitV;
        } else {
            Direction direction = quad.direction();
            // Otherwise north and south faces go to stars, and every other face goes to embers.
            embers = direction != Direction.NORTH && direction != Direction.SOUTH;
        }
        Buckets target =
                resolved.computeIfAbsent(MythicGlint.fit(quad.materialInfo().sprite(), spritePx), buckets);
        (embers ? target.embers() : target.stars()).putBakedQuad(pose, quad, instance);
        // Every quad not skipped is also drawn into sweep, so it is emitted twice.
        target.sweep().putBakedQuad(pose, quad, instance);
    }

    /**
     * Per-vertex data is discarded; only putBakedQuad produces output.
     */
    @Override public VertexConsumer addVertex(float x, float y, float z) { return this; }
    @Override public VertexConsumer setColor(int r, int g, int b, int a) { return this; }
    @Override public VertexConsumer setColor(int color) { return this; }
    @Override public VertexConsumer setUv(float u, float v) { return this; }
    @Override public VertexConsumer setUv1(int u, int v) { return this; }
    @Override public VertexConsumer setUv2(int u, int v) { return this; }
    @Override public VertexConsumer setNormal(float x, float y, float z) { return this; }
    @Override public VertexConsumer setLineWidth(float width) { return this; }
}
