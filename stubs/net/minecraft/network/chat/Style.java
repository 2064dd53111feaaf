// Stand-in for Minecraft 1.21.1: no registry here serves it.
package net.minecraft.network.chat;

public record Style(TextColor color, Boolean bold) {
    public static final Style EMPTY = new Style(null, null);

    public Style withColor(TextColor color) { return new Style(color, bold); }
    public Style withBold(Boolean bold) { return new Style(color, bold); }

    /**
     * Prints only the colour and ", bold", unlike the game's Style.
     */
    @Override public String toString() { return color + (Boolean.TRUE.equals(bold) ? ", bold" : ""); }
}
