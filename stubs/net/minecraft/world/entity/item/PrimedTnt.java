// Stand-in for Minecraft 1.21.1: no registry here serves it.
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

/** A lit TNT; its fuse is set and kept, and it never explodes here. */
public class PrimedTnt extends Entity {
    private int fuse = 80;

    /**
     * The owner is ignored here, unlike Minecraft.
     */
    public PrimedTnt(Level level, double x, double y, double z, LivingEntity owner) {
        super(level);
        moveTo(x, y, z);
    }

    public void setFuse(int fuse) { this.fuse = fuse; }

    @Override public String toString() { return super.toString() + " fuse " + fuse; }
}
