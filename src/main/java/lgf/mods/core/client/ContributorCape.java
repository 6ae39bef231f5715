/*
 * Swaps the cape of players on the contributor team for an animated cape, unless the server lists
 * them as wearing their own cape. init fills two UUID sets from server state messages. skin then
 * uses them per player: leave the cape alone, use the bare frame series, or use the regular
 * series. The frame comes from the level's game time, so every contributor's cape animates in
 * step.
 */
package lgf.mods.core.client;

import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

import lgf.mods.core.net.ModState;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.PlayerInfo;
import net.minecraft.core.ClientAsset;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.player.PlayerSkin;
import net.minecraft.world.scores.PlayerTeam;

public final class ContributorCape {

    public static final String TEAM = "lgf_contributor";
    public static final String KEY = "contributor.capes";
    public static final String FAMILIARS_KEY = "contributor.familiars";

    /**
     * Each state message clears and refills these sets as a whole, and skin reads them; one holds
     * players keeping their own cape, the other players whose cape uses the bare series.
     */
    private static final Set<UUID> OWN_CAPE = ConcurrentHashMap.newKeySet();
    private static final Set<UUID> FAMILIAR_OUT = ConcurrentHashMap.newKeySet();
    /**
     * With one tick per frame the animation loops every 40 ticks; at game time 125 the frame is
     * 125 % 40 = 5.
     */
    private static final int FRAMES = 40;
    private static final int FRAME_TICKS = 1;

    private static final ClientAsset.Texture[] CAPE;
    private static final ClientAsset.Texture[] BARE;

    static {
        // One texture reference per frame, named with suffixes 0 to 39, for both the regular and
        // bare series.
        CAPE = new ClientAsset.Texture[FRAMES];
        BARE = new ClientAsset.Texture[FRAMES];
        for (int i = 0; i < FRAMES; i++) {
            CAPE[i] = new ClientAsset.ResourceTexture(
                    Identifier.fromNamespaceAndPath("lgf", "entity/contributor_cape_" + i));
            BARE[i] = new ClientAsset.ResourceTexture(
                    Identifier.fromNamespaceAndPath("lgf", "entity/contributor_cape_bare_" + i));
        }
    }

    private ContributorCape() {
    }

    public static void init() {
        ModState.listen(KEY, value -> accept(OWN_CAPE, value, UUID::fromString));
        ModState.listen(FAMILIARS_KEY, value -> accept(FAMILIAR_OUT, value, UUID::fromString));
    }

    /**
     * Clearing first makes each message replace the whole set. An empty value, which ModState also
     * sends on disconnect, leaves it empty. Entries that make parse throw IllegalArgumentException
     * are dropped, and the rest still load.
     */
    public static <T> void accept(Set<T> into, String value, Function<String, T> parse) {
        into.clear();
        if (value.isEmpty()) {
            return;
        }
        for (String raw : value.split(",")) {
            try {
                into.add(parse.apply(raw));
            } catch (IllegalArgumentException malformed) {
            }
        }
    }

    public static boolean isContributor(PlayerInfo info) {
        Minecraft minecraft = Minecraft.getInstance();
        // With no level loaded this returns false, which also keeps skin from reading the game
        // time of a null level.
        if (minecraft.level == null) {
            return false;
        }
        PlayerTeam team = info.getTeam();
        return team != null && TEAM.equals(team.getName());
    }

    public static PlayerSkin skin(PlayerInfo info, PlayerSkin base) {
        if (base == null || !isContributor(info)) {
            return base;
        }
        UUID uuid = info.getProfile().id();
        if (OWN_CAPE.contains(uuid)) {
            return base;
        }
        long time = Minecraft.getInstance().level.getGameTime();
        ClientAsset.Texture[] series = FAMILIAR_OUT.contains(uuid) ? BARE : CAPE;
        ClientAsset.Texture cape = series[(int) ((time / FRAME_TICKS) % FRAMES)];
        // Body texture, model and secure flag come from the original skin; only the cape is
        // replaced, and the third texture slot is left null.
        return new PlayerSkin(base.body(), cape, null, base.model(), base.secure());
    }
}
