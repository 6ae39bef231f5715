/*
 * Shows the server's vanish text centred near the top of the HUD. init registers a listener that
 * stores each value received under KEY. It also adds a HUD element that draws that text on every
 * render, and draws nothing while the text is empty.
 */
package lgf.mods.core.client;

import lgf.mods.core.net.ModState;

import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.minecraft.client.Minecraft;
import net.minecraft.resources.Identifier;

public final class VanishOverlay {

    public static final String KEY = "vanish";

    private static final int TOP = 10;
    private static final int WHITE = 0xFFFFFFFF;

    private static volatile String text = ModState.NONE;

    private VanishOverlay() {}

    public static void init() {
        ModState.listen(KEY, value -> text = value);
        HudElementRegistry.addLast(Identifier.fromNamespaceAndPath("lgf", "vanish"), (graphics, delta) -> {
            if (!text.isEmpty()) {
                graphics.drawCenteredString(
                        Minecraft.getInstance().font, text, graphics.guiWidth() / 2, TOP, WHITE);
            }
        });
    }
}
