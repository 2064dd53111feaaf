// Stand-in for Minecraft 1.21.1: no registry here serves it.
package net.minecraft.world.item.enchantment;

import java.util.List;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public final class Enchantments {
    public static final ResourceKey<Enchantment> PROTECTION = key("protection");
    public static final ResourceKey<Enchantment> WIND_BURST = key("wind_burst");
    public static final ResourceKey<Enchantment> DENSITY = key("density");
    public static final ResourceKey<Enchantment> SHARPNESS = key("sharpness");
    public static final ResourceKey<Enchantment> FORTUNE = key("fortune");
    public static final ResourceKey<Enchantment> EFFICIENCY = key("efficiency");

    private Enchantments() {}

    /** Fills a level's enchantment registry with the enchantments named here. */
    public static void bootstrap(Registry<Enchantment> registry) {
        for (ResourceKey<Enchantment> key : List.of(PROTECTION, WIND_BURST, DENSITY, SHARPNESS, FORTUNE, EFFICIENCY)) {
            // Registers an enchantment holding just its name, with none of the game's max level,
            // cost or effects.
            registry.register(key, new Enchantment(key.location().path()));
        }
    }

    private static ResourceKey<Enchantment> key(String name) {
        return new ResourceKey<>(ResourceLocation.withDefaultNamespace(name));
    }
}
