/*
 * Sends the server the current key binding for a fixed list of actions, as a custom click action
 * packet. It sends once on join and then checks every client tick, but sends only when the encoded
 * text differs from the last payload sent. lastSent is reset on join and on disconnect, so every
 * new connection gets a first report.
 */
package lgf.mods.core.client;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Optional;
import java.util.stream.Collectors;
import java.util.stream.IntStream;
import java.util.stream.Stream;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.nbt.StringTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.contents.TranslatableContents;
import net.minecraft.network.protocol.common.ServerboundCustomClickActionPacket;
import net.minecraft.resources.Identifier;

public final class KeysReport {

    private static final Identifier KEYS = Identifier.fromNamespaceAndPath("lgf", "keys");
    /**
     * Thirteen ids: four named actions plus key.hotbar.1 through key.hotbar.9.
     */
    private static final String[] REPORTED = Stream.concat(
                    Stream.of("key.quickActions", "key.sneak", "key.left", "key.right"),
                    IntStream.rangeClosed(1, 9).mapToObj(slot -> "key.hotbar." + slot))
            .toArray(String[]::new);
    /**
     * The ASCII unit separator sits between id=key pairs.
     */
    private static final char SEPARATOR = 0x1F;

    /**
     * Null forces the next send to go out whatever the payload.
     */
    private static String lastSent;

    private KeysReport() {
    }

    public static void init() {
        ClientPlayConnectionEvents.JOIN.register((handler, sender, client) -> {
            lastSent = null;
            send(handler);
        });
        ClientPlayConnectionEvents.DISCONNECT.register((handler, client) -> lastSent = null);
        ClientTickEvents.END_CLIENT_TICK.register(KeysReport::reportIfChanged);
    }

    /**
     * Encoding runs every tick, so a rebind is reported on the next tick while a player is
     * present.
     */
    public static void reportIfChanged(Minecraft client) {
        if (client.player != null) {
            send(client.player.connection);
        }
    }

    private static void send(ClientPacketListener connection) {
        String payload = encode();
        if (payload.equals(lastSent)) {
            return;
        }
        lastSent = payload;
        connection.send(new ServerboundCustomClickActionPacket(
                KEYS, Optional.of(StringTag.valueOf(payload))));
    }

    private static String encode() {
        // Builds "actionId=boundKey" pairs in REPORTED order, joins them with SEPARATOR, then
        // Base64-encodes the UTF-8 bytes so the packet carries plain ASCII.
        String pairs = Stream.of(REPORTED)
                .map(keyId -> keyId + "="
                        + keyValue(KeyMapping.createNameSupplier(keyId).get()))
                .collect(Collectors.joining(String.valueOf(SEPARATOR)));
        return Base64.getEncoder().encodeToString(pairs.getBytes(StandardCharsets.UTF_8));
    }

    private static String keyValue(Component displayName) {
        // Prefers the translation key over rendered text so the payload does not change with the
        // client's language; non-translatable names fall back to their display string.
        return displayName.getContents() instanceof TranslatableContents translatable
                ? translatable.getKey()
                : displayName.getString();
    }
}
