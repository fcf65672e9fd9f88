/*
 * Client screen for a ContainerAmulet. drawScreen draws the default dimmed backdrop first, then
 * the superclass container rendering, then tooltips for the hovered slot. The background pass
 * binds one fixed 176x166 texture, and the foreground pass draws a translated title over it.
 */
package com.dalvolix.rin.baubleenhancements.gui;

import com.dalvolix.rin.baubleenhancements.RefStrings;
import com.dalvolix.rin.baubleenhancements.gui.container.ContainerAmulet;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.resources.I18n;
import net.minecraft.util.ResourceLocation;

public class GuiAmulet extends GuiContainer
{
	private static final ResourceLocation AMULET_BACKGROUND = new ResourceLocation(RefStrings.MODID, "textures/gui/regen_amulet.png");
	
	public GuiAmulet(ContainerAmulet inventorySlotsIn)
	{
		super(inventorySlotsIn);
	}
	
	@Override
	public void drawScreen(int mouseX, int mouseY, float partialTicks)
	{
		this.drawDefaultBackground();
		super.func_73863_a(mouseX, mouseY, partialTicks);
		// Tooltips are drawn last so they sit above the slots and items.
		this.renderHoveredToolTip(mouseX, mouseY);
	}
	@Override
	protected void drawGuiContainerBackgroundLayer(float partialTicks, int mouseX, int mouseY)
	{
		GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
		this.mc.func_110434_K().func_110577_a(AMULET_BACKGROUND);
		// The last two arguments give the texture's full size, so the image has to be 176x166 for
		// UVs starting at (0,0) to map one texel per pixel.
		this.drawModalRectWithCustomSizedTexture(this.guiLeft, this.guiTop, 0.0F, 0.0F, this.xSize, this.ySize, 176.0F, 166.0F);
	}
	@Override
	protected void drawGuiContainerForegroundLayer(int mouseX, int mouseY)
	{
		// Foreground coordinates are relative to guiLeft and guiTop, so the title stays at (51,35)
		// inside the panel; 0x404040 is dark grey.
		this.fontRenderer.func_78276_b(I18n.func_135052_a("container.be.regen_amulet"), 51, 35, 0x404040);
	}
	
	
}
