// Stand-in for Minecraft 1.21.1: no registry here serves it.
package net.minecraft.client.gui;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.gui.overlay.ForgeLayeredDraw;

/** The HUD: vanilla's action-bar message is its first layer; mods add theirs after it. */
public class Gui {
    private Component overlayMessageString;
    private int overlayMessageTime;
    public final ForgeLayeredDraw layers = new ForgeLayeredDraw();

    public Gui() { layers.add(ResourceLocation.withDefaultNamespace("overlay_message"), this::renderOverlayMessage); }

    public void setOverlayMessage(Component message, boolean animateColor) {
        overlayMessageString = message;
        overlayMessageTime = 60;
    }

    /** Each client tick the action-bar message counts down. */
    public void tick() { if (overlayMessageTime > 0) overlayMessageTime--; }

    public void render(GuiGraphics graphics, DeltaTracker delta) { layers.render(graphics, delta); }

    private void renderOverlayMessage(GuiGraphics graphics, DeltaTracker delta) {
        if (overlayMessageTime <= 0) return;
        Font font = Minecraft.getInstance().font;
        int x = (graphics.guiWidth() - font.width(overlayMessageString)) / 2;
        // Always opaque here, while the game fades the message out over its last ticks.
        graphics.drawString(font, overlayMessageString, x, graphics.guiHeight() - 68, 0xFFFFFFFF);
    }
}
