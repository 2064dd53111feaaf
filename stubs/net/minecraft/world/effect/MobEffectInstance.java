// Stand-in for Minecraft 1.21.1: no registry here serves it.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;

/** An effect for a duration in ticks (-1: forever) at an amplifier (0: level I). */
public record MobEffectInstance(Holder<MobEffect> effect, int duration, int amplifier) {}
