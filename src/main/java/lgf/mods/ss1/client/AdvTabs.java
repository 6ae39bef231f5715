/*
 * Places advancement tabs along the four window edges: 0 top, 1 bottom, 2 left, 3 right. Tabs fill
 * the edges in that order, with room for 8, 8, 5 and 5, using the tab count of the current screen.
 * x and y return empty for an edge that holds no tabs.
 */
package lgf.mods.ss1.client;

import java.util.OptionalInt;

import net.minecraft.client.Minecraft;

public final class AdvTabs {

    private static final int TAB = 28;
    private static final int ANCHOR_INSET = 4;
    private static final int[] MAX = {8, 8, 5, 5};

    private AdvTabs() {}

    public static OptionalInt x(int ordinal, int index) {
        int count = countOnEdge(ordinal);
        if (count <= 0) {
            return OptionalInt.empty();
        }
        Minecraft mc = Minecraft.getInstance();
        int outerWidth =
                AdvWindow.outerWidth(
                        mc.getWindow().getGuiScaledWidth(),
                        mc.getWindow().getGuiScaledHeight());
        return switch (ordinal) {
            // Top and bottom tabs spread along the width. Left tabs sit one tab width outside the
            // window, and right tabs sit 4 units inside its outer edge.
            case 0, 1 -> OptionalInt.of(spread(outerWidth, count, index));
            case 2 -> OptionalInt.of(-TAB);
            case 3 -> OptionalInt.of(outerWidth - ANCHOR_INSET);
            default -> OptionalInt.empty();
        };
    }

    public static OptionalInt y(int ordinal, int index) {
        int count = countOnEdge(ordinal);
        if (count <= 0) {
            return OptionalInt.empty();
        }
        int outerHeight =
                AdvWindow.outerHeight(Minecraft.getInstance().getWindow().getGuiScaledHeight());
        return switch (ordinal) {
            case 0 -> OptionalInt.of(-TAB);
            case 1 -> OptionalInt.of(outerHeight - ANCHOR_INSET);
            case 2, 3 -> OptionalInt.of(spread(outerHeight, count, index));
            default -> OptionalInt.empty();
        };
    }

    /**
     * Splits the edge into equal slots and centres a 28-wide tab in each; with edge 252 and 4 tabs
     * the slot is 63, so index 1 gets 63 + (63 - 28) / 2 = 80.
     */
    private static int spread(int edgeLength, int count, int index) {
        int slot = edgeLength / count;
        return slot * index + (slot - TAB) / 2;
    }

    private static int countOnEdge(int ordinal) {
        // Any screen that is not a TabLayout counts as zero tabs.
        int remaining =
                Minecraft.getInstance().gui.screen() instanceof TabLayout layout
                        ? layout.lgfSs1$tabCount()
                        : 0;
        // Subtracts the room on earlier edges; with 20 tabs top gets 8, bottom 8, left 4 and right
        // 0.
        for (int edge = 0; edge < ordinal; edge++) {
            remaining -= MAX[edge];
        }
        return Math.clamp(remaining, 0, MAX[ordinal]);
    }
}
