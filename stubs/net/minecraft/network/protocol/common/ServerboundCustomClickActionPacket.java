// Stand-in for Minecraft's ServerboundCustomClickActionPacket.
package net.minecraft.network.protocol.common;

import java.util.Optional;

import net.minecraft.nbt.StringTag;
import net.minecraft.resources.Identifier;

public record ServerboundCustomClickActionPacket(Identifier id, Optional<StringTag> payload) {}
