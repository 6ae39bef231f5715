// Stand-in for Minecraft's ClientLevel.
package net.minecraft.client.multiplayer;

public final class ClientLevel {
    public long gameTime;

    public long getGameTime() { return gameTime; }
}
