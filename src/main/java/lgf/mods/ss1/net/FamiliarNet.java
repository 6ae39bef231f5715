/*
 * Keeps the entity ids of familiars in a concurrent set. Each value received under KEY goes to
 * ContributorCape.accept, together with that set and Integer::valueOf as the parser. isFamiliar
 * checks whether an id is in the set.
 */
package lgf.mods.ss1.net;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import lgf.mods.core.client.ContributorCape;
import lgf.mods.core.net.ModState;

public final class FamiliarNet {

    public static final String KEY = "familiars";

    private static final Set<Integer> FAMILIARS = ConcurrentHashMap.newKeySet();

    private FamiliarNet() {}

    public static void init() {
        ModState.listen(KEY, value -> ContributorCape.accept(FAMILIARS, value, Integer::valueOf));
    }

    public static boolean isFamiliar(int entityId) {
        return FAMILIARS.contains(entityId);
    }
}
