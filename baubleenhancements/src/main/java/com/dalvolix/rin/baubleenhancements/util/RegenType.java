/*
 * Regen tiers; healRate times 5 gives BaseRegenItem's effect duration.
 */
package com.dalvolix.rin.baubleenhancements.util;

public enum RegenType {

    ORANGE(10), YELLOW(20), GREEN(30), BLUE(40);

    public final int healRate;

    RegenType(int healRate) {
        this.healRate = healRate;
    }

}
