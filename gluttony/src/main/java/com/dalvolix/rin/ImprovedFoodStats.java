/*
 * Subclasses FoodData and overrides m_38707_ so the food level grows by the incoming amount with
 * no bound, while saturation is limited by m_38702_().
 */
package com.dalvolix.rin;

import net.minecraft.world.food.FoodData;

public class ImprovedFoodStats extends FoodData{

    @Override
    public void m_38707_(int foodLevelIn, float foodSaturationModifier) {
        float finalFoodLevel = foodLevelIn + this.m_38702_();
        float finalSaturationLevel = (this.m_38722_() + foodLevelIn * foodSaturationModifier * 2.0F);
        // Example: m_38722_() of 5, foodLevelIn 4 and modifier 0.6 give 5 + 4.8 = 9.8, which is
        // kept unless m_38702_() is lower.
        finalSaturationLevel = Math.min(finalSaturationLevel, this.m_38702_());
        if(finalFoodLevel == Float.POSITIVE_INFINITY)
            finalFoodLevel = Float.MAX_VALUE;
        if(finalSaturationLevel == Float.POSITIVE_INFINITY)
            finalSaturationLevel = Float.MAX_VALUE;

        // Food level is not capped
        this.m_38705_(foodLevelIn + this.m_38702_());
        this.m_38717_(finalSaturationLevel);
    }
}
