/*
 * Tests the mod by playing a player's hits on a mob in fresh worlds built by Main, then reading
 * back what the HUD drew and what changed. Main.play reports each hit as text lines. These are
 * matched against templates in which text between « and » is a regular expression, and pattern
 * turns each template into one Pattern. Because outcomes are random, most tests repeat fresh hits
 * until the wanted tier or outcome appears, giving up after a fixed number of tries. The tiers
 * source gives each tier's colour, sound and outcome templates, and the parameterized test ticks
 * them off as they match.
 */
package com.drabefen.luckyhits;

import static java.util.stream.Collectors.joining;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.fail;
import static org.junit.jupiter.params.provider.Arguments.arguments;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;
import java.util.stream.IntStream;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.Arguments;
import org.junit.jupiter.params.provider.MethodSource;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.main.Main;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.living.LivingDamageEvent;

/** Plays hits in the stand-in game, which loads the mod as Forge does and posts the game's events. */
class LuckyHitsTest {
    /**
     * Slot 1 is the lowest slot Main leaves empty, so a single new stack put in the first free
     * slot shows after this prefix.
     */
    static final String SLOT = "slot 1: empty -> ";
    /**
     * Already wrapped in « », so it can follow literal text such as "netherite_"; each tool kind
     * carries the one enchantment listed with it.
     */
    static final String TOOL = "«((sword|axe) \\{sharpness=5\\}|pickaxe \\{fortune=3\\}|(shovel|hoe) \\{efficiency=5\\})»";
    /**
     * Effects the good tiers may give; BAD lists its own.
     */
    static final String GOOD_EFFECT = "effect «(speed|strength|resistance|regeneration|jump_boost|haste|absorption|health_boost)»";
    /**
     * Main's player position, printed with two decimals as play prints entity positions.
     */
    static final String AT_PLAYER = " at (8.50, 64.00, 8.50)";

    /** Literal text with regular expressions between « and ». */
    static Pattern pattern(String template) {
        // Limit -1 keeps empty trailing parts, so even indexes are always literal and odd ones
        // regex, even when a marker starts or ends the template; e.g. "a«\\d»" splits into "a",
        // "\\d", "" and compiles to \Qa\E\d\Q\E.
        String[] parts = template.split("[«»]", -1);
        StringBuilder regex = new StringBuilder();
        for (int i = 0; i < parts.length; i++) regex.append(i % 2 == 0 ? Pattern.quote(parts[i]) : parts[i]);
        // Callers use matches(), so a template must fit the whole text, not a part of it.
        return Pattern.compile(regex.toString());
    }

    static String lines(int count, java.util.function.IntFunction<String> line) {
        // Newline-joined, like the outcome text the tests build from play's lines.
        return IntStream.range(0, count).mapToObj(line).collect(joining("\n"));
    }

    /**
     * Expected spawns of count mobs spaced evenly on a circle around the player's (8.5, 8.5); e.g.
     * count 10, radius 4: i = 0 gives (12.50, 64.00, 8.50), i = 5 gives (4.50, 64.00, 8.50).
     */
    static String ring(String mob, int count, double radius, String suffix) {
        return lines(count, i -> String.format("tick 0: %s at (%.2f, 64.00, %.2f)%s", mob,
                8.5 + radius * Math.cos(2 * Math.PI * i / count), 8.5 + radius * Math.sin(2 * Math.PI * i / count), suffix));
    }

    static List<String> stacks(Main world) {
        // Sorted, so two inventories compare equal when they hold the same stacks in any slots.
        return IntStream.range(0, 36).mapToObj(i -> world.player.getInventory().getItem(i).toString()).sorted().toList();
    }

