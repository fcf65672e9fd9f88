// Stand-in for Minecraft's interface net.minecraft.util.IThreadListener: a game thread that takes tasks.
package net.minecraft.util;

public interface IThreadListener {
    /** Runs the task on this thread: at once when called on it, else at the thread's next turn. */
    void func_152344_a(Runnable task);
}
