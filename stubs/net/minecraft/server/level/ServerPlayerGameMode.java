// Stand-in for Minecraft 1.21.1, which no registry here serves.
package net.minecraft.server.level;

import net.minecraft.world.level.GameType;

public class ServerPlayerGameMode {
    private GameType mode = GameType.SURVIVAL;

    public GameType getGameModeForPlayer() { return mode; }

    public void changeGameModeForPlayer(GameType mode) { this.mode = mode; }
}
