// Stand-in for Minecraft 1.21.1: no registry here serves it.
package net.minecraft.sounds;

public record SoundEvent(String name) {
    @Override public String toString() { return name; }
}
