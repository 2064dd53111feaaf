// Stand-in for Minecraft 1.21.1: no registry here serves it.
package net.minecraft.network.chat;

public record TextColor(int value) {
    public static TextColor fromRgb(int rgb) { return new TextColor(rgb & 0xFFFFFF); }

    @Override public String toString() { return String.format("#%06X", value); }
}
