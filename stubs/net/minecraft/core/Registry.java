// Stand-in for Minecraft's Registry.
package net.minecraft.core;

import java.util.HashMap;

import net.minecraft.resources.Identifier;

public final class Registry<T> extends HashMap<Identifier, T> {
    /**
     * An unknown id gives null, unlike defaulted Minecraft registries.
     */
    public T getValue(Identifier id) { return get(id); }
}
