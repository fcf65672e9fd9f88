// Stand-in for Minecraft's enum net.minecraft.entity.MoverType: what moves an entity.
package net.minecraft.entity;

public enum MoverType {
    SELF
}
