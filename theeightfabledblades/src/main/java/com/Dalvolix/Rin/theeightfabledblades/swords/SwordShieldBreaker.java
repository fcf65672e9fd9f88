/*
 * Implements a sword item whose state (awakened flag, mode, sign, skill duration, remaining
 * energy, awakening counter) lives in a capability read through the cap* helpers and is changed
 * mostly by messages passed to PacketHandler. func_77659_a starts sign 2 or mode 2 with a
 * cooldown, or awakens the blade from mode 3 while the player meets the func_70093_af check.
 * func_77663_a then counts the skill duration down and, while awakened, the energy, and ends the
 * awakening at zero. func_77644_a wears the victim's shield or armour, harder while mode 2 is in
 * use. The awakened flag also switches the attribute modifiers, the displayed name and the bar,
 * which then shows energy.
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
import com.Dalvolix.Rin.theeightfabledblades.network.message.MsgNewIncrementSwordMode;
import com.Dalvolix.Rin.theeightfabledblades.network.message.MsgRemoveAwakened;
import com.Dalvolix.Rin.theeightfabledblades.network.message.MsgResetSwordMode;
import com.Dalvolix.Rin.theeightfabledblades.network.message.MsgResetSwordSign;
import com.Dalvolix.Rin.theeightfabledblades.network.message.MsgSetAwakenEnergy;
import com.Dalvolix.Rin.theeightfabledblades.network.message.MsgSetAwakened;
import com.Dalvolix.Rin.theeightfabledblades.network.message.MsgSetReadyAwaken;
import com.Dalvolix.Rin.theeightfabledblades.network.message.MsgSetSkillDuration;
import com.Dalvolix.Rin.theeightfabledblades.network.message.MsgSetUsingSkillOrSign;
import com.Dalvolix.Rin.theeightfabledblades.network.message.MsgSpecificAlterSwordMode;
import com.Dalvolix.Rin.theeightfabledblades.network.message.MsgSpecificAlterSwordSign;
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
import net.minecraft.init.Items;
import net.minecraft.init.MobEffects;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;

public class SwordShieldBreaker extends ItemSword implements IFabledBlades, IFabledProperties {
    /**
     * Fixed identifiers for the awakened percent damage modifier and the reach modifier built in
     * getAttributeModifiers.
     */
    protected static final UUID ATTACK_DAMAGE_MODIFIER_PERCENT = UUID.fromString("AD4C55D3-135C-4F38-A497-9D24B8CDB5CF");
    protected static final UUID ATTACK_RANGE_MODIFIER = UUID.fromString("AD55D3-15C-4F3-A97-9D28CDBCF");
    /**
     * Read from the config once per instance; it must stay above shielddam, because field
     * initializers run in order.
     */
    private double adModifier = TEFBConfig.shieldBreakerADModifier;
    // Config modifier rounded to two decimal places
    private double shielddam = (double)((int)(adModifier * 100 +(adModifier<0 ? -0.5:.5)))/100;
    int timer = 0;
    public SwordShieldBreaker(ToolMaterial toolMaterialIn) {
        super(toolMaterialIn);
        this.func_77637_a(TEFBCTS.main);
        this.setNoRepair();
        // Registers the isAwakened property, which reads 1.0 when capIsAwakened holds and 0.0
        // otherwise.
        this.func_185043_a(new ResourceLocation("isAwakened"), (stack, world, entity) ->{
            return capIsAwakened(stack) ? 1.0F : 0.0F;
        });
    }

    @Override
    public boolean func_77644_a(ItemStack stack, EntityLivingBase victim, EntityLivingBase attacker) {
        // Returns before any effect while field_72995_K is set on the attacker's world, so the
        // rest runs only where it is false.
        if(attacker.field_70170_p.field_72995_K)
            return true;
        // Prefers the off-hand stack and falls back to the main-hand stack when the off-hand holds
        // no shield. The shield checks below test whichever one was kept.
        ItemStack heldStack = victim.func_184592_cb();
        if(!heldStack.func_77973_b().isShield(heldStack, victim))
            heldStack = victim.func_184614_ca();
        EntityPlayer players = null;
        if(attacker instanceof EntityPlayer)
            players = (EntityPlayer)attacker;

        // A hit while sign 2 is in use sends MsgResetSwordSign and then calls capOperateAC with 78
        // and 7800.
        if(capGetSwordSign(stack)==2 && isUsingSign(stack)){
            PacketHandler.toServer(new MsgResetSwordSign(), attacker);
            capOperateAC(stack,78, 7800);
        }

        // A hit while mode 2 is in use passes the blade's own func_77972_a an amount of 1.67% of
        // its max, truncated (max 1561 gives 26), and sends MsgResetSwordMode.
        if(capGetSwordMode(stack)==2 && isUsingSkill(stack)){
            stack.func_77972_a((int)(stack.func_77958_k()*0.0167f), attacker);
            PacketHandler.toServer(new MsgResetSwordMode(), attacker);
            if(victim instanceof EntityPlayer) {
                EntityPlayer victimPlayer = (EntityPlayer) victim;
                // Shield amount for a player victim: 15% of max plus 20, so max 336 gives 50.4 +
                // 20 = 70.4, truncated to 70.
                if(heldStack.func_77973_b().isShield(heldStack, victimPlayer))
                    heldStack.func_77972_a((int)((heldStack.func_77958_k()*0.15f)+20), victimPlayer);
                else{
                    Iterable<ItemStack> armorSlots = victimPlayer.func_184193_aE();
                    int counter = 0;
                    for (ItemStack check : armorSlots) {
                        // Counts the empty armour slots; only when all four are counted do the
                        // effects replace armour damage.
                        if (check.func_190926_b())
                            counter++;
                    }
                    // With all four slots empty the effects are applied instead, each with ambient
                    // true and particles off. Otherwise every slot gets (counter × 0.025 + 0.025)
                    // × max; two empty slots and max 400 give 0.075 × 400 = 30.
                    if (counter >= 4) {
                        victimPlayer.func_70690_d(new PotionEffect(MobEffects.field_76421_d, 400, 1, true, false));
                        victimPlayer.func_70690_d(new PotionEffect(MobEffects.field_76437_t, 200, 1, true, false));
                        victimPlayer.func_70690_d(new PotionEffect(MobEffects.field_76419_f, 400, 1, true, false));
                        victimPlayer.func_70690_d(new PotionEffect(MobEffects.field_76430_j, 400, -1, true, false));
                    } else {
                        for (ItemStack armor : armorSlots) {
                            armor.func_77972_a((int)(((counter * 0.025f) + 0.025f) * armor.func_77958_k()), victimPlayer);
                        }
                    }
                }
            }
            else if(!(victim instanceof EntityPlayer)){
                if(heldStack.func_77973_b().isShield(heldStack, victim))
                    heldStack.func_77972_a((int)((heldStack.func_77958_k()*0.2f)+30), victim);
                else{
                    Iterable<ItemStack> armorSlots = victim.func_184193_aE();
                    int counter = 0;
                    for (ItemStack check : armorSlots) {
                        // Empty slots are found by comparing the item to Items.field_190931_a
                        // here, while the player branch above uses func_190926_b.
                        if (check.func_77973_b() == Items.field_190931_a)
                            counter++;
                    }
                    if (counter >= 4) {
                        victim.func_70690_d(new PotionEffect(MobEffects.field_76421_d, 400, 2, true, false));
                        victim.func_70690_d(new PotionEffect(MobEffects.field_76437_t, 200, 1, true, false));
                        victim.func_70690_d(new PotionEffect(MobEffects.field_76430_j, 400, -2, true, false));
                    } else {
                        // Only slots passing func_77984_f get an amount. One empty slot and max
                        // 240 give (0.05 + 0.1) × 240 + 5 = 41.
                        for (ItemStack armor : armorSlots) {
                            if (armor.func_77973_b() != Items.field_190931_a &&  armor.func_77984_f())
                                armor.func_77972_a((int)((counter * 0.05f + 0.1f) * armor.func_77958_k() + 5), victim);
                        }
                    }
                }
            }
        }else{
            // Each worn piece takes one hit. counter only holds the empty slots seen before the
            // current piece.
            Iterable<ItemStack> armorSlots = victim.func_184193_aE();
            int counter = 0;
            // Worked example, player victim with a max of 400: the first piece seen gets 0.0025 ×
            // 400 + 5 = 6, and a piece after one empty slot gets 0.005 × 400 + 5 = 7. Non-player
            // rates are double.
            for (ItemStack check : armorSlots) {
                if (check.func_77973_b() == Items.field_190931_a) {
                    counter++;
                    continue;
                }
                if(victim instanceof EntityPlayer){
                    if (check.func_77984_f())
                        check.func_77972_a((int)((counter * 0.0025f + 0.0025f) * check.func_77958_k() + 5), victim);
                }else {
                    if (check.func_77984_f())
                        check.func_77972_a((int)((counter * 0.005f + 0.005f) * check.func_77958_k() + 5), victim);
                }
            }
        }

        // For player attackers failing func_184812_l_, the stack shrinks by one when func_96631_a
        // returns true.
        if (players != null && !players.func_184812_l_()) {
            if (stack.func_96631_a(1, attacker.func_70681_au(), (EntityPlayerMP)attacker))
                stack.func_190918_g(1);
        }
        return true;
    }

    /**
     * Returning false leaves the attack to the normal handling, which then reaches func_77644_a.
     */
    @Override
    public boolean onLeftClickEntity(ItemStack stack, EntityPlayer attacker, Entity target) {
        return false;
    }
    @Override
    public Multimap<String, AttributeModifier> getAttributeModifiers(EntityEquipmentSlot slot, ItemStack stack)
    {
        Multimap<String, AttributeModifier> multimap = HashMultimap.create();

        // Only the main hand gets modifiers; any other slot gets the empty multimap. The
        // unawakened set has a slower speed offset (-2.25) and shorter reach (1.85) than the
        // awakened set (-1.6, 2.75).
        if (slot == EntityEquipmentSlot.MAINHAND && !capIsAwakened(stack))
        {
            multimap.put(SharedMonsterAttributes.field_188790_f.func_111108_a(), new AttributeModifier(field_185050_h, "Tool modifier", -2.25D, 0));
            multimap.put(SharedMonsterAttributes.field_111264_e.func_111108_a(), new AttributeModifier(field_111210_e, "Tool modifier", TEFBConfig.shieldBreakerDamage-1, 0));
            multimap.put("generic.reachDistance", new AttributeModifier(ATTACK_RANGE_MODIFIER, "Tool modifier", 1.85D, 0));
            return multimap;
        }else if(capIsAwakened(stack) && slot == EntityEquipmentSlot.MAINHAND) {
            multimap.put(SharedMonsterAttributes.field_188790_f.func_111108_a(), new AttributeModifier(field_185050_h, "Tool modifier", -1.6D, 0));
            // Operation 2 multiplies the final damage by 1 + shielddam, so 0.25 makes it 1.25
            // times. The multimap keeps both damage entries under one key, which is why this uses
            // its own UUID.
            multimap.put(SharedMonsterAttributes.field_111264_e.func_111108_a(), new AttributeModifier(ATTACK_DAMAGE_MODIFIER_PERCENT, "Sword modifier", shielddam, 2));
            multimap.put(SharedMonsterAttributes.field_111264_e.func_111108_a(), new AttributeModifier(field_111210_e, "Tool modifier", TEFBConfig.shieldBreakerDamage-1, 0));
            multimap.put("generic.reachDistance", new AttributeModifier(ATTACK_RANGE_MODIFIER, "Tool modifier", 2.75D, 0));
            return multimap;
        }else {
            return multimap;
        }
    }
    @Override
    public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<String> tooltip, ITooltipFlag flagIn) {
        tooltip.add("The fabled blade that is sometimes mistaken for a cleaver.");
        tooltip.add("Despite it weighs lightly, a swing seems to be capable to");
        tooltip.add("penetrate armors and shields.");
    }
    @Override
    public ActionResult<ItemStack> func_77659_a(World world, EntityPlayer player, EnumHand hand) {
        // Fails when the off-hand holds a shield, on field_72995_K worlds, when the main hand is
        // not this blade, or when the call is for the off hand.
        if(player.func_184592_cb().func_77973_b().isShield(player.func_184592_cb(), player))
            return new ActionResult(EnumActionResult.FAIL, player.func_184586_b(hand));
        else if (world.field_72995_K)
            return ActionResult.newResult(EnumActionResult.FAIL, player.func_184586_b(hand));
        ItemStack stack = player.func_184614_ca();
        if (stack.func_77973_b() != Swords.shieldBreaker)
            return ActionResult.newResult(EnumActionResult.FAIL, player.func_184586_b(hand));
        else if (hand == EnumHand.OFF_HAND)
            return ActionResult.newResult(EnumActionResult.FAIL, player.func_184586_b(hand));

        // Sign 2 is checked first, so mode 2 only starts while sign 2 is not selected. Both set a
        // 140 duration, and the cooldown is 80 awakened, 120 unawakened, or 280 for mode 2.
        if(capGetSwordSign(stack)==2){
            PacketHandler.toServer(new MsgSetSkillDuration(140, -1), player);
            PacketHandler.toServer(new MsgSetUsingSkillOrSign(false,true,-1), player);
            if(capIsAwakened(stack))
                player.func_184811_cZ().func_185145_a(stack.func_77973_b(), 80);
            else
                player.func_184811_cZ().func_185145_a(stack.func_77973_b(), 120);

        }else if(capGetSwordMode(stack)==2){
            PacketHandler.toServer(new MsgSetUsingSkillOrSign(true, false, -1), player);
            PacketHandler.toServer(new MsgSetSkillDuration(140, -1), player);
            player.func_184811_cZ().func_185145_a(stack.func_77973_b(), 280);
        }

        // Awakening needs mode 3, the func_70093_af check, enough energy for 7800 and no current
        // awakening. The sequence resets the mode, sets 2100 energy and subtracts the counter from
        // itself to zero it.
        if (capGetSwordMode(stack)==3 && player.func_70093_af() && player.func_184614_ca().func_77973_b() == Swords.shieldBreaker && capCanAwaken(stack, this.getEnergyRequirementToAwaken()) && !capIsAwakened(stack)) {
            PacketHandler.toServer(new MsgResetSwordMode(), player);
            PacketHandler.toServer(new MsgSetAwakened(), player);
            capSetAwakenedEnergy(2100,stack);
            capOperateAC(stack, -capGetAwakeningCounter(stack), 0);
            createExplosion(stack,player,3);
            return ActionResult.newResult(EnumActionResult.SUCCESS, stack);
        }
        return ActionResult.newResult(EnumActionResult.SUCCESS, stack);
    }

    @Override
    public String getHighlightTip(ItemStack stack, String displayName) {
        // The awakened name replaces displayName but does not return, so the mode and sign
        // suffixes below are still added. The mode 3 energy messages only show while unawakened.
        if (capIsAwakened(stack))
            displayName = "Tenzou-kun's Escutcheon Shatterer";
        if(capGetSwordMode(stack)==3 && !capIsAwakened(stack) && capCanAwaken(stack, this.getEnergyRequirementToAwaken()))
            return displayName + " - Ready to Awaken!";
        else if (capGetSwordMode(stack)==3 && !capIsAwakened(stack) && !capCanAwaken(stack, this.getEnergyRequirementToAwaken()))
            return displayName + " - Not enough energy to awaken!";
        if(capGetSwordSign(stack)==2)
            return displayName + " - Sword Sign \"Double Edge\"";
        if(capGetSwordMode(stack)==2)
            return displayName + " - Built to Destory Mode";
        return displayName + " - Default Mode";
    }
    @Override
    public void func_77663_a(ItemStack stack, World world, Entity entity, int itemSlot, boolean isSelected) {
        // Runs only where field_72995_K is false and only for EntityPlayerMP holders.
        if (world.field_72995_K)
            return;
        int x = 0;
        boolean flag = false;
        ItemStack stacks = ItemStack.field_190927_a;
        if (!(entity instanceof EntityPlayerMP))
            return;
        EntityPlayerMP player = (EntityPlayerMP) entity;
        List<ItemStack> list = player.field_71071_by.field_70462_a;
        // Only the first copy of this blade in the inventory is updated
        for(x = 0; x < list.size(); x++)
        {
            stacks =  list.get(x);
            if(itemSlot == x && stacks.func_77973_b() == Swords.shieldBreaker)
            {
                flag = false;
                break;
            }
            if(stacks.func_77973_b() == Swords.shieldBreaker)
            {
                flag = true;
                break;
            }
            if(list.size() == x && stacks.func_77973_b() != Swords.shieldBreaker)
            {
                flag = false;
            }
        }
        if(flag == true){
            return;
        }
        // The isUpdated flag sends MsgSetReadyAwaken once each time the counter reaches 7800 while
        // selected and unawakened. Any call where the condition fails clears the flag, so the
        // message goes out again the next time the condition holds.
        if(capGetAwakeningCounter(stack)==7800 && !capIsAwakened(stack) && isSelected && entity instanceof EntityPlayerMP) {
            if(!this.isUpdated(stack))
                PacketHandler.INSTANCE.sendTo(new MsgSetReadyAwaken(), (EntityPlayerMP)entity);
            this.setUpdated(stack, true);
        }else{
            this.setUpdated(stack, false);
        }
        IFabledCapabilities cap =  stack.getCapability(FabledCapabilitiesProvider.FABLED_BLADES, null);
        // Counts the duration down by one per call, so 140 from func_77659_a lasts 140 calls, then
        // clears both using flags.
        if(this.getSkillRemainingDuration(stack)>0){
            PacketHandler.toServer(new MsgSetSkillDuration(this.getSkillRemainingDuration(stack)-1, x), player);
        }else if(this.getSkillRemainingDuration(stack)<=0){
            PacketHandler.toServer(new MsgSetUsingSkillOrSign(false,false,itemSlot), player);
        }
        if(capIsAwakened(stack)) {
            // An awakened blade left on mode 3 is moved off it, so awakening cannot be started
            // again while awakened.
            if (cap.getSwordMode() == 3) {
                PacketHandler.toServer(new MsgNewIncrementSwordMode(), player);
            }
            // Energy drops by one per call, clamped to 0..4400. The zero check reads the
            // capability after that message is sent. At zero it removes the awakening and sets
            // mode and sign back to 1.
            PacketHandler.toServer(new MsgSetAwakenEnergy(itemSlot, MathHelper.func_76125_a(cap.getRemainingEnergy() - 1, 0, 4400)), player);
            if(cap.getRemainingEnergy()<=0) {
                    PacketHandler.toServer(new MsgRemoveAwakened(itemSlot), player);
                    PacketHandler.toServer(new MsgSpecificAlterSwordMode(itemSlot,1,false), player);
                    PacketHandler.toServer(new MsgSpecificAlterSwordSign(itemSlot,1,false), player);

            }
        }
    }

    @Override
    public boolean onAlterSwordSign(ItemStack stack, EntityPlayer player, boolean allow)
    {
        // Changing the sign resets mode 1 or 2 but keeps mode 3, and clears the using-sign flag.
        if(capGetSwordMode(stack)<=2)
            PacketHandler.toServer(new MsgResetSwordMode(), player);
        this.setUsingSign(stack, false);
        return true;
    }

    @Override
    public boolean onAlterSwordMode(ItemStack stack, EntityPlayer player, boolean allow)
    {
        // Changing the mode drops sign 2 and clears the using-skill flag, so sign 2 and mode 2 are
        // not kept selected together.
        if(capGetSwordSign(stack)==2)
            PacketHandler.toServer(new MsgResetSwordSign(), player);
        this.setUsingSkill(stack, false);
        return true;
    }

    @Override
    public int getMaxSwordMode()
    {
        // Mode 3 is the one func_77659_a uses to awaken and func_77663_a moves off while awakened.
        return 3;
    }

    @Override
    public int getMaxSwordSign()
    {
        return 2;
    }

    @Override
    public int getEnergyRequirementToAwaken() {
        return 7800;
    }

    @Override
    public double getDurabilityForDisplay(ItemStack stack) {
        // While awakened the bar shows energy: 1050 of 2100 gives 0.5, and values above 2100, up
        // to the 4400 clamp, show as 0.
        if(stack.hasCapability(FabledCapabilitiesProvider.FABLED_BLADES, null) && capIsAwakened(stack)) {
            double bar = stack.getCapability(FabledCapabilitiesProvider.FABLED_BLADES, null).getRemainingEnergy();
            bar = MathHelper.func_151237_a(bar / 2100, 0.0D, 1.0D);
            bar = 1 - bar;
            return bar;
        }
        return (double) stack.func_77952_i() / (double) stack.func_77958_k();
    }

    @Override
    public int getRGBDurabilityForDisplay(ItemStack stack) {
        if(capIsAwakened(stack))
            return MathHelper.func_181758_c(0.14166667f,1.0f, (1.3f - (float)getDurabilityForDisplay(stack)*0.45f));
        return MathHelper.func_181758_c(Math.max(0.0f, (float) (1.0f * 0.65f - getDurabilityForDisplay(stack)*0.5))/2,1,1);
    }

    @Override
    public boolean showDurabilityBar(ItemStack stack) {
        // Awakened blades always show the bar. Otherwise func_77951_h decides.
        return capIsAwakened(stack) ? true: stack.func_77951_h();
    }
}
