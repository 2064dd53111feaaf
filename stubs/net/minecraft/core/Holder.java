// Stand-in for Minecraft 1.21.1, which no registry here serves.
package net.minecraft.core;

public record Holder<T>(T value) {
    @Override public String toString() { return String.valueOf(value); }
}
