/*
 * Checks that a player joining the server world gets ImprovedFoodStats with its earlier food and
 * saturation. It also checks that food can then go past 20, and that joining the client world
 * keeps the same object.
 */
package com.dalvolix.rin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodData;
import net.minecraftforge.fml.ModLoader;
import org.junit.jupiter.api.Test;

class GluttonyTest {
    @Test
    void joiningPlayerGetsUncappedFoodWithItsValues() {
        ModLoader game = ModLoader.load(Gluttony.class);
        Player player = new Player(game.world);
        player.m_36324_().m_38705_(15);
        player.m_36324_().m_38717_(3.5F);

        game.world.func_72838_d(player);

        FoodData food = player.m_36324_();
        assertInstanceOf(ImprovedFoodStats.class, food);
        assertEquals(15, food.m_38702_());
        assertEquals(3.5F, food.m_38722_());
        food.m_38707_(10, 0.5F);
        assertEquals(25, food.m_38702_());
        // Saturation grows by food × modifier × 2: 3.5 + 10 × 0.5 × 2 = 13.5.
        assertEquals(13.5F, food.m_38722_());

        game.clientWorld.func_72838_d(player);
        assertSame(food, player.m_36324_());
        assertEquals(25, player.m_36324_().m_38702_());
    }
}
