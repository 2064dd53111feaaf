// Stand-in for Forge 52: no registry here serves it.
package net.minecraftforge.fml.javafmlmod;

/** What a mod is constructed with; this mod takes nothing from it. */
public class FMLJavaModLoadingContext {}
