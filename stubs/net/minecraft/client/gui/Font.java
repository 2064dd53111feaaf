// Stand-in for Minecraft 1.21.1: no registry here serves it.
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

/** A font of 6-pixel-wide glyphs. */
public class Font {
    /**
     * Each character is 6 pixels wide here, while the game measures each glyph's own width.
     */
    public int width(Component text) { return 6 * text.getString().length(); }
}
