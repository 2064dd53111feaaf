// Stand-in for Minecraft 1.21.1: no registry here serves it.
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity {
    private final ItemStack item;

    /**
     * No random initial motion here, unlike the game.
     */
    public ItemEntity(Level level, double x, double y, double z, ItemStack item) {
        super(level);
        moveTo(x, y, z);
        this.item = item;
    }

    @Override public String toString() { return super.toString() + " of " + item; }
}
