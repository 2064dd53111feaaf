// Stand-in for Minecraft 1.21.1: no registry here serves it.
package net.minecraft.client.multiplayer;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.GameType;

/** The client's view of the player's game mode, following the player's own. */
public class MultiPlayerGameMode {
    private final ServerPlayer player;

    public MultiPlayerGameMode(ServerPlayer player) { this.player = player; }

    public boolean canHurtPlayer() {
        // Reads the server player's mode, while the game's keeps a client copy that the server
        // sends.
        GameType mode = player.gameMode.getGameModeForPlayer();
        return mode == GameType.SURVIVAL || mode == GameType.ADVENTURE;
    }
}
