/*
 * Adds a weapon enchantment with two effects driven by separate events. On AttackEntityEvent,
 * onEntityHit makes a random roll for an attacker holding an item with this enchantment. Its
 * chance grows with the Raining enchantment on the same item. On a success it sets off an
 * explosion at the target, applies a short potion effect to the attacker, spawns a lightning bolt
 * and plays thunder. On LivingHurtEvent, HandleEnchant splits the hit into physical and
 * DamageSource.field_180137_b damage by level, and for witches it adds a heal.
 */
package com.Dalvolix.Rin.SoManyEnchantments.DamageChanger_Sword;

import com.Dalvolix.Rin.SoManyEnchantments.AttackerEntity.UtilEntityAttacker;
import com.Dalvolix.Rin.SoManyEnchantments.SoManyEnchantments;
import com.Dalvolix.Rin.SoManyEnchantments.Util.Physical;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentDamage;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.EnumEnchantmentType;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.effect.EntityLightningBolt;
import net.minecraft.entity.monster.EntityMob;
import net.minecraft.entity.monster.EntityWitch;
import net.minecraft.entity.passive.EntityAnimal;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class EnchantmentElectrocution extends Enchantment {

    public EnchantmentElectrocution(int fId, int fWeight, ResourceLocation unlocalizedName)
    {
        // The super constructor takes the location before the weight; the enchantment uses the
        // WEAPON type and the name Electrocution.
        super(fId, unlocalizedName, fWeight, EnumEnchantmentType.WEAPON);
        this.func_77322_b("Electrocution");

        addToBookList(this);

    }

    public int func_77325_b()
    {
        return 4;
    }

    public int func_77321_a(int level)
    {
        // 15 at level 1 plus 8 per further level, so level 4 gives 39.
        return 15 + (level - 1) * 8;
    }

    public int func_77317_b(int level)
    {
        // Always 30 above func_77321_a, so level 4 gives 69.
        return this.func_77321_a(level) + 30;
    }

    public boolean func_77326_a(Enchantment fTest)
    {
        // False for ArmorCrushing, Enchanted, Thorned, Crushing and any EnchantmentDamage
        // subclass.
        return fTest != SoManyEnchantments.enchantArmorCrushing && !(fTest instanceof EnchantmentDamage) && fTest != SoManyEnchantments.enchantEnchanted && fTest != SoManyEnchantments.enchantThorned && fTest != SoManyEnchantments.enchantCrushing;
    }

    public boolean func_92089_a(ItemStack fTest)
    {
        return false;
    }
    public boolean isValidPlayer(Entity entity){
        // True only for a player whose held item is non-null and carries this enchantment at level
        // 1 or more.
        if ((entity instanceof EntityPlayer) && ((EntityPlayer) entity).func_70694_bm() != null && level(((EntityPlayer) entity).func_70694_bm()) > 0){
            return true;
        }
        return false;
    }

    public boolean isValidMob(Entity entity){
        if (((entity instanceof EntityMob) || (entity instanceof EntityAnimal))) {
            if (((EntityMob) entity).func_70694_bm() != null && level(((EntityMob) entity).func_70694_bm()) > 0) {
                return true;
            }
            if (((EntityAnimal) entity).func_70694_bm() != null && level(((EntityAnimal) entity).func_70694_bm()) > 0) {
                return true;
            }
        }
        return false;
    }

    public int level(ItemStack stack){
        // Reads this enchantment's level on the stack through EnchantmentHelper, so other methods
        // can compare it against 0.
        return EnchantmentHelper.func_77506_a(this.field_77352_x, stack);
    }

    // Random chance to strike the target with lightning and an explosion
    @SubscribeEvent
    public void onEntityHit(AttackEntityEvent event){
        if (isValidPlayer(event.entityPlayer) || (isValidMob(event.entityLiving))) {
            ItemStack stack = event.entityLiving.func_70694_bm();
            // Returns before any roll when the held item lacks this enchantment.
            if (EnchantmentHelper.func_77506_a(this.field_77352_x, stack) == 0) return;
            // Each Raining level on the same item raises both the strike chance and the explosion
            // strength.
            int levelRaining = EnchantmentHelper.func_77506_a(SoManyEnchantments.enchantRaining.field_77352_x, stack);
            // nextInt(60) yields 0 to 59, so the chance is (2 + Raining level) in 60: 2 in 60
            // without Raining and 5 in 60 at Raining 3.
            if (event.entity.field_70170_p.field_73012_v.nextInt(60) < (2 + levelRaining)) {
                event.target.field_70172_ad = 25;
                float scale = 1.0f;
                // With scale at 1.0 the field_70169_q terms cancel, leaving field_70165_t. The int
                // cast truncates toward zero, so -3.7 becomes -3.
                int blockX = (int) (event.target.field_70169_q + (event.target.field_70165_t - event.target.field_70169_q * scale));
                // The same cancellation leaves field_70163_u + 1.3 - func_70033_W() before
                // truncation.
                int blockY = (int) (event.target.field_70167_r + (event.target.field_70163_u - event.target.field_70167_r * scale + 1.3 - event.target.func_70033_W()));
                int blockZ = (int) (event.target.field_70166_s + (event.target.field_70161_v - event.target.field_70166_s * scale));
                // Centred 1.0 above the target's position with strength 1.4 plus 0.2 per Raining
                // level, e.g. 1.8 at Raining 2, with the attacker passed as its entity and both
                // flags false.
                event.entityLiving.field_70170_p.func_72885_a(event.entityLiving, event.target.field_70165_t, event.target.field_70163_u + 1.0D, event.target.field_70161_v, 1.4F + levelRaining * 0.2F, false, false);
                // Potion Potion.field_76426_n goes to the attacker for 40 ticks, two seconds, at
                // amplifier 0.
                event.entityLiving.func_70690_d(new PotionEffect(Potion.field_76426_n.func_76396_c(), (2 * 20), 0));
                event.target.field_70170_p.func_72838_d(new EntityLightningBolt(event.target.field_70170_p, blockX, blockY, blockZ));
                // The 0.5 offsets place the thunder sound at the centre of the computed block.
                event.target.field_70170_p.func_72908_a(blockX + 0.5D, blockY + 0.5D, blockZ + 0.5D, "ambient.weather.thunder", 1.0F, 1.0F);
            }
        }
    }

    @SubscribeEvent
    public void HandleEnchant(LivingHurtEvent fEvent)
    {
        // Only player and mob damage types continue to the held-item lookup.
        if((fEvent.source.field_76373_n != "player") && (fEvent.source.field_76373_n != "mob")) return;
        if(!(fEvent.source.func_76364_f() instanceof EntityLivingBase)) return;

        EntityLivingBase attacker = (EntityLivingBase) (fEvent.source.func_76364_f());
        if (attacker == null) return;
        ItemStack dmgSource = attacker.func_70694_bm();
        if (dmgSource == null)
        {
            return;
        }

        int levelElectrocution = EnchantmentHelper.func_77506_a(this.field_77352_x, dmgSource);

        // Zero means the attacker's item lacks this enchantment, so the hit is unchanged.
        if (levelElectrocution <= 0)
        {
            return;
        }
        levelElectrocution = EnchantmentHelper.func_77506_a(this.field_77352_x, dmgSource);
        if (!(fEvent.entity instanceof EntityWitch)) {
            // Splits the hit into physical damage and lightning damage by level
            UtilEntityAttacker.damageEntity(fEvent.entityLiving, Physical.causePhysicalDamage(fEvent.entityLiving), fEvent.ammount - (fEvent.ammount * (0.25F * levelElectrocution)));
            // Example: level 3 on a hit of 10 deals 2.5 physical and 7.5 through field_180137_b;
            // at level 4 all 10 goes to the second source.
            float LevelDamage = fEvent.ammount;
            LevelDamage *= 0.25F * levelElectrocution;
            UtilEntityAttacker.damageEntity(fEvent.entityLiving, DamageSource.field_180137_b, LevelDamage);
            // Both parts were dealt above, so the event keeps only 0.25.
            fEvent.ammount = 0.25F;
        }


        else if (fEvent.entity instanceof EntityWitch)
        {
            // Witches take the split damage and then heal part of it back
            float armor = fEvent.entityLiving.func_70658_aO();
            // The event amount stays as it was here, so the witch takes the original hit as well
            // as both parts.
            float LevelDamage = fEvent.ammount;
            UtilEntityAttacker.damageEntity(fEvent.entityLiving, Physical.causePhysicalDamage(fEvent.entityLiving), fEvent.ammount - (fEvent.ammount * (0.25F * levelElectrocution)));
            LevelDamage *= 0.25F * levelElectrocution;
            float newDamage = LevelDamage;
            UtilEntityAttacker.damageEntity(fEvent.entityLiving, DamageSource.field_180137_b, newDamage);
            float heal = newDamage/2F;
            // Example: a level 3 hit of 10 gives a second part of 7.5, so (3.75 + 3.65) * 0.8 =
            // 5.92 is passed to func_70691_i for an armor value of 5.
            fEvent.entityLiving.func_70691_i( (heal + 3.65F) * (1.0F - armor * 0.04F));
        }
    }
}
