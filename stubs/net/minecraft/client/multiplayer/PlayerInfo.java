// Stand-in for Minecraft's PlayerInfo.
package net.minecraft.client.multiplayer;

import com.mojang.authlib.GameProfile;

import net.minecraft.world.entity.player.PlayerSkin;
import net.minecraft.world.scores.PlayerTeam;

public record PlayerInfo(GameProfile getProfile, PlayerTeam getTeam) {
    /**
     * Always returns a skin with every texture null, unlike Minecraft's.
     */
    public PlayerSkin getSkin() { return new PlayerSkin(null, null, null, null, false); }
}
