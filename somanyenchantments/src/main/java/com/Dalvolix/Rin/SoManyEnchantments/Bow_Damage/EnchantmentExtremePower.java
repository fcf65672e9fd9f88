/*
 * Adds a bow enchantment that multiplies arrow damage. When an arrow enters the world,
 * HandleArrowSpawn checks the item its living shooter holds for this enchantment. If the
 * enchantment is there, it makes sure watcher slot 24 exists on the arrow and adds
 * SoManyEnchantments.bitPower to it. When an arrow hurts an entity, HandleEnchant reads slot 24
 * back and scales the damage only if the bitPower bit is set. Slot 24 is the only state the two
 * handlers share, so an arrow that skipped the spawn step never has its damage changed.
 */
package com.Dalvolix.Rin.SoManyEnchantments.Bow_Damage;

import com.Dalvolix.Rin.SoManyEnchantments.SoManyEnchantments;

import java.util.List;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentDamage;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.EnumEnchantmentType;
import net.minecraft.entity.DataWatcher;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.projectile.EntityArrow;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class EnchantmentExtremePower extends Enchantment {

    /**
     * The super constructor takes the location before the weight, so the order differs from this
     * constructor's. The enchantment is set up with the BOW type and the name ExtremePower before
     * addToBookList runs.
     */
    public EnchantmentExtremePower(int fId, int fWeight, ResourceLocation unlocalizedName)
    {
        super(fId, unlocalizedName, fWeight, EnumEnchantmentType.BOW);
        this.func_77322_b("ExtremePower");

        addToBookList(this);

    }

    @Override
    public int func_77325_b()
    {
        return 5;
    }

    public int func_77321_a(int level)
    {
        // Starts at 5 and adds 8 per level, so level 1 gives 5 and level 5 gives 37.
        return 5 + (level - 1) * 8;
    }

    public int func_77317_b(int level)
    {
        // Always 20 above func_77321_a for the same level, so level 3 gives 21 here against 41.
        return this.func_77321_a(level) + 20;
    }

    public boolean func_77326_a(Enchantment fTest)
    {
        // False for Defusion, WaterAspect, SpellBreaker and any EnchantmentDamage subclass; true
        // for everything else.
        return fTest != SoManyEnchantments.enchantDefusion && fTest != SoManyEnchantments.enchantWaterAspect && fTest != SoManyEnchantments.enchantSpellBreaker && !(fTest instanceof EnchantmentDamage);
    }

    public boolean func_92089_a(ItemStack fTest)
    {
        // False for every stack.
        return false;
    }

    // Marks arrows shot from an enchanted bow through watcher slot 24
    @SubscribeEvent
    public void HandleArrowSpawn(EntityJoinWorldEvent fEvent)
    {
        if (!(fEvent.entity instanceof EntityArrow))
        {
            return;
        }

        // Only arrows with a living shooter are marked, because that shooter's held item is what
        // gets checked.
        if (!(((EntityArrow)fEvent.entity).field_70250_c instanceof EntityLivingBase))
        {
            return;
        }
        EntityLivingBase shooter = (EntityLivingBase)((EntityArrow)fEvent.entity).field_70250_c;
        ItemStack itemBow = shooter.func_70694_bm();

        if (itemBow == null)
        {
            return;
        }

        // A level of 0 means the held item lacks this enchantment, so the arrow stays unmarked.
        if (EnchantmentHelper.func_77506_a(this.field_77352_x, itemBow) <= 0)
        {
            return;
        }

        // Slot 24 is registered only when the watch list lacks it, so an arrow already marked
        // keeps its slot and stored value.
        boolean bitsafe = false;
        List<DataWatcher.WatchableObject> watched = fEvent.entity.func_70096_w().func_75685_c();
        for (DataWatcher.WatchableObject obj : watched)
        {
            if (obj.func_75672_a() == 24)
            {
                bitsafe = true;
                break;
            }
        }
        if (!bitsafe)
        {
            fEvent.entity.func_70096_w().func_75682_a(24, 0);
        }
        // Adds bitPower to the stored value rather than replacing it, so a freshly registered slot
        // ends up holding exactly bitPower.
        fEvent.entity.func_70096_w().func_75692_b(24, fEvent.entity.func_70096_w().func_75679_c(24) + Integer.valueOf(SoManyEnchantments.bitPower));
    }

    @SubscribeEvent
    public void HandleEnchant(LivingHurtEvent fEvent)
    {
        // Only the arrow damage type passes this test.
        if (fEvent.source.field_76373_n!="arrow")
        {
            return;
        }

        if (!(fEvent.entity instanceof EntityLivingBase))
        {
            return;
        }
        if (!(fEvent.source.func_76364_f() instanceof EntityArrow))
        {
            return;

        }
        EntityArrow strikingArrow = (EntityArrow) fEvent.source.func_76364_f();

        // An arrow without slot 24 was never marked at spawn, so its damage is left as it is.
        boolean bitsafe = false;
        List<DataWatcher.WatchableObject> watched = strikingArrow.func_70096_w().func_75685_c();
        for (DataWatcher.WatchableObject obj : watched)
        {
            if (obj.func_75672_a() == 24)
            {
                bitsafe = true;
                break;
            }
        }
        if (!bitsafe)
        {
            return;
        }

        int infoBits = strikingArrow.func_70096_w().func_75679_c(24);
        // Damage changes only when the bitPower bit is set in the slot, by 1.3 a level of the
        // enchantment on the bow the shooter holds.
        int level = strikingArrow.field_70250_c instanceof EntityLivingBase ? EnchantmentHelper.func_77506_a(SoManyEnchantments.enchantExtremePower.field_77352_x, ((EntityLivingBase) strikingArrow.field_70250_c).func_70694_bm()) : 0;
        // A shooter that is not a living entity yields level 0, which fails this test.
        if ((infoBits & SoManyEnchantments.bitPower) != 0 && level > 0)
        {
            // Example: level 2 gives a factor of 2.6, so a hit of 5 becomes 13; level 1 gives 6.5.
            fEvent.ammount *= level * 1.3f;
        }
    }
}
