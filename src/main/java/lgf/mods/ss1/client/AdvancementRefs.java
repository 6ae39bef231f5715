/*
 * Decides whether a list of names refers to the current connection's advancements. It returns true
 * when at least 80% of the names end in the last path segment of a displayed advancement. The
 * segment set is cached for each ClientAdvancements instance and rebuilt when the connection
 * supplies a new one.
 */
package lgf.mods.ss1.client;

import java.util.Collection;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientAdvancements;
import net.minecraft.client.multiplayer.ClientPacketListener;

public final class AdvancementRefs {

    private static ClientAdvancements source;
    private static Set<String> segments = Set.of();

    private AdvancementRefs() {}

    public static boolean listsAdvancements(Collection<String> names) {
        Set<String> segs = segments();
        // Returns false with no connection or no displayed advancements. With 5 names, 4 must
        // match, and an empty list passes whenever segments exist.
        return !segs.isEmpty()
                && names.stream().filter(name -> segs.contains(lastSegment(name))).count()
                        >= names.size() * 0.8;
    }

    private static Set<String> segments() {
        ClientPacketListener connection = Minecraft.getInstance().getConnection();
        if (connection == null) {
            return Set.of();
        }
        ClientAdvancements advancements = connection.getAdvancements();
        // An identity check detects a new connection or advancement store and triggers a rebuild.
        if (advancements != source) {
            source = advancements;
            segments = advancements.getTree().nodes().stream()
                    .filter(node -> node.advancement().display().isPresent())
                    .map(node -> lastSegment(node.holder().id().getPath()))
                    .collect(Collectors.toUnmodifiableSet());
        }
        return segments;
    }

    /**
     * Drops an optional namespace and any folders: "minecraft:story/mine_stone" becomes
     * "mine_stone".
     */
    private static String lastSegment(String name) {
        int colon = name.indexOf(':');
        String p = colon < 0 ? name : name.substring(colon + 1);
        int slash = p.lastIndexOf('/');
        return slash < 0 ? p : p.substring(slash + 1);
    }
}
