// Stand-in for Minecraft's PoseStack.
package com.mojang.blaze3d.vertex;

public final class PoseStack {
    public static final class Pose {}
}
