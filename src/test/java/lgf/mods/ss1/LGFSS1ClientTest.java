/*
 * Drives the client mod through the example Host harness. Each test joins with a packet listener
 * that records what the client sends, feeds server state in as StatePayloads, ticks the client,
 * and disconnects afterwards. The tests check receiver and HUD registration, key-binding reports,
 * state listeners and their reset on disconnect, contributor capes, the vanish overlay, familiar
 * ids and mythic light colours.
 */
package lgf.mods.ss1;

import static org.junit.jupiter.api.Assertions.*;

import example.Host;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import lgf.mods.core.client.ContributorCape;
import lgf.mods.core.client.VanishOverlay;
import lgf.mods.core.net.ModState;
import lgf.mods.core.net.StatePayload;
import lgf.mods.ss1.client.MythicGlint;
import lgf.mods.ss1.client.MythicLightConfig;
import lgf.mods.ss1.net.FamiliarNet;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.renderer.rendertype.RenderType;

import org.joml.Vector4f;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class LGFSS1ClientTest {
    private static final UUID PLAYER = new UUID(0, 1);
    private static final String TEAM = ContributorCape.TEAM;
    /**
     * Packets the client sent during the current test, collected by the listener passed to
     * Host.join. JUnit makes a new instance per test, so each test starts with an empty list.
     */
    private final List<Object> sent = new ArrayList<>();

    @BeforeAll
    static void start() throws Exception {
        Host.start();
    }

    @BeforeEach
    void join() {
        Host.join(new ClientPacketListener() {
            @Override public void send(Object packet) { sent.add(packet); }
        });
    }

    @AfterEach
    void disconnect() {
        Host.disconnect();
    }

    /**
     * Delivers one key and value as though the server had sent a StatePayload.
     */
    private static void state(String key, String value) {
        Host.receive(new StatePayload(key, value));
    }

    @Test
    void startRegistersEveryPart() {
        assertTrue(ClientPlayNetworking.RECEIVERS.containsKey(StatePayload.TYPE));
        assertEquals(1, HudElementRegistry.ELEMENTS.size());
    }

    @Test
    void keysReportedOnJoinThenWhenChanged() {
        // The first packet is the report sent on join. Unbound keys read as =key.keyboard.unknown
        // through the KeyMapping stub, and that suffix is stripped, so only the ids and their
        // order are compared.
        assertEquals("lgf:keys key.quickActions key.sneak key.left key.right key.hotbar.1 key.hotbar.2 key.hotbar.3"
                        + " key.hotbar.4 key.hotbar.5 key.hotbar.6 key.hotbar.7 key.hotbar.8 key.hotbar.9",
                Host.keys(sent.get(0)).replace("=key.keyboard.unknown", ""));
        // A tick with no binding change sends nothing, which the count of two below relies on.
        Host.tick(1);
        KeyMapping.BOUND.put("key.sneak", "key.keyboard.z");
        Host.tick(2);
        // BOUND is static, so it is cleared to leave every key unbound for later tests.
        KeyMapping.BOUND.clear();
        assertEquals(2, sent.size());
        assertTrue(Host.keys(sent.get(1)).contains(" key.sneak=key.keyboard.z key.left="));
        // Rejoining sends a third report even though no binding changed.
        Host.disconnect();
        join();
        assertEquals(3, sent.size());
    }

    @Test
    void stateReachesItsListenerAndDisconnectClearsIt() {
        Map<String, String> heard = new HashMap<>();
        ModState.listen("test.a", value -> heard.put("test.a", value));
        ModState.listen("test.b", value -> heard.put("test.b", value));
        state("test.a", "é,1");
        // This key has no listener, so nothing is recorded for it.
        state("test.nobody", "x");
        assertEquals(Map.of("test.a", "é,1"), heard);
        // Disconnect resets every listener to ModState.NONE, including test.b, which never
        // received a value.
        Host.disconnect();
        assertEquals(Map.of("test.a", ModState.NONE, "test.b", ModState.NONE), heard);
    }

    @Test
    void contributorsWearTheAnimatedCapeUnlessListed() {
        // Tick 43 shows frame 3 of the cape animation, as the expected texture name shows.
        Host.tick(43);
        assertEquals("lgf:entity/contributor_cape_3", Host.cape(PLAYER, TEAM));
        assertNull(Host.cape(PLAYER, "other"));
        assertNull(Host.cape(PLAYER, null));
        // Listing the player under FAMILIARS_KEY switches to the bare cape, even with an
        // unparsable "bad" entry in the list.
        state(ContributorCape.FAMILIARS_KEY, "bad," + PLAYER);
        assertEquals("lgf:entity/contributor_cape_bare_3", Host.cape(PLAYER, TEAM));
        // Listing the player under KEY removes the cape altogether.
        state(ContributorCape.KEY, "bad," + PLAYER);
        assertNull(Host.cape(PLAYER, TEAM));
        Host.disconnect();
        assertNull(Host.cape(PLAYER, TEAM));
    }

    @Test
    void vanishTextDrawnOnlyWhileSet() {
        state(VanishOverlay.KEY, "Vanished");
        assertEquals(List.of("Vanished"), Host.hud());
        // An empty value clears the overlay.
        state(VanishOverlay.KEY, "");
        assertEquals(List.of(), Host.hud());
    }

    @Test
    void familiarsAreTheListedIds() {
        // The non-numeric "x" is skipped, and both numbers are kept.
        state(FamiliarNet.KEY, "12,x,40");
        assertTrue(FamiliarNet.isFamiliar(12) && FamiliarNet.isFamiliar(40));
        assertFalse(FamiliarNet.isFamiliar(13));
    }

    @Test
    void mythicLightOnlyForConfiguredRenderTypes() {
        Vector4f white = new Vector4f(1);
        // Only "stars" yields a colour: FF8800 becomes red 1, green 0x88/255, blue 0, with alpha
        // 1. Neither "bad" nor "x=12" gives its type a colour.
        state(MythicLightConfig.KEY, "stars=FF8800,bad,x=12");
        assertEquals(new Vector4f(1, 0x88 / 255f, 0, 1), MythicGlint.colorModulator(new RenderType("stars"), white));
        // assertSame shows that the fallback object itself is returned, not a copy.
        assertSame(white, MythicGlint.colorModulator(new RenderType("x"), white));
    }
}
