// Stand-in for Minecraft's class net.minecraft.client.settings.KeyBinding
package net.minecraft.client.settings;

import java.util.ArrayList;
import java.util.List;

/**
 * A key the player can press. func_74507_a counts a press of a key code for every binding on it;
 * func_151468_f takes one counted press, so each press is seen once.
 */
public class KeyBinding {
    private static final List<KeyBinding> ALL = new ArrayList<>();
    private final int keyCode;
    private int pressTime;

    public KeyBinding(String description, int keyCode, String category) {
        this.keyCode = keyCode;
        ALL.add(this);
    }

    /** A press of the key with this code. */
    public static void func_74507_a(int keyCode) {
        for (KeyBinding key : ALL)
            if (key.keyCode == keyCode) key.pressTime++;
    }

    /** True, once, for each press not yet taken. */
    public boolean func_151468_f() {
        if (pressTime == 0) return false;
        pressTime--;
        return true;
    }
}
