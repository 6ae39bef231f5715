// Stand-in for Minecraft's KeyMapping.
package net.minecraft.client;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;

public final class KeyMapping {
    public static final Map<String, String> BOUND = new HashMap<>();

    public static Supplier<Component> createNameSupplier(String id) {
        // Unknown ids get key.keyboard.unknown here, where vanilla translates the id itself.
        return () -> Component.translatable(BOUND.getOrDefault(id, "key.keyboard.unknown"));
    }
}
