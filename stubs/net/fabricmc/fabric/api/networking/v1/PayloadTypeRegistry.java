// Stand-in for Fabric API's PayloadTypeRegistry.
package net.fabricmc.fabric.api.networking.v1;

import io.netty.buffer.ByteBuf;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

public final class PayloadTypeRegistry {
    public static final Map<CustomPacketPayload.Type<?>, StreamCodec<ByteBuf, ?>> CODECS = new HashMap<>();

    public static PayloadTypeRegistry clientboundPlay() { return new PayloadTypeRegistry(); }

    public <T extends CustomPacketPayload> void register(CustomPacketPayload.Type<T> type, StreamCodec<ByteBuf, T> codec) {
        // Registering a type a second time overwrites it here, whereas Fabric throws.
        CODECS.put(type, codec);
    }
}
