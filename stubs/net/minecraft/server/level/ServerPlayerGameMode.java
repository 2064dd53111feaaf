// Stand-in for Minecraft 1.21.1: no registry here serves it.
package net.minecraft.server.level;

import net.minecraft.world.level.GameType;

public class ServerPlayerGameMode {
    private GameType mode = GameType.SURVIVAL;

    public GameType getGameModeForPlayer() { return mode; }

    /**
     * Minecraft returns false for an unchanged mode; this returns nothing.
     */
    public void changeGameModeForPlayer(GameType mode) { this.mode = mode; }
}
