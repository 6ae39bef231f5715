// Stand-in for Minecraft's GpuBufferSlice.
package com.mojang.blaze3d.buffers;

public final class GpuBufferSlice {}
