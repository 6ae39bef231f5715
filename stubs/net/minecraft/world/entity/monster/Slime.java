// Stand-in for Minecraft's Slime.
package net.minecraft.world.entity.monster;

public record Slime(int getId) {}
