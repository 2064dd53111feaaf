// Stand-in for Minecraft 1.21.1: no registry here serves it.
package net.minecraft.world.entity.monster;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

public class Creeper extends Mob {
    private boolean powered;

    public Creeper(Level level) { super(level); }

    /** Struck by lightning, a creeper becomes powered. */
    public void thunderHit(ServerLevel level, LightningBolt bolt) { powered = true; }

    @Override public String toString() { return super.toString() + (powered ? " powered" : ""); }
}
