// Stand-in for the game's EntityType, with its entities' height.
package net.minecraft.world.entity;

public class EntityType {
    final float height;

    public EntityType(float height) { this.height = height; }
}
