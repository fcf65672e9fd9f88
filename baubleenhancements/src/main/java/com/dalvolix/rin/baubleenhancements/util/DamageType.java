/*
 * Four damage tiers whose damageAmount rises 10, 20, 30, 40.
 */
package com.dalvolix.rin.baubleenhancements.util;

public enum DamageType {

    WHITE(10), LIGHTGRAY(20), GRAY(30), DARKGRAY(40);

    public final int damageAmount;

    DamageType(int damageAmount) {
        this.damageAmount = damageAmount;
    }

}
