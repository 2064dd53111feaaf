// Stand-in for Minecraft 1.21.1: no registry here serves it. The game's start.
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
 * Loads the mods as Forge does and gives the HUD their layers. Each hit asked on the command line
 * (one by default) is played in a fresh world, followed by enough server and client ticks for
 * every follow-up, a frame rendered each; what the overlay drew and what changed is printed.
 */
public final class Main {
    public static final ModLoader MODS = new ModLoader();
    static {
        MODS.modBus.post(new AddGuiOverlayLayersEvent(Minecraft.getInstance().gui.layers));
    }
    /** The last follow-up, a creative grant's end, comes 200 ticks after the hit. */
    public static final int FOLLOW_UP_TICKS = 210;

    public final MinecraftServer server = new MinecraftServer();
    public final ServerLevel level = new ServerLevel();
    public final ServerPlayer player = new ServerPlayer(level);
    public final Mob mob = new Mob(level);
    public final List<GuiGraphics> frames = new ArrayList<>();

    /** A floor over the chunk, a hungry, hurt survival player on it with some stacks, a mob beside. */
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
        player.setHealth(12);
        player.getFoodData().setFoodLevel(10);
        player.getFoodData().setSaturation(3);
        int[] slots = {0, 4, 8, 9, 20, 35};
        ItemStack[] stacks = {new ItemStack(Items.COBBLESTONE, 32), new ItemStack(Items.COOKED_BEEF, 8), new ItemStack(Items.OAK_LOG, 12),
                new ItemStack(Items.IRON_INGOT, 5), new ItemStack(Items.DIAMOND, 3), new ItemStack(Items.RAW_IRON, 2)};
        for (int i = 0; i < slots.length; i++) player.getInventory().setItem(slots[i], stacks[i]);
        mob.moveTo(10.5, 64, 8.5);
        server.getPlayerList().getPlayers().add(player);
        Minecraft.getInstance().gameMode = new MultiPlayerGameMode(player);
    }

    private void set(int x, int y, int z, Block block) { level.setBlock(new BlockPos(x, y, z), block.defaultBlockState(), 3); }

    public void hit() { MODS.forgeBus.post(new LivingDamageEvent(mob, new DamageSource(player))); }

    public void tick(int count) {
        Minecraft mc = Minecraft.getInstance();
        for (int i = 0; i < count; i++) {
            for (TickEvent.Phase phase : TickEvent.Phase.values()) MODS.forgeBus.post(new TickEvent.ServerTickEvent(phase, server));
            mc.gui.tick();
            for (TickEvent.Phase phase : TickEvent.Phase.values()) MODS.forgeBus.post(new TickEvent.ClientTickEvent(phase));
            frames.add(new GuiGraphics(427, 240));
            mc.gui.render(frames.get(frames.size() - 1), DeltaTracker.ZERO);
        }
    }

    /**
     * Plays a hit and the ticks after it. Returns what the overlay drew, then what changed: entities
     * added and game modes, by the tick (0: the hit's), then slots, effects, food, health, pitch, blocks.
     */
    public List<String> play(int ticks) {
        List<String> before = look(), changes = new ArrayList<>();
        Map<BlockPos, BlockState> blocks = new HashMap<>(level.getBlocks());
        GameType mode = player.gameMode.getGameModeForPlayer();
        hit();
        for (int t = 0, seen = 0; t <= ticks; t++) {
            if (t > 0) tick(1);
            for (; seen < level.getAllEntities().size(); seen++) changes.add("tick " + t + ": " + level.getAllEntities().get(seen));
            if (player.gameMode.getGameModeForPlayer() != mode) {
                changes.add("tick " + t + ": game mode " + mode + " -> " + (mode = player.gameMode.getGameModeForPlayer()));
            }
        }
        List<String> after = look();
        for (int i = 0; i < after.size(); i++) {
            String[] was = before.get(i).split("\t"), now = after.get(i).split("\t");
            if (!was[1].equals(now[1])) changes.add(was[0] + " " + was[1] + " -> " + now[1]);
        }
        for (MobEffectInstance e : player.getActiveEffectsMap().values()) {
            changes.add("effect " + e.effect() + " amplifier " + e.amplifier() + " for " + e.duration() + " ticks");
        }
        Map<String, List<BlockPos>> blockChanges = new TreeMap<>();
        Set<BlockPos> positions = new HashSet<>(blocks.keySet());
        positions.addAll(level.getBlocks().keySet());
        for (BlockPos pos : positions) {
            BlockState was = blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState()), now = level.getBlockState(pos);
            if (!was.equals(now)) blockChanges.computeIfAbsent(was + " -> " + now, k -> new ArrayList<>()).add(pos);
        }
        blockChanges.forEach((change, at) -> changes.add(at.size() == 1 ? "block " + at.get(0) + ": " + change : at.size() + " blocks: " + change));
        List<GuiGraphics.Drawn> drawn = frames.stream().flatMap(f -> f.drawn.stream()).toList();
        changes.add(0, drawn.isEmpty() ? "nothing drawn" : drawn.get(0).text().getString() + " (" + drawn.get(0).text().getStyle()
                + ") drawn at (" + drawn.get(0).x() + ", " + drawn.get(0).y() + ") " + drawn.size() + " times, alpha "
                + (drawn.get(0).argb() >>> 24) + " -> " + (drawn.get(drawn.size() - 1).argb() >>> 24) + "; sound " + player.notifySounds);
        return changes;
    }

    /** The player's slots, food, saturation, health and pitch, each as a name, a tab and a value. */
    private List<String> look() {
        List<String> look = new ArrayList<>();
        for (int i = 0; i < 36; i++) look.add("slot " + i + ":\t" + player.getInventory().getItem(i));
        look.add("food\t" + player.getFoodData().getFoodLevel());
        look.add("saturation\t" + player.getFoodData().getSaturationLevel());
        look.add("health\t" + player.getHealth());
        look.add("pitch\t" + player.getXRot());
        return look;
    }

    /**
     * The game's Main.main parses launch options and starts the client; this one prints the loaded
     * mods and plays the asked number of hits.
     */
    public static void main(String[] args) {
        System.out.println("Loaded mods: " + MODS.mods.stream().map(m -> m.getClass().getName()).toList());
        for (int n = 1; n <= (args.length > 0 ? Integer.parseInt(args[0]) : 1); n++) {
            List<String> lines = new Main().play(FOLLOW_UP_TICKS);
            System.out.println("hit " + n + ": " + String.join("\n    ", lines));
        }
    }
}
