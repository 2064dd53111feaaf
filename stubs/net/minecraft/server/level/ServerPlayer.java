// Stand-in for Minecraft 1.21.1: no registry here serves it.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;

public class ServerPlayer extends Player {
    public final ServerPlayerGameMode gameMode = new ServerPlayerGameMode();
    public ServerGamePacketListenerImpl connection = new ServerGamePacketListenerImpl(this);
    public final List<SoundEvent> notifySounds = new ArrayList<>();

    public ServerPlayer(ServerLevel level) { super(level); }

    public void setGameMode(GameType mode) { gameMode.changeGameModeForPlayer(mode); }

    /** As in the integrated game, an action-bar message lands in the client's Gui. */
    public void displayClientMessage(Component message, boolean actionBar) {
        if (actionBar) Minecraft.getInstance().gui.setOverlayMessage(message, false);
    }

    /**
     * Only records the sound, ignoring source, volume and pitch; the game sends it to this
     * player's client.
     */
    public void playNotifySound(SoundEvent sound, SoundSource source, float volume, float pitch) {
        notifySounds.add(sound);
    }
}
