/*
 * Keeps the cursor position from when a dialog closed so a following screen can restore it, at
 * most once and only within one second.
 */
package lgf.mods.ss1.client;

public final class DialogCursorMemory {

    private static final long MAX_AGE_MS = 1000L;

    private static double x;
    private static double y;
    private static long closedAt = Long.MIN_VALUE;

    private DialogCursorMemory() {}

    public static void remember(double xpos, double ypos) {
        x = xpos;
        y = ypos;
        closedAt = System.currentTimeMillis();
    }

    /**
     * Returns null when nothing is stored or the record is older than 1000 ms; a successful take
     * clears the record, so a position is never restored twice.
     */
    public static double[] take() {
        // Long.MIN_VALUE marks "nothing remembered"; subtracting it would overflow
        if (closedAt == Long.MIN_VALUE || System.currentTimeMillis() - closedAt > MAX_AGE_MS) {
            return null;
        }
        closedAt = Long.MIN_VALUE;
        return new double[] {x, y};
    }
}
