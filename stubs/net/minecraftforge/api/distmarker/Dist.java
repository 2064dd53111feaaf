// Stand-in for Forge 52 (Minecraft 1.21.1), which no registry here serves.
package net.minecraftforge.api.distmarker;

public enum Dist { CLIENT, DEDICATED_SERVER }