    static Stream<Arguments> tiers() {
        // Each entry: tier name, printed colour, notify sound, and the full text after the overlay
        // line for each outcome. HORRIBLE's 16 TNT lines fall at ticks 1, 5, 10 … 75, since
        // Math.max lifts i = 0 to 1. Its 258 stone blocks are the 256 of the floor plus the
        // chunk's lowest and highest; the next chunk's dirt is untouched.
        return Stream.of(
                arguments("INSANE LUCK", "#80FF00", "ui.toast.challenge_complete", List.of(
                        SLOT + "1 netherite_helmet {protection=4}\nslot 2: empty -> 1 netherite_chestplate {protection=4}\n"
                                + "slot 3: empty -> 1 netherite_leggings {protection=4}\nslot 5: empty -> 1 netherite_boots {protection=4}",
                        SLOT + "1 netherite_" + TOOL,
                        GOOD_EFFECT + " amplifier 4 for -1 ticks",
                        SLOT + "«(1\\d|20)» diamond_block",
                        SLOT + "«[3-7]» netherite_ingot",
                        "tick 0: game mode SURVIVAL -> CREATIVE\ntick 200: game mode CREATIVE -> SURVIVAL",
                        SLOT + "1 mace {wind_burst=3, density=5}",
                        SLOT + "«([5-9]|10)» enchanted_golden_apple")),
                arguments("REALLY GOOD", "#50C050", "entity.player.levelup", List.of(
                        SLOT + "1 diamond_«(helmet|chestplate|leggings|boots)» {protection=4}",
                        SLOT + "1 diamond_" + TOOL,
                        GOOD_EFFECT + " amplifier 4 for 2400 ticks",
                        SLOT + "«(1[6-9]|2\\d|3[0-2])» diamond",
                        SLOT + "«[12]» netherite_scrap",
                        "food 10 -> 20\nsaturation 3.0 -> 20.0")),
                arguments("GOOD", "#008000", "entity.player.levelup", List.of(
                        GOOD_EFFECT + " amplifier 0 for 1200 ticks",
                        SLOT + "«[1-3]» iron_ingot",
                        "health 12.0 -> 20.0",
                        SLOT + "4 cooked_beef",
                        SLOT + "«[1-4]» oak_log",
                        SLOT + "«([4-9]|10)» cobblestone",
                        SLOT + "«[2-5]» raw_iron",
                        "food 10 -> 11\nsaturation 3.0 -> 4.0")),
                arguments("BAD", "#800000", "entity.villager.no", List.of(
                        "effect «(slowness|weakness|mining_fatigue|nausea|hunger|poison|blindness)» amplifier 0 for 1200 ticks",
                        "food 10 -> 9\nsaturation 3.0 -> 2.0",
                        "block (8, 64, 8): air -> cobweb",
                        "block (8, 64, 8): air -> fire",
                        "slot «[0-8]: .*(\\nslot [0-8]: .*)*»",
                        "slot «(9|[12]\\d|3[0-5]): .*(\\nslot (9|[12]\\d|3[0-5]): .*)*»")),
                arguments("REALLY BAD", "#E03030", "entity.villager.no", List.of(
                        "tick 0: Creeper" + AT_PLAYER + " powered",
                        "tick 0: PrimedTnt" + AT_PLAYER + " fuse 20",
                        "tick 0: LightningBolt" + AT_PLAYER + "\ntick 10: LightningBolt" + AT_PLAYER,
                        lines(5, i -> "tick 0: Silverfish at (10.50, 64.00, 8.50)"),
                        "food 10 -> 0\nsaturation 3.0 -> 0.0")),
                arguments("HORRIBLE", "#FF0000", "block.end_portal.spawn", List.of(
                        ring("Creeper", 30, 5, " powered"),
                        ring("Warden", 10, 4, ""),
                        lines(16, i -> "tick " + Math.max(1, 5 * i) + ": PrimedTnt" + AT_PLAYER + " fuse 20"),
                        "effect levitation amplifier 254 for 20 ticks",
                        lines(3, i -> "tick 0: ItemEntity" + AT_PLAYER + " of " + List.of("32 cobblestone", "8 cooked_beef", "12 oak_log").get(i))
                                + "\nslot 0: 32 cobblestone -> empty\nslot 4: 8 cooked_beef -> empty\nslot 8: 12 oak_log -> empty"
                                + "\npitch 0.0 -> 90.0\nblock (8, 64, 8): air -> lava",
                        "256 blocks: dirt -> air\n258 blocks: stone -> air")));
    }

    @Test
    void theGameLoadsTheModAndAPlayersHitOnAMobIsAnnounced() {
        // Exactly one LuckyHits instance must be among the loaded mods.
        assertEquals(1, Main.MODS.mods.stream().filter(LuckyHits.class::isInstance).count());
        String overlay = new Main().play(1).get(0);
        // "1 times" and alpha 255 -> 255 hold because just one frame was drawn; colour and sound
        // need only be present.
        assertTrue(overlay.matches("(INSANE LUCK|REALLY GOOD|GOOD|BAD|REALLY BAD|HORRIBLE) \\(#\\w+, bold\\) .* 1 times, alpha 255 -> 255; sound \\[.+]"), overlay);
    }

