// Stand-in for Minecraft's interface net.minecraft.client.util.ITooltipFlag: how much a tooltip shows.
package net.minecraft.client.util;

public interface ITooltipFlag {
}
