// Stand-in for Forge 52 (Minecraft 1.21.1), which no registry here serves.
package net.minecraftforge.fml.javafmlmod;

/** What a mod is constructed with; this mod takes nothing from it. */
public class FMLJavaModLoadingContext {}
