// Stand-in for Minecraft's class net.minecraft.world.entity.player.Player (1.17 and later name of PlayerEntity), holding the food data.
package net.minecraft.world.entity.player;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.world.World;
import net.minecraft.world.food.FoodData;

public class Player extends PlayerEntity {
    protected FoodData f_36097_ = new FoodData();

    public Player(World world) {
        super(world);
    }

    public FoodData m_36324_() {
        return f_36097_;
    }
}
