/*
 * Has no behaviour of its own; it only sets its name and the int pair 0, 0.
 */
package com.Dalvolix.Rin.theeightfabledblades.potion.potioneffects;

import com.Dalvolix.Rin.theeightfabledblades.potion.PotionB;

public class PotionInterference extends PotionB {
    public PotionInterference(boolean isBadEffectIn, int liquidColorIn) {
        super(isBadEffectIn, liquidColorIn, "interference");
        this.func_76399_b(0, 0);
    }
}
