// Stand-in for Minecraft 1.21.1: no registry here serves it.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    private final Inventory inventory = new Inventory();
    private final FoodData foodData = new FoodData();

    public Player(Level level) { super(level); }

    public Inventory getInventory() { return inventory; }
    public FoodData getFoodData() { return foodData; }

    /**
     * Ignores both flags and drops at the feet; the game throws from eye height.
     */
    public ItemEntity drop(ItemStack stack, boolean dropAround, boolean includeThrowerName) {
        return spawnAtLocation(stack);
    }
}
