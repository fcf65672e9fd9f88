/*
 * Groups the tier index constants 0 and 1 with static entry points for ore dictionary entries and
 * crafting recipes.
 */
package com.Dalvolix.Rin.theeightfabledblades.crafting;

public class TEFBCM {

    public static final int TIER_1 = 0;
    public static final int TIER_2 = 1;

    public static void addOreDictEntries() {

    }

    public static void addCraftingRecipes() {

    }
}
