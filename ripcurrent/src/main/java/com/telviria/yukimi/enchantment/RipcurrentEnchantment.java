/*
 * Adds a trident enchantment with three levels and wires three event handlers that share no state.
 * On a hurt event whose attacker has the enchantment in the main hand, it pushes nearby living
 * entities around the victim and deals them part of the hit's damage. Right-clicking an enchanted
 * trident is cancelled unless the player passes a check. Releasing it after at least 10 ticks of
 * use replaces the normal release with a launch along the player's look direction, scaled by
 * level.
 */
package com.telviria.yukimi.enchantment;

import com.dalvolix.rin.enchantments.trident.TridentEnchantments;
import com.dalvolix.rin.enums.EnumCombat;
import com.dalvolix.rin.enums.NotEnoughEnum;
import com.dalvolix.rin.interfaces.ICrossbowEnchantment;
import com.dalvolix.rin.utility.NotEnoughConstants;
import com.dalvolix.rin.utility.NotEnoughUtility;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.item.ArmorStandEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.item.TridentItem;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.Vec3d;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class RipcurrentEnchantment extends Enchantment implements ICrossbowEnchantment {

    public RipcurrentEnchantment() {
        super(Rarity.VERY_RARE, NotEnoughEnum.TRIDENT, new EquipmentSlotType[]{EquipmentSlotType.OFFHAND, EquipmentSlotType.MAINHAND});
    }

    @Override
    public int func_77325_b() {
        return 3;
    }

    public int func_77321_a(int lvl) {
        // Minimum enchantability comes from the shared helper with a factor of 0.5.
        return NotEnoughConstants.getEnchantability(TridentEnchantments.RIPCURRENT, lvl, 0.5F);
    }

    public int func_223551_b(int lvl) {
        // Maximum is the minimum times 1.25, rounded; a minimum of 20 gives 25.
        return Math.round(func_77321_a(lvl) * 1.25F);
    }

    @Override
    public boolean func_92089_a(ItemStack stack) {
        // Narrows the category check to stacks whose item is a TridentItem.
        return super.func_92089_a(stack) && stack.func_77973_b() instanceof TridentItem;
    }

    @SubscribeEvent
    public void onTridentDamage(LivingHurtEvent e) {
        // Only the LIVING_TRUE_SOURCE result continues, which the cast of the source entity below
        // relies on.
        if (NotEnoughUtility.isBasicCircumstancesValid(e, true, false, false) != EnumCombat.LIVING_TRUE_SOURCE)
            return;
        int level = NotEnoughUtility.isAttackerCircumstancesValid(e, TridentEnchantments.RIPCURRENT, true, Hand.MAIN_HAND);
        if (level <= 0) return;
        final LivingEntity tSource = (LivingEntity) e.getSource().func_76346_g();
        final LivingEntity victim = e.getEntityLiving();
        if (tSource instanceof PlayerEntity) {
            final PlayerEntity p = (PlayerEntity) tSource;

            // The search box around the victim grows with level: at level 2 it is inflated by 1.5
            // horizontally and 0.75 vertically.
            for (LivingEntity livingentity : p.field_70170_p.func_217357_a(LivingEntity.class, victim.func_174813_aQ().func_72314_b(level * 0.75D, 0.25D + 0.25D * level, level * 0.75D))) {
                // Skips the attacker, the victim and any entity for which the attacker's check
                // returns true.
                if (livingentity != p && livingentity != victim && !p.func_184191_r(livingentity)) {
                    if (!(livingentity instanceof ArmorStandEntity) || !((ArmorStandEntity) livingentity).func_181026_s()) {
                        // Squared distance under 25 keeps targets within 5 blocks of the attacker,
                        // since the box is centred on the victim.
                        if (p.func_70068_e(livingentity) < 25.0D) {
                            // Strength is 0.2 + 0.2 × level; yaw is turned into radians with
                            // 0.017453292 (π/180) to get the direction.
                            livingentity.func_70653_a(p, 0.2F + 0.2F * level, MathHelper.func_76126_a(p.field_70177_z * 0.017453292F), -MathHelper.func_76134_b(p.field_70177_z * 0.017453292F));
                            // The damage share is 0.5 at level 1, 0.75 at level 2 and 1.0 at level
                            // 3, capped at 1; 8 damage at level 2 gives 6.
                            livingentity.func_70097_a(DamageSource.func_76365_a(p), e.getAmount() * Math.min(0.5F + (level - 1) * 0.25F, 1.0F));
                        }
                    }
                }
            }
        }
    }

    @SubscribeEvent
    public void onTridentThrow(PlayerInteractEvent.RightClickItem e) {
        if (e.getEntityLiving() == null) return;
        if (!(e.getEntityLiving() instanceof PlayerEntity)) return;
        PlayerEntity p = (PlayerEntity) e.getEntityLiving();
        ItemStack stack = e.getItemStack();
        if (stack.func_190926_b() || !(stack.func_77973_b() instanceof TridentItem))
            return;

        int level = EnchantmentHelper.func_77506_a(TridentEnchantments.RIPCURRENT, stack);
        if (level <= 0) return;

        // the trident can only be used while the player is wet
        if (!p.func_70026_G()) e.setCanceled(true);
    }

    @SubscribeEvent
    public void onTridentUse(LivingEntityUseItemEvent.Stop e)
    {
        if (e.getEntityLiving() == null) return;
        if (!(e.getEntityLiving() instanceof PlayerEntity)) return;
        PlayerEntity p = (PlayerEntity) e.getEntityLiving();
        ItemStack stack = e.getItem();
        if (stack.func_190926_b() || !(stack.func_77973_b() instanceof TridentItem))
            return;

        int level = EnchantmentHelper.func_77506_a(TridentEnchantments.RIPCURRENT, stack);
        if (level <= 0) return;

        if (!p.func_70026_G()) return;
        // Full use duration minus the remaining duration is the ticks held, so releases under 10
        // ticks fall through to normal behaviour.
        if (stack.func_77973_b().func_77626_a(stack) - e.getDuration() < 10) return;

        // Cancelling stops the normal release so that only the launch below applies.
        e.setCanceled(true);
        p.field_70143_R = 0.0F;
        float yaw = p.field_70177_z;
        float pitch = p.field_70125_A;
        float sx = -MathHelper.func_76126_a(yaw * 0.017453292F) * MathHelper.func_76134_b(pitch * 0.017453292F);
        float sy = -MathHelper.func_76126_a(pitch * 0.017453292F);
        float sz = MathHelper.func_76134_b(yaw * 0.017453292F) * MathHelper.func_76134_b(pitch * 0.017453292F);
        // The direction is normalised by its length before scaling, so the speed equals force
        // whatever the pitch.
        float length = MathHelper.func_76129_c(sx * sx + sy * sy + sz * sz);
        // Force is 3 × (2.5 + 2.5 × level) / 4: 3.75, 5.625 and 7.5 for levels 1 to 3.
        final float force = 3.0F * ((2.5F + level * 2.5F) / 4.0F);
        sx = sx * (force / length);
        sy = sy * (force / length);
        sz = sz * (force / length);
        p.func_70024_g(sx, sy, sz);
        // The value grows with level: 20, 25 or 30.
        p.func_204803_n(15 + 5 * level);
        // When the ground flag is set, an extra upward move of about 1.2 is applied on top of the
        // launch.
        if (p.field_70122_E) {
            float jumpBoost = 1.1999999F;
            p.func_213315_a(MoverType.SELF, new Vec3d(0, jumpBoost, 0));
        }
        p.field_70170_p.func_217384_a(null, p, SoundEvents.field_203273_io, SoundCategory.PLAYERS, 1.0F, 1.0F);
    }
}
