/*
 * Defines a sword item whose state (mode, sign, awakened flag, energy and an awakening counter)
 * lives in a capability on the stack and is changed through packets sent via PacketHandler. Hits
 * feed the awakening counter up to 4400. Using the item while sneaking in mode 3 with enough
 * charge then awakens it, which resets the counter, sets energy to 2000 and causes an explosion.
 * While awakened, the per-slot update drains energy by one per call and sends packets to leave the
 * awakened state at zero. Attribute modifiers, durability bar, bar colour and highlight text all
 * switch on the awakened flag, so they change together.
 */
package com.Dalvolix.Rin.theeightfabledblades.swords;

import com.Dalvolix.Rin.theeightfabledblades.capabilities.FabledCapabilitiesProvider;
import com.Dalvolix.Rin.theeightfabledblades.capabilities.IFabledCapabilities;
import com.Dalvolix.Rin.theeightfabledblades.config.TEFBConfig;
import com.Dalvolix.Rin.theeightfabledblades.creativetabs.TEFBCTS;
import com.Dalvolix.Rin.theeightfabledblades.init.Swords;
import com.Dalvolix.Rin.theeightfabledblades.interfaces.IFabledBlades;
import com.Dalvolix.Rin.theeightfabledblades.interfaces.IFabledProperties;
import com.Dalvolix.Rin.theeightfabledblades.network.PacketHandler;
import com.Dalvolix.Rin.theeightfabledblades.network.message.MsgRemoveAwakened;
import com.Dalvolix.Rin.theeightfabledblades.network.message.MsgResetSwordMode;
import com.Dalvolix.Rin.theeightfabledblades.network.message.MsgResetSwordSign;
import com.Dalvolix.Rin.theeightfabledblades.network.message.MsgSetAwakenEnergy;
import com.Dalvolix.Rin.theeightfabledblades.network.message.MsgSetAwakened;
import com.Dalvolix.Rin.theeightfabledblades.network.message.MsgSetReadyAwaken;
import com.Dalvolix.Rin.theeightfabledblades.network.message.MsgSpecificAlterSwordMode;
import com.Dalvolix.Rin.theeightfabledblades.network.message.MsgSpecificAlterSwordSign;
import com.Dalvolix.Rin.theeightfabledblades.util.Utilities;
import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;

import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;

public class SwordHaymaker extends ItemSword implements IFabledBlades, IFabledProperties {
    protected static final UUID ATTACK_RANGE_MODIFIER = UUID.fromString("AD55D3-15C-4F3-A97-9D28CDBCF");
    protected static final UUID ATTACK_DAMAGE_MODIFIER_PERCENT = UUID.fromString("AD4C55D3-135C-4F38-A497-9D24B8CDB5CF");
    /**
     * Both fields are read from the config once, when the item is constructed. haydam must stay
     * declared after adModifier because its initializer reads it.
     */
    private double adModifier = TEFBConfig.hayMakerADModifier;
    /**
     * Rounds adModifier to two decimals, half away from zero. For 0.347 the steps give 34.7 + 0.5
     * = 35.2, which truncates to 35 and so 0.35. For -0.347 they give -35.2, which truncates to
     * -35 and so -0.35.
     */
    private double haydam = (int) (adModifier*100 + (adModifier<0 ? -0.5 : 0.5))/100d;
    /**
     * Held on the single item instance, so every stack of this item shares it between update
     * calls.
     */
    private boolean flag = false;

    public SwordHaymaker(Item.ToolMaterial material) {
        super(material);
        this.func_77637_a(TEFBCTS.main);
        this.setNoRepair();
        this.func_185043_a(new ResourceLocation("isAwakened"), (stack, world, entity) -> (capIsAwakened(stack))? 1F : 0F);
    }

