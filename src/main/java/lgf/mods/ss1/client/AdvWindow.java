package lgf.mods.ss1.client;

/** The advancements window grown to the screen less a margin for its tabs, at most the vanilla aspect. */
public final class AdvWindow {

    private static final int WIDTH = 252;
    private static final int HEIGHT = 140;
    private static final int MARGIN = 32;

    private AdvWindow() {}

    public static int outerWidth(int guiWidth, int guiHeight) {
        return Math.max(WIDTH, Math.min(guiWidth - 2 * MARGIN, outerHeight(guiHeight) * WIDTH / HEIGHT));
    }

    public static int outerHeight(int guiHeight) {
        return Math.max(HEIGHT, guiHeight - 2 * MARGIN);
    }
}
