/*
 * Four armor tiers whose armorAmount rises 10, 20, 30, 40.
 */
package com.dalvolix.rin.baubleenhancements.util;

public enum ArmorType {

    IRON(10), GOLD(20), DIAMOND(30), EMERALD(40);

    public final int armorAmount;

    ArmorType(int armorAmount) {
        this.armorAmount = armorAmount;
    }

}