    /** Fresh worlds are hit until each of the tier's outcomes has come up with its exact values. */
    @ParameterizedTest(name = "{0}")
    @MethodSource("tiers")
    void eachOutcomeOfATierComesUpWithItsValues(String tier, String colour, String sound, List<String> outcomes) {
        List<String> missing = new ArrayList<>(outcomes);
        // At most 4000 fresh worlds; the loop stops once every template of the tier has matched.
        for (int hit = 0; hit < 4000 && !missing.isEmpty(); hit++) {
            Main world = new Main();
            // Long enough for the latest follow-up, the creative grant's end at tick 200.
            List<String> lines = world.play(Main.FOLLOW_UP_TICKS);
            if (!lines.get(0).startsWith(tier + " (")) continue;
            assertTrue(lines.get(0).startsWith(tier + " (" + colour + ", bold)") && lines.get(0).endsWith("; sound [" + sound + "]"), lines.get(0));
            // Every BAD outcome, shuffles included, must leave the same stacks as a fresh world,
            // wherever they sit.
            if (tier.equals("BAD")) assertEquals(stacks(new Main()), stacks(world), "a shuffle keeps every stack");
            if (lines.size() == 1) continue; // a shuffle that left every stack where it was
            String outcome = String.join("\n", lines.subList(1, lines.size()));
            // All templates fitting this text are ticked off; none fitting means an unexpected
            // outcome.
            List<String> matched = outcomes.stream().filter(o -> pattern(o).matcher(outcome).matches()).toList();
            assertTrue(!matched.isEmpty(), tier + ":\n" + outcome);
            missing.removeAll(matched);
        }
        // On failure this prints the templates never seen.
        assertEquals(List.of(), missing);
    }

    @Test
    void followUpsFireOnTheTickThatTheyAreDueWhereThePlayerIsThen() {
        for (int hit = 0; hit < 1000; hit++) {
            Main world = new Main();
            world.hit();
            // Among the outcomes in tiers, only REALLY BAD's double strike leaves a single
            // LightningBolt right after the hit.
            if (world.level.getAllEntities().size() != 1 || !(world.level.getAllEntities().get(0) instanceof LightningBolt)) continue;
            // Moving the player after the hit checks that the second bolt uses where the player is
            // when it fires, not where the hit was.
            world.player.moveTo(3.5, 70, 12.5);
            world.tick(9);
            assertEquals(1, world.level.getAllEntities().size());
            // The tenth tick adds the second bolt, as the tick 10 in the tiers template says.
            world.tick(1);
            assertEquals("LightningBolt at (3.50, 70.00, 12.50)", world.level.getAllEntities().get(1).toString());
            return;
        }
        fail("no lightning in 1000 hits");
    }

    @Test
    void theOverlayDrawsTheTierCentredAloneAtFullAlphaThenFadesOutLowerWhenThePlayerCannotBeHurt() {
        Main world;
        do {
            world = new Main();
            world.hit();
        } while (world.player.gameMode.getGameModeForPlayer() != GameType.SURVIVAL);
        // 25 frames are rendered but 20 alphas are expected, so nothing is drawn after the
        // twentieth.
        world.tick(25);
        List<Integer> alphas = new ArrayList<>();
        for (GuiGraphics frame : world.frames) {
            assertTrue(frame.drawn.size() <= 1, "vanilla's copy is hidden");
            for (GuiGraphics.Drawn drawn : frame.drawn) {
                // Centred using the 6-pixel font on the 427-wide frame; e.g. "GOOD" gives (427 -
                // 24) / 2 = 201.
                assertEquals((427 - 6 * drawn.text().getString().length()) / 2, drawn.x());
                // 82 above the bottom while the player can be hurt, 14 pixels higher than
                // vanilla's action bar at 68.
                assertEquals(240 - 82, drawn.y());
                assertEquals(0xFFFFFF, drawn.argb() & 0xFFFFFF);
                alphas.add(drawn.argb() >>> 24);
            }
        }
        // Eleven draws at full alpha, then nine fading ones.
        assertEquals(List.of(255, 255, 255, 255, 255, 255, 255, 255, 255, 255, 255, 229, 204, 178, 153, 127, 101, 76, 50, 25), alphas);
        Main creative = new Main();
        creative.player.setGameMode(GameType.CREATIVE);
        creative.hit();
        creative.tick(1);
        // In creative the player can't be hurt, and the text sits at vanilla's action-bar height.
        assertEquals(240 - 68, creative.frames.get(0).drawn.get(0).y());
    }

