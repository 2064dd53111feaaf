// Stand-in for Minecraft 1.21.1: no registry here serves it.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

/** A hit's source; for a projectile, the responsible entity is its shooter. */
public class DamageSource {
    private final Entity entity;

    public DamageSource(Entity responsible) { entity = responsible; }

    public Entity getEntity() { return entity; }
}