    @Override
    public boolean func_77644_a(ItemStack stack, EntityLivingBase victim, EntityLivingBase attacker) {
        // Returns before any durability, counter or knockback work when the attacker's world flag
        // field_72995_K is set.
        if(attacker.field_70170_p.field_72995_K) return true;
        EntityPlayer players = null;
        boolean broken = false;
        if(attacker instanceof EntityPlayer) players = (EntityPlayer) attacker;
        // Only players that fail func_184812_l_ and whose blade is not awakened wear the stack
        // down. An awakened blade takes no durability loss.
        if(players != null && (!players.func_184812_l_()) && !capIsAwakened(stack)) {
            broken = stack.func_96631_a(1, attacker.func_70681_au(), (EntityPlayerMP) attacker);
            // When the damage value has reached one below the maximum, a second call adds one more
            // point of damage.
            if(stack.func_77952_i() == stack.func_77958_k() - 1) stack.func_77972_a(1, players);
        }
        // Adds 120 to the awakening counter, capped at 4400. That is the same value func_77659_a
        // needs and that getEnergyRequirementToAwaken returns.
        capOperateAC(stack, 120, 4400);
        Utilities.calcKnockback(victim, players, stack, capIsAwakened(stack));
        // Worn out, the blade breaks once the hit has read its capability.
        if(broken) stack.func_190918_g(1);
        return true;
    }

    @Override
    public boolean onLeftClickEntity(ItemStack stack, EntityPlayer attacker, Entity target) {
        // Returning false leaves the normal attack handling in place, so the hit method above
        // still runs.
        return false;
    }

    /**
     * Gets a map of item attribute modifiers, used by ItemSword to increase hit damage.
     */
    public Multimap<String, AttributeModifier> getAttributeModifiers(EntityEquipmentSlot slot, ItemStack stack) {
        Multimap<String, AttributeModifier> multimap = HashMultimap.create();
        // An unawakened main hand gets a -3.2 speed offset, a flat damage of hayMakerDamage - 1
        // and 0.75 extra reach. Any slot other than the main hand gets an empty map.
        if (slot == EntityEquipmentSlot.MAINHAND && !capIsAwakened(stack)) {
            multimap.put(SharedMonsterAttributes.field_188790_f.func_111108_a(), new AttributeModifier(field_185050_h, "Tool modifier", -3.2D, 0));
            multimap.put(SharedMonsterAttributes.field_111264_e.func_111108_a(), new AttributeModifier(field_111210_e, "Tool modifier", TEFBConfig.hayMakerDamage- 1d, 0));
            multimap.put("generic.reachDistance", new AttributeModifier(ATTACK_RANGE_MODIFIER, "Tool modifier", 0.75d, 0));
            return multimap;
        }
        else if (capIsAwakened(stack) && slot == EntityEquipmentSlot.MAINHAND) {
            multimap.put(SharedMonsterAttributes.field_188790_f.func_111108_a(), new AttributeModifier(field_185050_h, "Tool modifier", -3.0, 0));
            // Operation 2 multiplies the final damage by 1 + haydam, so a haydam of 0.35 gives
            // 1.35 times the damage. It has its own UUID, so the multimap keeps it beside the flat
            // modifier on the same key.
            multimap.put(SharedMonsterAttributes.field_111264_e.func_111108_a(), new AttributeModifier(ATTACK_DAMAGE_MODIFIER_PERCENT, "Sword modifier", haydam, 2));
            multimap.put(SharedMonsterAttributes.field_111264_e.func_111108_a(), new AttributeModifier(field_111210_e, "Tool modifier", TEFBConfig.hayMakerDamage - 1d, 0));
            multimap.put("generic.reachDistance", new AttributeModifier(ATTACK_RANGE_MODIFIER, "Tool modifier", 1.5d, 0));
            return multimap;
        }
        else return multimap;
    }

