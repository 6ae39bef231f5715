// Stand-in for Minecraft's Language.
package net.minecraft.locale;

import java.util.HashMap;
import java.util.Map;

public final class Language {
    private static final Language INSTANCE = new Language();
    public final Map<String, String> keys = new HashMap<>();

    public static Language getInstance() { return INSTANCE; }
    public boolean has(String key) { return keys.containsKey(key); }
    public String getOrDefault(String key) { return keys.getOrDefault(key, key); }
}
