// Stand-in for Minecraft 1.21.1, which no registry here serves.
package net.minecraft.sounds;

public record SoundEvent(String name) {
    @Override public String toString() { return name; }
}
