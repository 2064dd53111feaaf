// Stand-in for Minecraft 1.21.1: no registry here serves it.
package net.minecraft.sounds;

public final class SoundEvents {
    public static final SoundEvent UI_TOAST_CHALLENGE_COMPLETE = new SoundEvent("ui.toast.challenge_complete");
    public static final SoundEvent PLAYER_LEVELUP = new SoundEvent("entity.player.levelup");
    public static final SoundEvent VILLAGER_NO = new SoundEvent("entity.villager.no");
    public static final SoundEvent END_PORTAL_SPAWN = new SoundEvent("block.end_portal.spawn");

    private SoundEvents() {}
}
