// Stand-in for Minecraft 1.21.1: no registry here serves it.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public class Mob extends LivingEntity {
    public Mob(Level level) { super(level); }
}
