// Stand-in for Minecraft 1.21.1: no registry here serves it.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public final Gui gui = new Gui();
    public final Font font = new Font();
    /** The client's side of the player's game mode; null until a player is in a world. */
    public MultiPlayerGameMode gameMode;

    public static Minecraft getInstance() { return INSTANCE; }
}
