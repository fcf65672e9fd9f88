// Stand-in for Minecraft's class net.minecraft.util.ActionResult: what an item's use gives back.
package net.minecraft.util;

public class ActionResult<T> {
    private final EnumActionResult type;
    private final T result;

    public ActionResult(EnumActionResult type, T result) {
        this.type = type;
        this.result = result;
    }

    public T func_188398_b() {
        return result;
    }

    public static <T> ActionResult<T> newResult(EnumActionResult type, T result) {
        return new ActionResult<>(type, result);
    }
}
