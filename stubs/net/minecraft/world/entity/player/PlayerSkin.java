// Stand-in for Minecraft's PlayerSkin.
package net.minecraft.world.entity.player;

import net.minecraft.core.ClientAsset.Texture;

public record PlayerSkin(Texture body, Texture cape, Texture elytra, Object model, boolean secure) {}
