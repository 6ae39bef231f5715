// Stand-in for Minecraft's GuiGraphics.
package net.minecraft.client.gui;

import java.util.List;

public record GuiGraphics(int guiWidth, List<String> drawn) {
    /**
     * Records the text instead of drawing it.
     */
    public void drawCenteredString(Font font, String text, int x, int y, int color) { drawn.add(text); }
}
