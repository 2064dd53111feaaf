// Stand-in for Minecraft 1.21.1: no registry here serves it.
package net.minecraft.core;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceKey;

public class Registry<T> {
    private final Map<ResourceKey<T>, Holder<T>> holders = new HashMap<>();

    /**
     * A repeated key just replaces its holder; the game's registries refuse new entries once
     * frozen.
     */
    public Holder<T> register(ResourceKey<T> key, T value) {
        Holder<T> holder = new Holder<>(value);
        holders.put(key, holder);
        return holder;
    }

    public Holder<T> getHolderOrThrow(ResourceKey<T> key) {
        Holder<T> holder = holders.get(key);
        if (holder == null) throw new IllegalStateException("Missing key in registry: " + key);
        return holder;
    }
}
