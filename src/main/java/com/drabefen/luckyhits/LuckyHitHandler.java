package com.drabefen.luckyhits;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextColor;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Handles the "every player hit has a chance to roll a reward or a
 * punishment" mechanic.  Subscribes to every {@link LivingDamageEvent} on the
 * Forge bus, filters to player-vs-non-player damage, then rolls weighted odds
 * for which effect to apply.
 *
 * The roll has SIX tiers, split evenly between good and bad outcomes.
 *
 *   POSITIVE  ~50% combined
 *     INSANE LUCK    ~ 5%
 *     REALLY GOOD    ~15%
 *     GOOD           ~30%
 *   NEGATIVE  ~50% combined
 *     BAD            ~30%
 *     REALLY BAD     ~15%
 *     HORRIBLE       ~ 5%
 *
 * Some effects internally schedule follow-up work a few ticks later (e.g.
 * "16 TNTs in a cascade", "lightning twice"); those go through the small
 * tick-scheduler below.
 */
@Mod.EventBusSubscriber(modid = LuckyHits.MODID, bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class LuckyHitHandler {

    /** Source of randomness for the weighted roll and the various sub-rolls. */
    private static final Random RNG = new Random();

    // ---- weighted-roll thresholds --------------------------------------
    // Each tier's share of the [0,1) range.  Listed in the order we test them
    // inside onLivingDamage; the cumulative boundary at the start of each
    // entry is the threshold for that outcome.
    private static final float HORRIBLE   = 0.05f;
    /**
     * Thresholds are consumed cumulatively in onLivingDamage, so only their running sum matters:
     * 0.05, 0.20, 0.50, 0.80, 0.95. Whatever stays above the last boundary goes to insaneLuck, so
     * these five values must sum to less than 1 or that tier disappears.
     */
    private static final float REALLY_BAD = 0.15f;
    private static final float BAD        = 0.30f;
    private static final float GOOD       = 0.30f;
    private static final float REALLY_GOOD = 0.15f;
    // INSANE LUCK = whatever's left (5%).

    // ---- pools used by multiple effects --------------------------------
    private static final List<Holder<MobEffect>> POSITIVE_EFFECTS = List.of(
            MobEffects.MOVEMENT_SPEED,
            MobEffects.DAMAGE_BOOST,
            MobEffects.DAMAGE_RESISTANCE,
            MobEffects.REGENERATION,
            MobEffects.JUMP,
            MobEffects.DIG_SPEED,
            MobEffects.ABSORPTION,
            MobEffects.HEALTH_BOOST);

    private static final List<Holder<MobEffect>> NEGATIVE_EFFECTS = List.of(
            MobEffects.MOVEMENT_SLOWDOWN,
            MobEffects.WEAKNESS,
            MobEffects.DIG_SLOWDOWN,
            MobEffects.CONFUSION,
            MobEffects.HUNGER,
            MobEffects.POISON,
            MobEffects.BLINDNESS);

    // ---- delayed-action scheduler ---------------------------------------
    // Lightning double-hits and 16-TNT cascades need to land at specific
    // tick offsets after the original damage event.  These records queue
    // those follow-up actions; onServerTick walks and fires them when due.
    private record Scheduled(long tick, Runnable action) {}
    /**
     * A pending return to the game mode the player had before a timed creative grant, due at the
     * given tick.
     */
    private record CreativeRevert(UUID player, long tick, GameType original) {}

    /**
     * Both queues are copy-on-write so an action firing inside onServerTick can call schedule
     * without a concurrent-modification failure; the new entry is just seen on a later tick.
     */
    private static final List<Scheduled> PENDING = new CopyOnWriteArrayList<>();
    private static final List<CreativeRevert> CREATIVE_REVERTS = new CopyOnWriteArrayList<>();
    /**
     * Counts END-phase server ticks, not world time, so scheduled delays measure real server ticks
     * and restart from zero after each server start.
     */
    private static long currentTick = 0;

    // ---- main hook ------------------------------------------------------

    @SubscribeEvent
    public static void onLivingDamage(LivingDamageEvent event) {
        LivingEntity victim = event.getEntity();
        // Returning here means player-on-player hits never roll anything, whoever the attacker is.
        if (victim instanceof Player) return; // mechanic only fires on non-player targets

        DamageSource src = event.getSource();
        Entity attacker = src.getEntity();
        // src.getEntity() is the responsible entity, not the direct one, so this also matches a
        // projectile shot by a player.
        if (!(attacker instanceof Player player)) return;
        // All effects spawn entities, set blocks or change game modes, which only take hold on the
        // server side.
        if (!(player.level() instanceof ServerLevel level)) return;

        // Single uniform roll against summed thresholds.
        float roll = RNG.nextFloat();
        // Running upper boundary of the current tier. Example: a roll of 0.62 fails the checks at
        // 0.05, 0.20 and 0.50 and lands in good because 0.62 < 0.80.
        float c = 0f;

        c += HORRIBLE;
        if (roll < c) { horrible(level, player); return; }
        c += REALLY_BAD;
        if (roll < c) { reallyBad(level, player, victim); return; }
        c += BAD;
        if (roll < c) { bad(level, player); return; }
        c += GOOD;
        if (roll < c) { good(level, player, victim); return; }
        c += REALLY_GOOD;
        if (roll < c) { reallyGood(level, player, victim); return; }
        insaneLuck(level, player, victim);
    }

    /**
     * END-phase server tick — pops any follow-up actions whose scheduled tick
     * has arrived, and reverts any temporary creative-mode grants that have
     * expired.
     */
    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        // Incremented before the checks, so schedule(0, ...) fires at the end of the next server
        // tick, not the current one.
        currentTick++;

        PENDING.removeIf(s -> {
            if (s.tick <= currentTick) {
                // The entry is removed even if its action throws, so a failing action is never
                // retried.
                try { s.action.run(); } catch (Exception ignored) { /* one bad action must not break the tick */ }
                return true;
            }
            return false;
        });

        CREATIVE_REVERTS.removeIf(cr -> {
            if (cr.tick <= currentTick) {
                // A player who has gone offline returns null; the revert is then kept and done on
                // the first tick after they rejoin.
                ServerPlayer sp = event.getServer().getPlayerList().getPlayer(cr.player);
                if (sp != null) sp.setGameMode(cr.original);
                return sp != null;
            }
            return false;
        });
    }

    /**
     * delayTicks is relative to currentTick; a delay of 0 or less fires on the next END tick.
     */
    private static void schedule(int delayTicks, Runnable action) {
        PENDING.add(new Scheduled(currentTick + delayTicks, action));
    }

    // =====================================================================
    //  POSITIVE TIER 3 — INSANE LUCK   (~5%)
    // =====================================================================
    private static void insaneLuck(ServerLevel level, Player player, LivingEntity victim) {
        announceTier(player, "INSANE LUCK", 0x80FF00, SoundEvents.UI_TOAST_CHALLENGE_COMPLETE);
        switch (RNG.nextInt(8)) {
            case 0 -> {
                // full Netherite Protection IV set
                giveOrDrop(player, victim, enchanted(level, new ItemStack(Items.NETHERITE_HELMET),     Enchantments.PROTECTION, 4));
                giveOrDrop(player, victim, enchanted(level, new ItemStack(Items.NETHERITE_CHESTPLATE), Enchantments.PROTECTION, 4));
                giveOrDrop(player, victim, enchanted(level, new ItemStack(Items.NETHERITE_LEGGINGS),   Enchantments.PROTECTION, 4));
                giveOrDrop(player, victim, enchanted(level, new ItemStack(Items.NETHERITE_BOOTS),      Enchantments.PROTECTION, 4));
            }
            case 1 -> giveOrDrop(player, victim, randomTool(level, true));
            case 2 -> {
                // permanent-duration (-1 = forever) level 5 (amp index 4) positive effect
                Holder<MobEffect> fx = POSITIVE_EFFECTS.get(RNG.nextInt(POSITIVE_EFFECTS.size()));
                // Duration -1 means infinite; amplifier 4 shows as level V.
                player.addEffect(new MobEffectInstance(fx, -1, 4));
            }
            // Ten to twenty blocks, since nextInt(11) returns 0 to 10.
            case 3 -> giveOrDrop(player, victim, new ItemStack(Items.DIAMOND_BLOCK, 10 + RNG.nextInt(11)));
            // Three to seven ingots.
            case 4 -> giveOrDrop(player, victim, new ItemStack(Items.NETHERITE_INGOT, 3 + RNG.nextInt(5)));
            case 5 -> {
                if (player instanceof ServerPlayer sp) {
                    // Players who are already in creative are skipped, so no revert is queued that
                    // would move them out of creative.
                    if (sp.gameMode.getGameModeForPlayer() != GameType.CREATIVE) {
                        GameType orig = sp.gameMode.getGameModeForPlayer();
                        sp.setGameMode(GameType.CREATIVE);
                        // 200 ticks comes to about ten seconds at the normal 20 ticks per second.
                        CREATIVE_REVERTS.add(new CreativeRevert(sp.getUUID(), currentTick + 200, orig));
                    }
                }
            }
            case 6 -> {
                ItemStack mace = new ItemStack(Items.MACE);
                enchant(level, mace, Enchantments.WIND_BURST, 3);
                enchant(level, mace, Enchantments.DENSITY,    5);
                giveOrDrop(player, victim, mace);
            }
            // Five to ten apples.
            case 7 -> giveOrDrop(player, victim, new ItemStack(Items.ENCHANTED_GOLDEN_APPLE, 5 + RNG.nextInt(6)));
        }
    }

    // =====================================================================
    //  POSITIVE TIER 2 — REALLY GOOD   (~15%)
    // =====================================================================
    private static void reallyGood(ServerLevel level, Player player, LivingEntity victim) {
        announceTier(player, "REALLY GOOD", 0x50C050, SoundEvents.PLAYER_LEVELUP);
        switch (RNG.nextInt(6)) {
            case 0 -> giveOrDrop(player, victim, randomDiamondArmorPiece(level));
            case 1 -> giveOrDrop(player, victim, randomTool(level, false));
            case 2 -> {
                // 2-minute level 5 positive effect
                Holder<MobEffect> fx = POSITIVE_EFFECTS.get(RNG.nextInt(POSITIVE_EFFECTS.size()));
                // 20 * 120 = 2400 ticks, which is two minutes.
                player.addEffect(new MobEffectInstance(fx, 20 * 120, 4));
            }
            // 16 to 32 diamonds.
            case 3 -> giveOrDrop(player, victim, new ItemStack(Items.DIAMOND, 16 + RNG.nextInt(17)));
            case 4 -> giveOrDrop(player, victim, new ItemStack(Items.NETHERITE_SCRAP, 1 + RNG.nextInt(2)));
            case 5 -> {
                player.getFoodData().setFoodLevel(20);
                player.getFoodData().setSaturation(20.0f);
            }
        }
    }

    // =====================================================================
    //  POSITIVE TIER 1 — GOOD   (~30%)
    // =====================================================================
    private static void good(ServerLevel level, Player player, LivingEntity victim) {
        announceTier(player, "GOOD", 0x008000, SoundEvents.PLAYER_LEVELUP);
        switch (RNG.nextInt(8)) {
            case 0 -> {
                Holder<MobEffect> fx = POSITIVE_EFFECTS.get(RNG.nextInt(POSITIVE_EFFECTS.size()));
                // Amplifier 0 is level I; 1200 ticks is one minute.
                player.addEffect(new MobEffectInstance(fx, 20 * 60, 0));   // level 1, 1 min
            }
            case 1 -> giveOrDrop(player, victim, new ItemStack(Items.IRON_INGOT, 1 + RNG.nextInt(3)));
            case 2 -> player.setHealth(player.getMaxHealth());
            case 3 -> giveOrDrop(player, victim, new ItemStack(Items.COOKED_BEEF, 4));
            case 4 -> giveOrDrop(player, victim, new ItemStack(Items.OAK_LOG, 1 + RNG.nextInt(4)));
            case 5 -> giveOrDrop(player, victim, new ItemStack(Items.COBBLESTONE, 4 + RNG.nextInt(7)));
            case 6 -> giveOrDrop(player, victim, new ItemStack(Items.RAW_IRON, 2 + RNG.nextInt(4)));
            case 7 -> {
                // Clamped at 20, the game's maximum food level.
                player.getFoodData().setFoodLevel(Math.min(20, player.getFoodData().getFoodLevel() + 1));
                player.getFoodData().setSaturation(Math.min(20.0f, player.getFoodData().getSaturationLevel() + 1.0f));
            }
        }
    }

    // =====================================================================
    //  NEGATIVE TIER 1 — BAD   (~30%)
    // =====================================================================
    private static void bad(ServerLevel level, Player player) {
        announceTier(player, "BAD", 0x800000, SoundEvents.VILLAGER_NO);
        switch (RNG.nextInt(6)) {
            case 0 -> {
                Holder<MobEffect> fx = NEGATIVE_EFFECTS.get(RNG.nextInt(NEGATIVE_EFFECTS.size()));
                player.addEffect(new MobEffectInstance(fx, 20 * 60, 0));
            }
            case 1 -> {
                // Clamped at 0 so neither value goes negative.
                player.getFoodData().setFoodLevel(Math.max(0, player.getFoodData().getFoodLevel() - 1));
                player.getFoodData().setSaturation(Math.max(0.0f, player.getFoodData().getSaturationLevel() - 1.0f));
            }
            case 2 -> {
                // Web the player's current cell.
                level.setBlock(player.blockPosition(), Blocks.COBWEB.defaultBlockState(), 3);
            }
            case 3 -> {
                level.setBlock(player.blockPosition(), Blocks.FIRE.defaultBlockState(), 3);
            }
            // Slots 0 to 8 make up the hotbar and slots 9 to 35 the main inventory; armour and
            // offhand slots are never touched.
            case 4 -> shuffleSlots(player, 0, 8);   // hotbar only
            case 5 -> shuffleSlots(player, 9, 35);  // main inv only (preserves hotbar)
        }
    }

    // =====================================================================
    //  NEGATIVE TIER 2 — REALLY BAD   (~15%)
    // =====================================================================
    private static void reallyBad(ServerLevel level, Player player, LivingEntity victim) {
        announceTier(player, "REALLY BAD", 0xE03030, SoundEvents.VILLAGER_NO);
        switch (RNG.nextInt(5)) {
            case 0 -> spawnChargedCreeperAt(level, player.getX(), player.getY(), player.getZ());
            case 1 -> {
                // one fast-burning (20-tick) TNT on the player
                spawnTntAt(level, player, player.getX(), player.getY(), player.getZ(), 20);
            }
            case 2 -> {
                strikeLightning(level, player.getX(), player.getY(), player.getZ());
                // The lambda reads the player's position when it fires, so the second bolt follows
                // a player who has moved in the meantime.
                schedule(10, () -> strikeLightning(level, player.getX(), player.getY(), player.getZ()));
            }
            case 3 -> {
                // 5 silverfish at the victim's position
                for (int i = 0; i < 5; i++) {
                    // Spawned at the victim rather than the player, so the silverfish appear where
                    // the hit landed.
                    spawnMobAt(level, EntityType.SILVERFISH, victim.getX(), victim.getY(), victim.getZ());
                }
            }
            case 4 -> {
                player.getFoodData().setFoodLevel(0);
                player.getFoodData().setSaturation(0.0f);
            }
        }
    }

    // =====================================================================
    //  NEGATIVE TIER 3 — HORRIBLE   (~5%)
    // =====================================================================
    private static void horrible(ServerLevel level, Player player) {
        announceTier(player, "HORRIBLE", 0xFF0000, SoundEvents.END_PORTAL_SPAWN);
        switch (RNG.nextInt(6)) {
            // Thirty charged creepers on a ring 5 blocks out, all at the player's Y level.
            case 0 -> spawnChargedCreeperRing(level, player, 30, 5.0);
            case 1 -> spawnWardenRing(level, player, 10, 4.0);
            case 2 -> {
                // 16 TNTs spaced 5 ticks apart
                for (int i = 0; i < 16; i++) {
                    // Delays run 0, 5, ..., 75 ticks, and each 20-tick fuse means blasts from tick
                    // 20 to tick 95. Each TNT is placed at the player's position when it spawns.
                    schedule(i * 5, () -> spawnTntAt(level, player, player.getX(), player.getY(), player.getZ(), 20));
                }
            }
            case 3 -> {
                // Levitation level 255 = amplifier 254; 1 second duration
                player.addEffect(new MobEffectInstance(MobEffects.LEVITATION, 20, 254));
            }
            case 4 -> lavaAndDropHotbar(level, player);
            case 5 -> destroyChunk(level, player.blockPosition());
        }
    }

    // =====================================================================
    //  Helpers
    // =====================================================================

    private static ItemStack enchanted(ServerLevel level, ItemStack stack, ResourceKey<Enchantment> key, int lvl) {
        enchant(level, stack, key, lvl);
        return stack;
    }

    private static ItemStack randomDiamondArmorPiece(ServerLevel level) {
        ItemStack s = switch (RNG.nextInt(4)) {
            case 0 -> new ItemStack(Items.DIAMOND_HELMET);
            case 1 -> new ItemStack(Items.DIAMOND_CHESTPLATE);
            case 2 -> new ItemStack(Items.DIAMOND_LEGGINGS);
            default -> new ItemStack(Items.DIAMOND_BOOTS);
        };
        enchant(level, s, Enchantments.PROTECTION, 4);
        return s;
    }

    private static ItemStack randomTool(ServerLevel level, boolean netherite) {
        int i = RNG.nextInt(5);
        // The index drawn here also picks the enchantment below, so the order of the tool cases
        // and the enchantment cases must stay matched.
        ItemStack s = switch (i) {
            case 0 -> new ItemStack(netherite ? Items.NETHERITE_SWORD   : Items.DIAMOND_SWORD);
            case 1 -> new ItemStack(netherite ? Items.NETHERITE_PICKAXE : Items.DIAMOND_PICKAXE);
            case 2 -> new ItemStack(netherite ? Items.NETHERITE_AXE     : Items.DIAMOND_AXE);
            case 3 -> new ItemStack(netherite ? Items.NETHERITE_SHOVEL  : Items.DIAMOND_SHOVEL);
            default -> new ItemStack(netherite ? Items.NETHERITE_HOE    : Items.DIAMOND_HOE);
        };
        switch (i) {
            // Swords and axes get Sharpness, pickaxes get Fortune, and shovels and hoes get
            // Efficiency.
            case 0, 2 -> enchant(level, s, Enchantments.SHARPNESS, 5);
            case 1    -> enchant(level, s, Enchantments.FORTUNE,   3);
            default   -> enchant(level, s, Enchantments.EFFICIENCY, 5);
        }
        return s;
    }

    private static void spawnChargedCreeperAt(ServerLevel level, double x, double y, double z) {
        Creeper c = spawnMobAt(level, EntityType.CREEPER, x, y, z);
        if (c == null) return;
        // Charge the creeper with a visual-only lightning bolt.
        LightningBolt bolt = EntityType.LIGHTNING_BOLT.create(level);
        if (bolt != null) {
            bolt.setVisualOnly(true);
            bolt.moveTo(x, y, z);
            c.thunderHit(level, bolt);
        }
    }

    private static void spawnChargedCreeperRing(ServerLevel level, Player player, int count, double radius) {
        for (int i = 0; i < count; i++) {
            // Spaces the count points evenly around the circle; for 10 wardens that comes to 36
            // degrees apart.
            double angle = 2 * Math.PI * i / count;
            double x = player.getX() + Math.cos(angle) * radius;
            double z = player.getZ() + Math.sin(angle) * radius;
            spawnChargedCreeperAt(level, x, player.getY(), z);
        }
    }

    private static void spawnWardenRing(ServerLevel level, Player player, int count, double radius) {
        for (int i = 0; i < count; i++) {
            double angle = 2 * Math.PI * i / count;
            double x = player.getX() + Math.cos(angle) * radius;
            double z = player.getZ() + Math.sin(angle) * radius;
            spawnMobAt(level, EntityType.WARDEN, x, player.getY(), z);
        }
    }

    /** Spawn a PrimedTnt with a configurable fuse (in ticks). */
    private static void spawnTntAt(ServerLevel level, Player owner, double x, double y, double z, int fuseTicks) {
        // Not owned: an owned TNT's blast counts as the owner's hit on each mob, which would roll again.
        PrimedTnt tnt = new PrimedTnt(level, x, y, z, null);
        tnt.setFuse(fuseTicks);
        level.addFreshEntity(tnt);
    }

    private static void strikeLightning(ServerLevel level, double x, double y, double z) {
        LightningBolt bolt = EntityType.LIGHTNING_BOLT.create(level);
        if (bolt != null) {
            bolt.moveTo(x, y, z);
            level.addFreshEntity(bolt);
        }
    }

    /**
     * Creates a mob, places it at the given position with a random yaw, and
     * tries to add it to the level.  Returns null if creation or spawn fails.
     */
    private static <T extends Mob> T spawnMobAt(ServerLevel level, EntityType<T> type, double x, double y, double z) {
        T mob = type.create(level);
        if (mob == null) return null;
        mob.moveTo(x, y, z, RNG.nextFloat() * 360f, 0f);
        // When the level rejects the entity, null is returned, so callers skip any further setup.
        if (!level.addFreshEntity(mob)) return null;
        return mob;
    }

    private static void lavaAndDropHotbar(ServerLevel level, Player player) {
        level.setBlock(player.blockPosition(), Blocks.LAVA.defaultBlockState(), 3);
        // Snap pitch to 90 (looking straight down) so they actually see the lava.
        if (player instanceof ServerPlayer sp) {
            // Re-teleports the player to their own spot with only the pitch changed, forcing the
            // client to look straight down.
            sp.connection.teleport(sp.getX(), sp.getY(), sp.getZ(), sp.getYRot(), 90.0f);
        }
        Inventory inv = player.getInventory();
        for (int i = 0; i < 9; i++) {
            ItemStack s = inv.getItem(i);
            if (!s.isEmpty()) {
                // A copy is dropped before the slot is emptied, so the item lives on only as a
                // thrown entity.
                player.drop(s.copy(), true, false);
                inv.setItem(i, ItemStack.EMPTY);
            }
        }
    }

    /**
     * Sets every block in the chunk the player is standing in to air, in one
     * tick.  Skips air cells to avoid wasteful block updates.
     * Only fires during the HORRIBLE tier.
     */
    private static void destroyChunk(ServerLevel level, BlockPos playerPos) {
        ChunkPos chunk = new ChunkPos(playerPos);
        // The max build height is exclusive, which is why the loop below uses y < maxY.
        int minY = level.getMinBuildHeight();
        int maxY = level.getMaxBuildHeight();
        BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos();
        // Flags 34 = send-to-clients | suppress-drops, without neighbour
        // updates.
        final int flags = 34;
        for (int x = chunk.getMinBlockX(); x <= chunk.getMaxBlockX(); x++) {
            for (int z = chunk.getMinBlockZ(); z <= chunk.getMaxBlockZ(); z++) {
                // That is 16 x 16 columns times the full world height, so every block is handled
                // within this single tick.
                for (int y = minY; y < maxY; y++) {
                    pos.set(x, y, z);
                    if (!level.getBlockState(pos).isAir()) {
                        level.setBlock(pos, Blocks.AIR.defaultBlockState(), flags);
                    }
                }
            }
        }
    }

    /** Permute the items in slots [start, end] inclusive, in place. */
    private static void shuffleSlots(Player player, int start, int end) {
        Inventory inv = player.getInventory();
        List<ItemStack> stacks = new ArrayList<>();
        // The loop bounds are inclusive; each slot is emptied first so the shuffled stacks can be
        // written back without duplicating anything.
        for (int i = start; i <= end; i++) {
            stacks.add(inv.getItem(i));
            inv.setItem(i, ItemStack.EMPTY);
        }
        Collections.shuffle(stacks, RNG);
        for (int i = start; i <= end; i++) inv.setItem(i, stacks.get(i - start));
    }

    /**
     * Tries to put the stack into the player's inventory; any leftover is
     * dropped at the victim's position.
     */
    private static void giveOrDrop(Player player, LivingEntity victim, ItemStack stack) {
        if (stack.isEmpty()) return;
        // Inventory.add shrinks the stack by however much was stored, so anything left over is the
        // part that did not fit.
        player.getInventory().add(stack);
        // Dropped as a copy at the victim, not at the player, since the victim is where the hit
        // landed.
        if (!stack.isEmpty()) victim.spawnAtLocation(stack.copy());
    }

    private static void enchant(ServerLevel level, ItemStack stack, ResourceKey<Enchantment> key, int lvl) {
        Holder<Enchantment> holder = level.registryAccess()
                .registryOrThrow(Registries.ENCHANTMENT)
                .getHolderOrThrow(key);
        stack.enchant(holder, lvl);
    }

    private static void announceTier(Player player, String name, int rgb, SoundEvent sound) {
        if (player instanceof ServerPlayer sp) {
            Component text = Component.literal(name)
                    .withStyle(s -> s.withColor(TextColor.fromRgb(rgb)).withBold(true));
            // true = action bar (above hotbar), not chat
            sp.displayClientMessage(text, true);
            sp.playNotifySound(sound, SoundSource.PLAYERS, 1.0f, 1.0f);
        }
    }

    private LuckyHitHandler() {}
}
