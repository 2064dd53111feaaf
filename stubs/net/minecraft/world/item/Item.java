// Stand-in for Minecraft 1.21.1: no registry here serves it.
package net.minecraft.world.item;

/**
 * Items with equal names are equal here; Minecraft compares by identity.
 */
public record Item(String name) {
    @Override public String toString() { return name; }
}
