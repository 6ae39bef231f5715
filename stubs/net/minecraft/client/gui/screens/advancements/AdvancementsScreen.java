// Stand-in for Minecraft's AdvancementsScreen.
package net.minecraft.client.gui.screens.advancements;

import net.minecraft.client.gui.screens.Screen;

public class AdvancementsScreen extends Screen {}
