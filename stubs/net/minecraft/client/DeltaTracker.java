// Stand-in for Minecraft 1.21.1: no registry here serves it.
package net.minecraft.client;

/** The part of a tick that has passed when a frame is drawn; the mod reads nothing of it. */
public interface DeltaTracker {
    DeltaTracker ZERO = new DeltaTracker() {};
}
