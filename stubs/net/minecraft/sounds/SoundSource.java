// Stand-in for Minecraft 1.21.1, which no registry here serves.
package net.minecraft.sounds;

public enum SoundSource { PLAYERS }
