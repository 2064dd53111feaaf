package com.drabefen.luckyhits;

import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * Mod entry point.  All actual mechanic logic lives in {@link LuckyHitHandler},
 * which subscribes to the Forge event bus.  This class only needs to exist so
 * Forge's mod-discovery picks the mod up from the @Mod annotation.
 */
@Mod(LuckyHits.MODID)
public class LuckyHits {

    /** Mod id. */
    public static final String MODID = "circuitnull_damagegambling";

    public LuckyHits(FMLJavaModLoadingContext context) {
        // No registries to populate and no setup hooks needed — the Forge
        // event bus picks up our @SubscribeEvent listeners automatically.
    }
}
