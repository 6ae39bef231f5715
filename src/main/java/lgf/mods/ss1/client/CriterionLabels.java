/*
 * Turns an advancement criterion key into a display label. It first tries a mod key scoped to the
 * advancement path. Next, resolve tries registries and a chain of translation-key patterns. Last
 * comes title-cased text built from the key. Each helper returns null when it finds nothing, so
 * the next step runs.
 */
package lgf.mods.ss1.client;

import java.util.Arrays;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.locale.Language;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

public final class CriterionLabels {

    private CriterionLabels() {}

    private static boolean exists(String key) {
        return Language.getInstance().has(key);
    }

    public static Component of(String key, String advPath) {
        // Advancement path "adventure/kill_all" with key "zombie" gives
        // "lgf-ss1.criterion.adventure.kill_all.zombie".
        String scoped = "lgf-ss1.criterion." + advPath.replace('/', '.') + "." + key;
        if (exists(scoped)) {
            return Component.translatable(scoped);
        }
        Component resolved = resolve(key);
        return resolved != null ? resolved : Component.literal(fallback(key));
    }

    private static Component resolve(String key) {
        // Keys that are not valid identifiers go straight to the text fallback.
        Identifier id = Identifier.tryParse(key);
        if (id == null) {
            return null;
        }
        Component direct = lookup(id);
        if (direct != null) {
            return direct;
        }
        String ns = id.getNamespace();
        String p = id.getPath();
        // "zombie_mob" is retried as "zombie" against the registries.
        if (p.endsWith("_mob")) {
            Component stripped = lookup(Identifier.fromNamespaceAndPath(ns, p.substring(0, p.length() - 4)));
            if (stripped != null) {
                return stripped;
            }
        }
        Component enchant = enchantLevel(ns, p);
        if (enchant != null) {
            return enchant;
        }
        Component profession = professionBiome(ns, p);
        if (profession != null) {
            return profession;
        }
        Component trim = armorTrim(ns, p);
        if (trim != null) {
            return trim;
        }
        // Candidates are tried in this order and the first existing translation wins, so a path
        // present in several tables gets the earlier one.
        return Stream.of(
                        "lgf-ss1.criterion." + p,
                        "biome." + ns + "." + p,
                        "effect." + ns + "." + p,
                        "enchantment." + ns + "." + p,
                        "color." + ns + "." + p,
                        "entity." + ns + ".villager." + p,
                        "entity." + ns + ".villager." + p.replace("_", ""),
                        "painting." + ns + "." + p + ".title",
                        "instrument." + ns + "." + p + "_goat_horn",
                        "item." + ns + ".potion.effect." + p,
                        "item." + ns + ".tipped_arrow.effect." + p,
                        "filled_map." + p)
                .filter(CriterionLabels::exists)
                .map(Component::translatable)
                .findFirst()
                .orElse(null);
    }

    private static final String[] ROMAN =
            {"I", "II", "III", "IV", "V", "VI", "VII", "VIII", "IX", "X"};

    private static final Map<String, String> VILLAGER_BIOME = Map.of(
            "plains", "plains",
            "desert", "desert",
            "savanna", "savanna",
            "taiga", "taiga",
            "jungle", "jungle",
            "swamp", "swamp",
            "snow", "snowy_plains");

    /**
     * Reads trailing digits as a level: "sharpness5" gives the sharpness name plus " V". Levels
     * outside 1 to 10 stay as digits. It returns null when the path has no digits or only digits,
     * or when the enchantment key is missing.
     */
    private static Component enchantLevel(String ns, String p) {
        int cut = p.length();
        while (cut > 0 && Character.isDigit(p.charAt(cut - 1))) {
            cut--;
        }
        if (cut == 0 || cut == p.length()) {
            return null;
        }
        String key = "enchantment." + ns + "." + p.substring(0, cut);
        if (!exists(key)) {
            return null;
        }
        int level = Integer.parseInt(p.substring(cut));
        return Component.translatable(key).append(
                " " + (level >= 1 && level <= ROMAN.length ? ROMAN[level - 1] : Integer.toString(level)));
    }

    /**
     * Splits at the last underscore, so "leather_worker_desert" tries villager.leather_worker,
     * then villager.leatherworker, with the biome shown in brackets; "snow" maps to snowy_plains.
     */
    private static Component professionBiome(String ns, String p) {
        int split = p.lastIndexOf('_');
        if (split < 0) {
            return null;
        }
        String biome = VILLAGER_BIOME.get(p.substring(split + 1));
        if (biome == null) {
            return null;
        }
        String profession = p.substring(0, split);
        String key = "entity." + ns + ".villager." + profession;
        if (!exists(key)) {
            key = "entity." + ns + ".villager." + profession.replace("_", "");
            if (!exists(key)) {
                return null;
            }
        }
        return Component.translatable(key)
                .append(" (")
                .append(Component.translatable("biome." + ns + "." + biome))
                .append(")");
    }

    private static Component armorTrim(String ns, String p) {
        // "sentry_armor_trim" resolves to the translation key "trim_pattern.<namespace>.sentry".
        if (!p.endsWith("_armor_trim")) {
            return null;
        }
        String key = "trim_pattern." + ns + "." + p.substring(0, p.length() - "_armor_trim".length());
        return exists(key) ? Component.translatable(key) : null;
    }

    private static Component lookup(Identifier id) {
        // Entity types are checked before items and items before blocks, so an id that is both an
        // item and a block gets the item name.
        if (BuiltInRegistries.ENTITY_TYPE.containsKey(id)) {
            return BuiltInRegistries.ENTITY_TYPE.getValue(id).getDescription();
        }
        if (BuiltInRegistries.ITEM.containsKey(id)) {
            return Component.translatable(
                    BuiltInRegistries.ITEM.getValue(id).getDescriptionId());
        }
        if (BuiltInRegistries.BLOCK.containsKey(id)) {
            return BuiltInRegistries.BLOCK.getValue(id).getName();
        }
        return null;
    }

    private static String fallback(String key) {
        // With no colon, indexOf gives -1 and the whole key is used. "minecraft:ender_dragon_mob"
        // becomes "Ender Dragon", and empty parts from doubled underscores are skipped.
        String path = key.substring(key.indexOf(':') + 1);
        String trimmed = path.endsWith("_mob") ? path.substring(0, path.length() - 4) : path;
        return Arrays.stream(trimmed.split("_"))
                .filter(word -> !word.isEmpty())
                .map(word -> Character.toUpperCase(word.charAt(0)) + word.substring(1))
                .collect(Collectors.joining(" "));
    }
}
