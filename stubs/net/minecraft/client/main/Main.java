// Stand-in for Minecraft 1.21.1, which no registry here serves: the game's start.
package net.minecraft.client.main;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Style;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.client.event.AddGuiOverlayLayersEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.fml.ModLoader;

/**
 * Starts the game: the mods are loaded as Forge loads them, and the HUD gets their layers. Each hit
 * asked on the command line (one by default) is played in a fresh world: the player hits the mob,
 * then the server and the client tick long enough for every follow-up, a frame rendered each tick;
 * what the overlay drew and what changed in the player and the world is printed.
 */
public final class Main {
    public static final ModLoader MODS = new ModLoader();
    static {
        MODS.modBus.post(new AddGuiOverlayLayersEvent(Minecraft.getInstance().gui.layers));
    }
    /** Enough ticks after a hit for every follow-up; the last, a creative grant's end, comes at 200. */
    public static final int FOLLOW_UP_TICKS = 210;

    public final MinecraftServer server = new MinecraftServer();
    public final ServerLevel level = new ServerLevel();
    public final ServerPlayer player = new ServerPlayer(level);
    public final Mob mob = new Mob(level);
    public final List<GuiGraphics> frames = new ArrayList<>();

    /** A fresh world: a floor over the chunk, a survival player on it, hungry and hurt, a mob beside. */
    public Main() {
        for (int x = 0; x < 16; x++) {
            for (int z = 0; z < 16; z++) {
                set(x, 62, z, Blocks.STONE);
                set(x, 63, z, Blocks.DIRT);
            }
        }
        set(0, -64, 0, Blocks.STONE);  // the chunk's lowest and highest blocks
        set(15, 319, 15, Blocks.STONE);
        set(16, 63, 8, Blocks.DIRT);   // the next chunk's
        player.moveTo(8.5, 64, 8.5, 0f, 0f);
        mob.moveTo(10.5, 64, 8.5);
        player.setHealth(12);
        player.getFoodData().setFoodLevel(10);
        player.getFoodData().setSaturation(3);
        player.getInventory().setItem(0, new ItemStack(Items.COBBLESTONE, 32));
        player.getInventory().setItem(4, new ItemStack(Items.COOKED_BEEF, 8));
        player.getInventory().setItem(8, new ItemStack(Items.OAK_LOG, 12));
        player.getInventory().setItem(9, new ItemStack(Items.IRON_INGOT, 5));
        player.getInventory().setItem(20, new ItemStack(Items.DIAMOND, 3));
        player.getInventory().setItem(35, new ItemStack(Items.RAW_IRON, 2));
        server.getPlayerList().getPlayers().add(player);
        Minecraft.getInstance().gameMode = new MultiPlayerGameMode(player);
    }

    private void set(int x, int y, int z, Block block) { level.setBlock(new BlockPos(x, y, z), block.defaultBlockState(), 3); }

    /** The player hits the mob. */
    public void hit() { MODS.forgeBus.post(new LivingDamageEvent(mob, new DamageSource(player))); }

    /** Runs server and client ticks, rendering a frame after each. */
    public void tick(int count) {
        Minecraft mc = Minecraft.getInstance();
        for (int i = 0; i < count; i++) {
            for (TickEvent.Phase phase : TickEvent.Phase.values()) {
                MODS.forgeBus.post(new TickEvent.ServerTickEvent(phase, server));
            }
            mc.gui.tick();
            for (TickEvent.Phase phase : TickEvent.Phase.values()) MODS.forgeBus.post(new TickEvent.ClientTickEvent(phase));
            GuiGraphics frame = new GuiGraphics(427, 240);
            mc.gui.render(frame, DeltaTracker.ZERO);
            frames.add(frame);
        }
    }

