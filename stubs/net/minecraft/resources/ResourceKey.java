// Stand-in for Minecraft 1.21.1, which no registry here serves.
package net.minecraft.resources;

public record ResourceKey<T>(ResourceLocation location) {
    @Override public String toString() { return location.toString(); }
}
