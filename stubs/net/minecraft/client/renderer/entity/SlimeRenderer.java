// Stand-in for Minecraft's SlimeRenderer.
package net.minecraft.client.renderer.entity;

public class SlimeRenderer {}