    /**
     * Plays one hit and the ticks after it. Returns what the overlay drew, then what changed: what
     * appeared in the level and game-mode changes, by the tick (0: at the hit), then the inventory's
     * slots, effects, food, saturation, health, pitch and blocks.
     */
    public List<String> play(int ticks) {
        ItemStack[] slots = new ItemStack[36];
        for (int i = 0; i < 36; i++) slots[i] = player.getInventory().getItem(i).copy();
        int food = player.getFoodData().getFoodLevel();
        float saturation = player.getFoodData().getSaturationLevel(), health = player.getHealth(), pitch = player.getXRot();
        Map<BlockPos, BlockState> blocks = new HashMap<>(level.getBlocks());
        GameType mode = player.gameMode.getGameModeForPlayer();
        List<String> changes = new ArrayList<>();
        hit();
        for (int t = 0, seen = 0; t <= ticks; t++) {
            if (t > 0) tick(1);
            for (; seen < level.getAllEntities().size(); seen++) changes.add("tick " + t + ": " + level.getAllEntities().get(seen));
            if (player.gameMode.getGameModeForPlayer() != mode) {
                changes.add("tick " + t + ": game mode " + mode + " -> " + (mode = player.gameMode.getGameModeForPlayer()));
            }
        }
        for (int i = 0; i < 36; i++) {
            String now = player.getInventory().getItem(i).toString();
            if (!now.equals(slots[i].toString())) changes.add("slot " + i + ": " + slots[i] + " -> " + now);
        }
        for (MobEffectInstance e : player.getActiveEffectsMap().values()) {
            changes.add("effect " + e.effect() + " amplifier " + e.amplifier() + " for " + e.duration() + " ticks");
        }
        if (food != player.getFoodData().getFoodLevel()) changes.add("food " + food + " -> " + player.getFoodData().getFoodLevel());
        if (saturation != player.getFoodData().getSaturationLevel()) {
            changes.add("saturation " + saturation + " -> " + player.getFoodData().getSaturationLevel());
        }
        if (health != player.getHealth()) changes.add("health " + health + " -> " + player.getHealth());
        if (pitch != player.getXRot()) changes.add("pitch " + pitch + " -> " + player.getXRot());
        Map<String, List<BlockPos>> blockChanges = new TreeMap<>();
        Set<BlockPos> positions = new HashSet<>(blocks.keySet());
        positions.addAll(level.getBlocks().keySet());
        for (BlockPos pos : positions) {
            String change = blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState()) + " -> " + level.getBlockState(pos);
            if (!blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState()).equals(level.getBlockState(pos))) {
                blockChanges.computeIfAbsent(change, k -> new ArrayList<>()).add(pos);
            }
        }
        blockChanges.forEach((change, at) -> changes.add(at.size() == 1 ? "block " + at.get(0) + ": " + change : at.size() + " blocks: " + change));
        changes.add(0, overlay());
        return changes;
    }

    /** The overlay's text, colour and place, and the alpha of its first and last frame. */
    private String overlay() {
        List<GuiGraphics.Drawn> drawn = frames.stream().flatMap(f -> f.drawn.stream()).toList();
        if (drawn.isEmpty()) return "nothing drawn";
        GuiGraphics.Drawn first = drawn.get(0), last = drawn.get(drawn.size() - 1);
        Style style = first.text().getStyle();
        return first.text().getString() + " (" + style.color() + (style.isBold() ? ", bold" : "") + ") drawn at ("
                + first.x() + ", " + first.y() + ") " + drawn.size() + " times, alpha " + (first.argb() >>> 24)
                + " -> " + (last.argb() >>> 24) + "; sound " + player.notifySounds;
    }

    public static void main(String[] args) {
        System.out.println("Loaded mods: " + MODS.mods.stream().map(m -> m.getClass().getName()).toList());
        int hits = args.length > 0 ? Integer.parseInt(args[0]) : 1;
        for (int n = 1; n <= hits; n++) {
            List<String> lines = new Main().play(FOLLOW_UP_TICKS);
            System.out.println("hit " + n + ": " + lines.get(0));
            for (String line : lines.subList(1, lines.size())) System.out.println("    " + line);
        }
    }
}
