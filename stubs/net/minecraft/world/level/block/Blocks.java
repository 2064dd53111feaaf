// Stand-in for Minecraft 1.21.1: no registry here serves it.
package net.minecraft.world.level.block;

public final class Blocks {
    public static final Block AIR = new Block("air");
    public static final Block STONE = new Block("stone");
    public static final Block DIRT = new Block("dirt");
    public static final Block LAVA = new Block("lava");
    public static final Block COBWEB = new Block("cobweb");
    public static final Block FIRE = new Block("fire");

    private Blocks() {}
}
