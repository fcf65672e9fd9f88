// Stand-in for Forge's annotation net.minecraftforge.fml.relauncher.SideOnly (a marker here: nothing is stripped).
package net.minecraftforge.fml.relauncher;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface SideOnly {
    Side value();
}