    @Override
    public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<String> tooltip, ITooltipFlag flagIn) {
        tooltip.add("The fabled blade that can control shockwaves.");
        tooltip.add("It is once used to knock an entire army unconsciously...");
    }

    @Override
    public ActionResult<ItemStack> func_77659_a(World world, EntityPlayer player, EnumHand hand) {
        // When the item in the other hand reports itself as a shield, using this item fails and
        // nothing else is checked.
        if(player.func_184592_cb().func_77973_b().isShield(player.func_184592_cb(), player)) return new ActionResult(EnumActionResult.FAIL, player.func_184586_b(hand));
        ItemStack stack = player.func_184586_b(hand);
        if(!capIsAwakened(stack)) {
            // Awakening needs all of these together: func_70093_af, sword mode 3, capCanAwaken
            // with 4400, and a server-side player.
            if (player.func_70093_af() && capGetSwordMode(stack) == 3 && capCanAwaken(stack, 4400) && player instanceof EntityPlayerMP) {
                PacketHandler.toServer(new MsgResetSwordMode(), player);
                PacketHandler.toServer(new MsgSetAwakened(), player);
                // 2000 is the full energy that getDurabilityForDisplay divides by.
                capSetAwakenedEnergy(2000, stack);
                // Subtracting the current counter value brings it back to zero, so the next
                // awakening must be charged again from hits.
                capOperateAC(stack, -capGetAwakeningCounter(stack), 4400);
                createExplosion(stack, player, 3.25f);
                return ActionResult.newResult(EnumActionResult.SUCCESS, stack);
            }
        }
        return ActionResult.newResult(EnumActionResult.SUCCESS, stack);
    }

    @Override
    public void func_77663_a(ItemStack stack, World world, Entity entity, int itemSlot, boolean isSelected) {
        if(world.field_72995_K) return;
        if(!(entity instanceof EntityPlayerMP)) return;
        EntityPlayerMP player = (EntityPlayerMP)entity;
        {
            ItemStack stacks = ItemStack.field_190927_a;
            int x = 0;
            List<ItemStack> list = player.field_71071_by.field_70462_a;
            // Scans the main inventory in order and lets only the first haymaker found do the rest
            // of the update. With haymakers in slots 2 and 5, the stack in slot 5 meets slot 2
            // first, sets flag and returns. The stack in slot 2 clears flag and continues.
            for (x = 0; x < list.size(); ++x) {
                stacks = list.get(x);
                if (itemSlot == x && stacks.func_77973_b() == Swords.haymaker) {
                    flag = false;
                    break;
                } else if (stacks.func_77973_b() == Swords.haymaker) {
                    flag = true;
                    break;
                } else if (list.size() - 1 == x && stacks.func_77973_b() != Swords.haymaker) flag = false;
            }
            if (flag) return;
        }
        if(capGetAwakeningCounter(stack) == 4400 && !capIsAwakened(stack) && isSelected && (entity instanceof EntityPlayerMP)) {
            // The ready message is sent once per time the sword becomes ready. The isUpdated mark
            // is cleared whenever the sword is selected but not ready, so a later charge sends it
            // again.
            if(!isUpdated(stack)) PacketHandler.INSTANCE.sendTo(new MsgSetReadyAwaken(), (EntityPlayerMP) entity);
            setUpdated(stack, true);
        } else if(isSelected) setUpdated(stack, false);
        if(capIsAwakened(stack)) {
            IFabledCapabilities cap = stack.getCapability(FabledCapabilitiesProvider.FABLED_BLADES, null);
            // Asks the server to lower the energy by one, clamped to between 0 and 4400. This
            // happens on each update call while the sword is awakened.
            PacketHandler.toServer(new MsgSetAwakenEnergy(itemSlot, MathHelper.func_76125_a(cap.getRemainingEnergy() - 1, 0, 4400)), player);
            // This reads the capability value as it stands here, not the value just requested. At
            // zero, the sword leaves the awakened state and both mode and sign are set to 1.
            if(cap.getRemainingEnergy() <= 0) {
                PacketHandler.toServer(new MsgRemoveAwakened(itemSlot), player);
                PacketHandler.toServer(new MsgSpecificAlterSwordMode(itemSlot, 1, false), player);
                PacketHandler.toServer(new MsgSpecificAlterSwordSign(itemSlot, 1, false), player);
            }
        }
        // A sign of 2 is reset whenever the mode is 2 or higher on the selected stack, so the two
        // stay mutually exclusive.
        if(capGetSwordMode(stack) >= 2 && capGetSwordSign(stack) == 2 && isSelected) {
            PacketHandler.toServer(new MsgResetSwordSign(), player);
        }
    }

    @Override
    public String getHighlightTip(ItemStack stack, String displayName) {
        if(capIsAwakened(stack)) displayName = "Ruda-chan's Baffling Contrivance";
        // The sign is checked first, so it wins over any mode text. An awakened blade in mode 3
        // falls through to Default Mode.
        if(capGetSwordSign(stack) == 2) return displayName + " - Ascend Sign \"View of the Northern Skies\"";
        else if(capGetSwordMode(stack) == 2) return displayName + " - Reverse Polarity Mode";
        else if(capGetSwordMode(stack) == 3 && !capIsAwakened(stack) && capCanAwaken(stack, 4400)) return displayName + " - Ready to Awaken!";
        else if(capGetSwordMode(stack) == 3 && !capIsAwakened(stack) && !capCanAwaken(stack, 4400)) return displayName + " - Not enough energy to awaken!";
        else return displayName + " - Default Mode";
    }

    @Override
    public int getMaxSwordMode() {
        // The mode 3 checks in func_77659_a and getHighlightTip rely on this upper bound.
        return 3;
    }

    @Override
    public int getMaxSwordSign() {
        return 2;
    }

    @Override
    public int getEnergyRequirementToAwaken() {
        return 4400;
    }

    @Override
    public double getDurabilityForDisplay(ItemStack stack) {
        // Stacks without the capability, or not awakened, show normal wear as damage over maximum
        // damage.
        if(stack.hasCapability(FabledCapabilitiesProvider.FABLED_BLADES, null)) {
            if(capIsAwakened(stack)) {
                double bar = stack.getCapability(FabledCapabilitiesProvider.FABLED_BLADES, null).getRemainingEnergy();
                // The awakened bar shows energy used, out of 2000. With 500 energy left, 0.25 is
                // clamped and inverted to 0.75.
                bar = MathHelper.func_151237_a(bar/2000d, 0d, 1d);
                bar = 1d - bar;
                return bar;
            } else return (double)stack.func_77952_i() / (double)stack.func_77958_k();
        } else return (double)stack.func_77952_i() / (double)stack.func_77958_k();
    }

    @Override
    public int getRGBDurabilityForDisplay(ItemStack stack) {
        // The awakened colour keeps a fixed first argument of 0.45 and darkens the third as energy
        // drains: at 0.75 it is 1 - 0.47 = 0.53. Otherwise the first argument moves from 0.325 for
        // a fresh blade to 0.075 for a fully worn one.
        if(capIsAwakened(stack)) return MathHelper.func_181758_c(0.45000002F, 1f, 1f - ((float) getDurabilityForDisplay(stack) * 0.625F));
        else return MathHelper.func_181758_c(Math.max(0.0F, (float) (0.65F - getDurabilityForDisplay(stack)*0.5)) / 2.0F, 1.0F, 1.0F);
    }

    @Override
    public boolean onAlterSwordMode(ItemStack stack, EntityPlayer player, boolean allow) {
        if(stack.func_77973_b() instanceof IFabledProperties) {
            IFabledProperties prop = (IFabledProperties)stack.func_77973_b();
            // A mode change clears any sign above 1 and sets the skill delay. It returns true
            // whatever allow is.
            if(prop.capGetSwordSign(stack) > 1) PacketHandler.toServer(new MsgResetSwordSign(), player);
            prop.setDelaySkill(stack, true);
        }
        return true;
    }

    @Override
    public boolean onAlterSwordSign(ItemStack stack, EntityPlayer player, boolean allow) {
        if(stack.func_77973_b() instanceof IFabledProperties) {
            IFabledProperties prop = (IFabledProperties)stack.func_77973_b();
            // The mirror of onAlterSwordMode: changing the sign resets any mode above 1.
            if(prop.capGetSwordMode(stack) > 1) PacketHandler.toServer(new MsgResetSwordMode(), player);
        }
        return true;
    }

    @Override
    public boolean showDurabilityBar(ItemStack stack) {
        // The bar always shows while the blade is awakened, so the energy drain stays visible even
        // on an undamaged stack.
        return (capIsAwakened(stack))? true : stack.func_77951_h();
    }
}
