// Stand-in for Minecraft 1.21.1: no registry here serves it.
package net.minecraft.world.item;

/**
 * Items here carry only a name, so properties such as the max stack size of 1 for armor, tools and
 * the mace are not kept or enforced.
 */
public final class Items {
    public static final Item NETHERITE_HELMET = new Item("netherite_helmet");
    public static final Item NETHERITE_CHESTPLATE = new Item("netherite_chestplate");
    public static final Item NETHERITE_LEGGINGS = new Item("netherite_leggings");
    public static final Item NETHERITE_BOOTS = new Item("netherite_boots");
    public static final Item NETHERITE_SWORD = new Item("netherite_sword");
    public static final Item NETHERITE_PICKAXE = new Item("netherite_pickaxe");
    public static final Item NETHERITE_AXE = new Item("netherite_axe");
    public static final Item NETHERITE_SHOVEL = new Item("netherite_shovel");
    public static final Item NETHERITE_HOE = new Item("netherite_hoe");
    public static final Item DIAMOND_HELMET = new Item("diamond_helmet");
    public static final Item DIAMOND_CHESTPLATE = new Item("diamond_chestplate");
    public static final Item DIAMOND_LEGGINGS = new Item("diamond_leggings");
    public static final Item DIAMOND_BOOTS = new Item("diamond_boots");
    public static final Item DIAMOND_SWORD = new Item("diamond_sword");
    public static final Item DIAMOND_PICKAXE = new Item("diamond_pickaxe");
    public static final Item DIAMOND_AXE = new Item("diamond_axe");
    public static final Item DIAMOND_SHOVEL = new Item("diamond_shovel");
    public static final Item DIAMOND_HOE = new Item("diamond_hoe");
    public static final Item DIAMOND_BLOCK = new Item("diamond_block");
    public static final Item DIAMOND = new Item("diamond");
    public static final Item NETHERITE_INGOT = new Item("netherite_ingot");
    public static final Item NETHERITE_SCRAP = new Item("netherite_scrap");
    public static final Item MACE = new Item("mace");
    public static final Item ENCHANTED_GOLDEN_APPLE = new Item("enchanted_golden_apple");
    public static final Item IRON_INGOT = new Item("iron_ingot");
    public static final Item RAW_IRON = new Item("raw_iron");
    public static final Item COOKED_BEEF = new Item("cooked_beef");
    public static final Item OAK_LOG = new Item("oak_log");
    public static final Item COBBLESTONE = new Item("cobblestone");

    private Items() {}
}
