/*
 * A pair of strings, key and value, sent as a custom packet under the lgf:state id. CODEC writes
 * the key, then the value, as UTF-8 strings and reads them back in that order into a new payload.
 * type() returns the shared TYPE so that registries can match it.
 */
package lgf.mods.core.net;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

public record StatePayload(String key, String value) implements CustomPacketPayload {

    public static final Type<StatePayload> TYPE =
            new Type<>(Identifier.fromNamespaceAndPath("lgf", "state"));
    public static final StreamCodec<ByteBuf, StatePayload> CODEC = StreamCodec.composite(
            ByteBufCodecs.STRING_UTF8, StatePayload::key,
            ByteBufCodecs.STRING_UTF8, StatePayload::value,
            StatePayload::new);

    @Override
    public Type<StatePayload> type() {
        return TYPE;
    }
}
