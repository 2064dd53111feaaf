// Stand-in for Minecraft 1.21.1: no registry here serves it.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;

/** One frame of the HUD; it keeps what was drawn on it. */
public class GuiGraphics {
    public record Drawn(Component text, int x, int y, int argb) {}

    private final int width, height;
    public final List<Drawn> drawn = new ArrayList<>();

    public GuiGraphics(int width, int height) { this.width = width; this.height = height; }

    public int guiWidth() { return width; }
    public int guiHeight() { return height; }

    /**
     * Records the call instead of drawing it.
     */
    public int drawString(Font font, Component text, int x, int y, int argb) {
        drawn.add(new Drawn(text, x, y, argb));
        return x + font.width(text);
    }
}
