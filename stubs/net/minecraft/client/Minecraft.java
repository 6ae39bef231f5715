// Stand-in for Minecraft's Minecraft.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.LocalPlayer;

public final class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public final Gui gui = new Gui();
    public final Font font = new Font();
    public ClientLevel level;
    public LocalPlayer player;

    public static Minecraft getInstance() { return INSTANCE; }
    public ClientPacketListener getConnection() { return player == null ? null : player.connection; }
    /**
     * Returns a new window of fixed size on each call, unlike Minecraft's single window.
     */
    public Window getWindow() { return new Window(427, 240); }
}
