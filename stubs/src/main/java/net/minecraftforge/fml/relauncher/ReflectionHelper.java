// Stand-in for Forge's class net.minecraftforge.fml.relauncher.ReflectionHelper.
package net.minecraftforge.fml.relauncher;

public class ReflectionHelper {
    public static class UnableToFindMethodException extends RuntimeException {
        public UnableToFindMethodException(String[] methodNames, Exception failed) {
            super(String.join(", ", methodNames), failed);
        }
    }
}
