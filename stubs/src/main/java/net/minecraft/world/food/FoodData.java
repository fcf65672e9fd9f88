// Stand-in for Minecraft's class net.minecraft.world.food.FoodData (1.17 and later): a player's food level, capped at 20, and saturation.
package net.minecraft.world.food;

import net.minecraft.nbt.CompoundTag;

public class FoodData {
    private int foodLevel = 20;
    private float saturationLevel = 5.0F;

    /** Eats food worth the level and saturation modifier; food stays at most 20, saturation at most the food level. */
    public void m_38707_(int foodLevelIn, float foodSaturationModifier) {
        this.foodLevel = Math.min(foodLevelIn + this.foodLevel, 20);
        this.saturationLevel = Math.min(this.saturationLevel + (float) foodLevelIn * foodSaturationModifier * 2.0F, (float) this.foodLevel);
    }

    public int m_38702_() {
        return foodLevel;
    }

    public float m_38722_() {
        return saturationLevel;
    }

    public void m_38705_(int foodLevel) {
        this.foodLevel = foodLevel;
    }

    public void m_38717_(float saturationLevel) {
        this.saturationLevel = saturationLevel;
    }

    /** Reads the values saved by m_38719_, where present. */
    public void m_38715_(CompoundTag tag) {
        if (tag.func_150297_b("foodLevel", 99)) {
            this.foodLevel = tag.func_74762_e("foodLevel");
            this.saturationLevel = tag.func_74760_g("foodSaturationLevel");
        }
    }

    public void m_38719_(CompoundTag tag) {
        tag.func_74768_a("foodLevel", this.foodLevel);
        tag.func_74776_a("foodSaturationLevel", this.saturationLevel);
    }
}
