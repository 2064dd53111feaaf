// Stand-in for Minecraft 1.21.1, which no registry here serves.
package net.minecraft.world.item.enchantment;

public record Enchantment(String name) {
    @Override public String toString() { return name; }
}
