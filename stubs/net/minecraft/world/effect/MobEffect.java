// Stand-in for Minecraft 1.21.1, which no registry here serves.
package net.minecraft.world.effect;

public record MobEffect(String name) {
    @Override public String toString() { return name; }
}
