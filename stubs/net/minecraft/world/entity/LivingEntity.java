// Stand-in for the game's LivingEntity.
package net.minecraft.world.entity;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

public class LivingEntity extends Entity {
    /**
     * The held item is kept in a public field that callers set directly.
     */
    public ItemStack mainHand = new ItemStack(Items.f_41852_);

    public LivingEntity(EntityType type, Level level) { super(type, level); }

    public ItemStack m_21205_() { return mainHand; }
}