    @Test
    void theTiersComeUpAtTheirShares() {
        // One world is reused; clearing frames each hit keeps frame 0 this hit's.
        Main world = new Main();
        Map<String, Integer> counts = new HashMap<>();
        int hits = 100_000;
        for (int hit = 0; hit < hits; hit++) {
            world.hit();
            world.tick(1);
            counts.merge(world.frames.get(0).drawn.get(0).text().getString(), 1, Integer::sum);
            world.frames.clear();
        }
        // With 100,000 hits a 30% share has a standard deviation of about 0.0014, so 0.01 allows
        // several.
        Map<String, Double> shares = Map.of("INSANE LUCK", .05, "REALLY GOOD", .15, "GOOD", .30, "BAD", .30, "REALLY BAD", .15, "HORRIBLE", .05);
        // Every tier must come up, and no other text.
        assertEquals(shares.keySet(), counts.keySet());
        shares.forEach((tier, share) -> assertEquals(share, counts.get(tier) / (double) hits, 0.01, tier));
    }

    @Test
    void hitsOnAPlayerByAMobOrByAPlayerOffTheServerRollNothing() {
        Main world = new Main();
        // This player is on a plain Level, not a ServerLevel.
        Player offServer = new Player(new Level());
        // The victim is a player, not a mob.
        post(new LivingDamageEvent(new Player(world.level), new DamageSource(world.player)));
        // The attacker is a mob.
        post(new LivingDamageEvent(world.mob, new DamageSource(new Mob(world.level))));
        // A hundred hits make it near certain that any roll would show.
        for (int hit = 0; hit < 100; hit++) post(new LivingDamageEvent(new Mob(offServer.level()), new DamageSource(offServer)));
        assertEquals(List.of(), world.player.notifySounds);
        // Saturation 5 is a new player's starting value, as offServer's was never set.
        assertTrue(offServer.level().getAllEntities().isEmpty() && offServer.level().getBlocks().isEmpty()
                && offServer.getActiveEffectsMap().isEmpty() && offServer.getInventory().getItem(0).isEmpty()
                && offServer.getFoodData().getSaturationLevel() == 5);
    }

    /**
     * The game bus, which Main.hit also posts to.
     */
    static void post(Object event) { Main.MODS.forgeBus.post(event); }

    @Test
    void aRewardThatDoesNotFitDropsAtTheVictim() {
        for (int hit = 0; hit < 300; hit++) {
            Main world = new Main();
            for (int i = 0; i < 36; i++) {
                // With every main slot filled, no reward can be put in the inventory.
                if (world.player.getInventory().getItem(i).isEmpty()) world.player.getInventory().setItem(i, new ItemStack(Items.DIAMOND, 1));
            }
            List<String> lines = world.play(1);
            // Only GOOD hits whose first change is a dropped item count.
            if (!lines.get(0).startsWith("GOOD (") || !lines.get(1).contains("ItemEntity")) continue;
            // The item lies where Main puts the mob.
            assertTrue(pattern("tick 0: ItemEntity at (10.50, 64.00, 8.50) of «\\d+ \\w+»").matcher(lines.get(1)).matches(), lines.get(1));
            // Nothing else changed, so no slot took the reward.
            assertEquals(2, lines.size());
            return;
        }
        fail("no item reward in 300 hits");
    }

    @Test
    void aCreativeGrantSkipsAPlayerInCreativeAndEndsForAPlayerOfflineOnceTheyRejoin() {
        Main world = grantCreative();
        for (int hit = 0; hit < 4000; hit++) world.hit(); // grants that come while the first one lasts
        // 200 ticks reach the first grant's end; the grants that came during it must not extend
        // it.
        world.tick(200);
        assertEquals(GameType.SURVIVAL, world.player.gameMode.getGameModeForPlayer());

        Main offline = grantCreative();
        // Removed from the player list, the player is offline while the grant runs out.
        offline.server.getPlayerList().getPlayers().remove(offline.player);
        offline.tick(200);
        offline.server.getPlayerList().getPlayers().add(offline.player);
        // One tick after rejoining, survival must be back.
        offline.tick(1);
        assertEquals(GameType.SURVIVAL, offline.player.gameMode.getGameModeForPlayer());
    }

    static Main grantCreative() {
        Main world = new Main();
        // Keeps hitting the same world until a hit grants creative, failing after 4000 tries.
        for (int hit = 0; world.player.gameMode.getGameModeForPlayer() != GameType.CREATIVE; hit++) {
            assertTrue(hit < 4000, "no creative grant in 4000 hits");
            world.hit();
        }
        return world;
    }
}
