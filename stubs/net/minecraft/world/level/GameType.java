// Stand-in for Minecraft 1.21.1, which no registry here serves.
package net.minecraft.world.level;

public enum GameType { SURVIVAL, CREATIVE, ADVENTURE, SPECTATOR }
