package com.drabefen.luckyhits.client;

import java.lang.reflect.Field;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.AddGuiOverlayLayersEvent;
import net.minecraftforge.client.gui.overlay.ForgeLayeredDraw;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import com.drabefen.luckyhits.LuckyHits;

/**
 * Client-side: hosts a custom layer inside Forge's overlay stack and renders
 * the overlay (action bar) message with a fade-out.
 *
 *  1) Register our own layer via AddGuiOverlayLayersEvent.
 *  2) Capture text by reading vanilla's private overlayMessageString on every
 *     client tick, then reset overlayMessageTime to 0 so vanilla's own
 *     overlay message stays hidden and our replacement is the only thing rendered.
 */
public final class ClientRenderer {

    private ClientRenderer() {}

    // No fade-in: the text appears at full alpha, stays, then fades out.
    private static final int FADE_IN = 0;
    private static final int STAY = 10;
    private static final int FADE_OUT = 10;
    private static final int TOTAL = FADE_IN + STAY + FADE_OUT;

    private static Component capturedText = null;
    /**
     * Starts far in the past so nothing draws before the first capture.
     */
    private static int fadeStartTick = -9999;
    private static int clientTick = 0;
    private static int lastSeenOverlayTime = 0;

    private static final Field OVERLAY_TIME;
    private static final Field OVERLAY_STRING;

    static {
        // If either name lookup fails, the fields stay null and the tick handler does nothing, so
        // vanilla shows its own message.
        Field t = null, s = null;
        try {
            t = Gui.class.getDeclaredField("overlayMessageTime");
            t.setAccessible(true);
            s = Gui.class.getDeclaredField("overlayMessageString");
            s.setAccessible(true);
        } catch (NoSuchFieldException ignored) {}
        OVERLAY_TIME = t;
        OVERLAY_STRING = s;
    }

    @Mod.EventBusSubscriber(modid = LuckyHits.MODID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static final class ModBus {
        @SubscribeEvent
        public static void onAddLayers(AddGuiOverlayLayersEvent event) {
            ForgeLayeredDraw stack = event.getLayeredDraw();
            ResourceLocation id = ResourceLocation.fromNamespaceAndPath(LuckyHits.MODID, "tier_overlay");
            stack.add(id, ClientRenderer::renderLayer);
        }
    }

    @Mod.EventBusSubscriber(modid = LuckyHits.MODID, bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
    public static final class ForgeBus {
        @SubscribeEvent
        public static void onClientTick(TickEvent.ClientTickEvent event) {
            // Counts once per tick, only in the END phase, so the fade timing advances one step
            // per tick.
            if (event.phase != TickEvent.Phase.END) return;
            clientTick++;

            Minecraft mc = Minecraft.getInstance();
            if (mc.gui == null || OVERLAY_TIME == null || OVERLAY_STRING == null) return;

            int t;
            Component msg;
            try {
                t = OVERLAY_TIME.getInt(mc.gui);
                msg = (Component) OVERLAY_STRING.get(mc.gui);
            } catch (IllegalAccessException e) {
                return;
            }

            // Capture fresh text when the overlay timer rises, i.e. a new message was set.
            if (t > lastSeenOverlayTime) {
                capturedText = msg;
                fadeStartTick = clientTick;
            }

            // Kill vanilla's own rendering of the overlay so it can't double-draw.
            if (capturedText != null) {
                // Runs every tick while a message is held, not only on capture, so each new
                // vanilla message is cleared before it shows.
                try { OVERLAY_TIME.setInt(mc.gui, 0); } catch (IllegalAccessException ignored) {}
                // Keeping the baseline at 0 pairs with zeroing the timer: a message that arrives
                // before the next tick is still seen as new.
                lastSeenOverlayTime = 0;
            } else {
                lastSeenOverlayTime = t;
            }
        }
    }

    private static void renderLayer(GuiGraphics graphics, DeltaTracker delta) {
        if (capturedText == null) return;

        int elapsed = clientTick - fadeStartTick;
        // The window runs from capture to TOTAL ticks later (20 here); negative elapsed is
        // skipped, which also covers the initial fadeStartTick of -9999.
        if (elapsed < 0 || elapsed > TOTAL) return;

        float alpha;
        // With FADE_IN at 0 this branch never runs, so the division by FADE_IN is never reached.
        if (elapsed < FADE_IN) {
            alpha = (float) elapsed / FADE_IN;
        } else if (elapsed < FADE_IN + STAY) {
            alpha = 1.0f;
        } else {
            // Linear fade over FADE_OUT ticks: elapsed 15 gives 1 - 5/10 = 0.5, and elapsed 20
            // gives 0, which the check below skips.
            alpha = 1.0f - (float) (elapsed - FADE_IN - STAY) / FADE_OUT;
        }

        int alphaInt = Math.max(0, Math.min(255, (int) (alpha * 255)));
        if (alphaInt <= 0) return;
        // The alpha goes in the top byte over opaque white; for example alpha 0.5 gives 127, which
        // is 0x7FFFFFFF.
        int argb = (alphaInt << 24) | 0xFFFFFF;

        Minecraft mc = Minecraft.getInstance();
        Font font = mc.font;
        int sw = graphics.guiWidth();
        int sh = graphics.guiHeight();
        int x = (sw - font.width(capturedText)) / 2;
        // Drawn 68 pixels above the bottom; moved up a further 14 pixels when
        // the game mode can hurt the player.
        boolean bar = mc.gameMode != null && mc.gameMode.canHurtPlayer();
        int y = sh - 68 - (bar ? 14 : 0);
        graphics.drawString(font, capturedText, x, y, argb);
    }
}
