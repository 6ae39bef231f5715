// Stand-in for Minecraft's ClientPacketListener.
package net.minecraft.client.multiplayer;

public class ClientPacketListener {
    public ClientAdvancements advancements;

    /**
     * Drops packets, whereas Minecraft sends them.
     */
    public void send(Object packet) {}
    public ClientAdvancements getAdvancements() { return advancements; }
}
