// Stand-in for Minecraft 1.21.1: no registry here serves it.
package net.minecraft.core;

public record Holder<T>(T value) {
    /**
     * Prints only the value, unlike the game's holders.
     */
    @Override public String toString() { return String.valueOf(value); }
}
