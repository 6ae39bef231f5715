/*
 * Sends string key/value messages from the server to handlers registered by key. The first listen
 * call registers the payload type, a global receiver and a disconnect hook, once only. On
 * disconnect every handler receives NONE, so listeners can reset their state.
 */
package lgf.mods.core.net;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;

public final class ModState {

    private static final Map<String, Consumer<String>> HANDLERS = new HashMap<>();
    public static final String NONE = "";
    private static boolean wired;

    private ModState() {}

    public static void listen(String key, Consumer<String> handler) {
        // Each key has one handler; listening again on the same key replaces the earlier one.
        HANDLERS.put(key, handler);
        wire();
    }

    private static void wire() {
        if (wired) {
            return;
        }
        wired = true;
        PayloadTypeRegistry.clientboundPlay().register(StatePayload.TYPE, StatePayload.CODEC);
        ClientPlayNetworking.registerGlobalReceiver(
                StatePayload.TYPE, (payload, context) -> dispatch(payload.key(), payload.value()));
        ClientPlayConnectionEvents.DISCONNECT.register((connection, client) -> clear());
    }

    private static void dispatch(String key, String value) {
        Consumer<String> handler = HANDLERS.get(key);
        // Messages for keys with no handler are ignored.
        if (handler != null) {
            handler.accept(value);
        }
    }

    private static void clear() {
        HANDLERS.values().forEach(handler -> handler.accept(NONE));
    }
}
