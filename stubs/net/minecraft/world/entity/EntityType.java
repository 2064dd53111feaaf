// Stand-in for Minecraft 1.21.1: no registry here serves it.
package net.minecraft.world.entity;

import java.util.function.Function;

import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Silverfish;
import net.minecraft.world.entity.monster.warden.Warden;
import net.minecraft.world.level.Level;

public final class EntityType<T extends Entity> {
    public static final EntityType<LightningBolt> LIGHTNING_BOLT = new EntityType<>(LightningBolt::new);
    public static final EntityType<Creeper> CREEPER = new EntityType<>(Creeper::new);
    public static final EntityType<Silverfish> SILVERFISH = new EntityType<>(Silverfish::new);
    public static final EntityType<Warden> WARDEN = new EntityType<>(Warden::new);

    private final Function<Level, T> factory;

    private EntityType(Function<Level, T> factory) { this.factory = factory; }

    /**
     * Always builds the entity; the game's create returns null for a type whose feature is
     * disabled.
     */
    public T create(Level level) { return factory.apply(level); }
}
