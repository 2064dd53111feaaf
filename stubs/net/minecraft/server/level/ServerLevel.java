// Stand-in for Minecraft 1.21.1: no registry here serves it.
package net.minecraft.server.level;

import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;

/** The server's level: a Level whose registries hold the enchantments that Enchantments names. */
public class ServerLevel extends Level {
    private final RegistryAccess registryAccess = new RegistryAccess();

    public ServerLevel() {
        Enchantments.bootstrap(registryAccess.add(Registries.ENCHANTMENT, new Registry<>()));
    }

    public RegistryAccess registryAccess() { return registryAccess; }
}
