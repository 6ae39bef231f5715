// Stand-in for Minecraft's QuadInstance.
package com.mojang.blaze3d.vertex;

public final class QuadInstance {}
