/*
 * Feeds hand-built baked quads through MythicFoilConsumer and records which of its three bucket
 * consumers (stars, embers, sweep) each quad reaches. It also records the AtlasFit for which the
 * consumer requests a bucket set. The first test covers routing by face direction, sprites that
 * reach no bucket, and one bucket set per atlas size. The second test covers the longer
 * constructor, which also sends parts of the sprite to embers.
 */
package lgf.mods.ss1.client;

import static net.minecraft.core.Direction.*;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.QuadInstance;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.model.geom.builders.UVPair;
import net.minecraft.client.renderer.texture.SpriteContents;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.model.geometry.BakedQuad;
import net.minecraft.core.Direction;
import net.minecraft.resources.Identifier;

import org.junit.jupiter.api.Test;

class MythicFoilConsumerTest {
    /**
     * Quads per bucket name, in the order they arrived.
     */
    private final Map<String, List<BakedQuad>> routed = new HashMap<>();
    /**
     * Each call to the bucket factory adds its fit, so the list shows how many bucket sets were
     * made and for which atlases.
     */
    private final List<MythicGlint.AtlasFit> fits = new ArrayList<>();

    /**
     * Each bucket records only the quad and ignores the pose and instance.
     */
    private MythicFoilConsumer.Buckets buckets(MythicGlint.AtlasFit fit) {
        fits.add(fit);
        return new MythicFoilConsumer.Buckets((pose, quad, instance) -> route("stars", quad),
                (pose, quad, instance) -> route("embers", quad), (pose, quad, instance) -> route("sweep", quad));
    }

    private void route(String bucket, BakedQuad quad) {
        routed.computeIfAbsent(bucket, key -> new ArrayList<>()).add(quad);
    }

    /** A quad at relU, relV of a sprite px wide, in an atlas 16 sprites wide. */
    private static BakedQuad quad(String sprite, int px, Direction direction, float relU, float relV) {
        // The sprite spans 0 to 1/16 of the atlas, so relU 0.5 gives u 1/32. All four vertices
        // share this uv.
        long uv = UVPair.pack(relU / 16, relV / 16);
        return new BakedQuad(new long[] {uv, uv, uv, uv}, direction, new BakedQuad.MaterialInfo(
                new TextureAtlasSprite(new SpriteContents(Identifier.tryParse(sprite), px, px), 0, 1 / 16f, 0, 1 / 16f)));
    }

    private void put(MythicFoilConsumer consumer, BakedQuad... quads) {
        for (BakedQuad quad : quads) {
            consumer.putBakedQuad(new PoseStack.Pose(), quad, new QuadInstance());
        }
    }

    @Test
    void facesToStarsTheRestToEmbersAllToSweepOneBucketSetPerAtlas() {
        BakedQuad north = quad("sword", 16, NORTH, 0, 0), south = quad("axe", 16, SOUTH, 0, 0), up = quad("big", 32, UP, 0, 0);
        // The tracker needle and the trim sprite reach no bucket.
        put(new MythicFoilConsumer(16, this::buckets), north, south, up,
                quad("item/mythique/tracker/needle_0", 16, NORTH, 0, 0), quad("trims/items/helmet_trim", 16, UP, 0, 0));
        assertEquals(Map.of("stars", List.of(north, south), "embers", List.of(up), "sweep", List.of(north, south, up)),
                routed);
        // fit gives width / (u1 - u0) / 16: 16 / (1/16) / 16 = 16 for the 16 px sprites, and 32
        // for big. The sword and axe share one set.
        assertEquals(List.of(new MythicGlint.AtlasFit(16, 16), new MythicGlint.AtlasFit(32, 32)), fits);
    }

    @Test
    void allRoundCapAndLowerPartToEmbers() {
        BakedQuad cap = quad("sword", 16, NORTH, 0.9f, 0.8f), low = quad("sword", 16, UP, 0.5f, 0.4f);
        BakedQuad high = quad("sword", 16, UP, 0.5f, 0.8f);
        // With these arguments the NORTH cap at 0.9, 0.8 and the UP quad at v 0.4 go to embers,
        // but the UP quad at v 0.8 goes to stars.
        put(new MythicFoilConsumer(16, this::buckets, true, 0.5f), cap, low, high);
        assertEquals(Map.of("stars", List.of(high), "embers", List.of(cap, low), "sweep", List.of(cap, low, high)),
                routed);
    }
}
