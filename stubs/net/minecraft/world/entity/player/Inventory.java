// Stand-in for Minecraft 1.21.1: no registry here serves it.
package net.minecraft.world.entity.player;

import net.minecraft.world.item.ItemStack;

/** 36 slots: 0-8 the hotbar, 9-35 the main inventory. */
public class Inventory {
    private final ItemStack[] items = new ItemStack[36];

    public Inventory() { java.util.Arrays.fill(items, ItemStack.EMPTY); }

    public ItemStack getItem(int slot) { return items[slot]; }
    public void setItem(int slot, ItemStack stack) { items[slot] = stack; }

    /** Stores the stack into the first empty slot, shrinking it by what was stored. */
    public boolean add(ItemStack stack) {
        for (int i = 0; i < items.length; i++) {
            if (items[i].isEmpty()) {
                items[i] = stack.copy();
                stack.setCount(0);
                return true;
            }
        }
        return false;
    }
}
