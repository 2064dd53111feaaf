// Stand-in for Minecraft 1.21.1: no registry here serves it.
package net.minecraft.resources;

public record ResourceKey<T>(ResourceLocation location) {
    /**
     * Prints only the location, while the game's adds the registry.
     */
    @Override public String toString() { return location.toString(); }
}
