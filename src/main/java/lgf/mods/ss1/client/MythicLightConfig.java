/*
 * Each value received under KEY is parsed into a map from render type name to an opaque RGBA
 * colour, and the previous map is cleared first. color looks up a name in that map. An entry is
 * skipped unless it has exactly one "=" and six hex digits after it.
 */
package lgf.mods.ss1.client;

import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;

import lgf.mods.core.net.ModState;

import org.joml.Vector4f;
import org.joml.Vector4fc;

/** The server's colour per render type name: {@code <render type name>=<RRGGBB>,...}. */
public final class MythicLightConfig {

    public static final String KEY = "mythic.light";

    private static final Map<String, Vector4fc> COLORS = new ConcurrentHashMap<>();

    private MythicLightConfig() {}

    public static void init() {
        ModState.listen(KEY, MythicLightConfig::accept);
    }

    private static void accept(String value) {
        COLORS.clear();
        for (String entry : value.split(",")) {
            String[] pair = entry.split("=");
            if (pair.length == 2 && pair[1].matches("\\p{XDigit}{6}")) {
                // For example, "glint=FF8000" gives rgb 0xFF8000, which becomes red 1.0, green
                // 128/255 ≈ 0.502, blue 0 and alpha 1.
                int rgb = Integer.parseInt(pair[1], 16);
                COLORS.put(pair[0], new Vector4f(
                        (rgb >> 16 & 0xFF) / 255.0F, (rgb >> 8 & 0xFF) / 255.0F, (rgb & 0xFF) / 255.0F, 1.0F));
            }
        }
    }

    public static Optional<Vector4fc> color(String renderType) {
        return Optional.ofNullable(COLORS.get(renderType));
    }
}
