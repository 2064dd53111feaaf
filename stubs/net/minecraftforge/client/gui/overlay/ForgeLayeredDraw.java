// Stand-in for Forge 52: no registry here serves it.
package net.minecraftforge.client.gui.overlay;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;

/** The HUD's layers, drawn in the order they were added when a frame is rendered. */
public class ForgeLayeredDraw {
    public interface Layer {
        void render(GuiGraphics graphics, DeltaTracker delta);
    }

    private final Map<ResourceLocation, Layer> layers = new LinkedHashMap<>();

    public ForgeLayeredDraw add(ResourceLocation id, Layer layer) {
        layers.put(id, layer);
        return this;
    }

    public void render(GuiGraphics graphics, DeltaTracker delta) {
        for (Layer layer : layers.values()) layer.render(graphics, delta);
    }
}
