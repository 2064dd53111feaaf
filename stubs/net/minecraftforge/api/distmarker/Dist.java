// Stand-in for Forge 52: no registry here serves it.
package net.minecraftforge.api.distmarker;

public enum Dist { CLIENT, DEDICATED_SERVER }
