// Stand-in for Minecraft 1.21.1: no registry here serves it.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public class LightningBolt extends Entity {
    private boolean visualOnly;

    public LightningBolt(Level level) { super(level); }

    /**
     * Only shown in toString; in the game it stops fire and damage.
     */
    public void setVisualOnly(boolean visualOnly) { this.visualOnly = visualOnly; }

    @Override public String toString() { return super.toString() + (visualOnly ? " visual-only" : ""); }
}
