/*
 * Implements a sword item whose melee hit, inventory tick, right-click and attribute modifiers all
 * revolve around a per-stack "lunar damage" value kept in the FABLED_BLADES capability. The
 * inventory tick raises that value at night, lowers it by day and keeps the stack's tag set up.
 * Melee hits and the reported attack damage both add the value on top of their fixed amounts.
 * Right-click either cycles the stored mode while sneaking or runs the skill chosen by the "Sword
 * Skill" integer in the stack's tag. The highlight tip picks its text from the mode and the sign.
 */
package com.Dalvolix.Rin.theeightfabledblades.swords;

import com.Dalvolix.Rin.theeightfabledblades.capabilities.FabledCapabilitiesProvider;
import com.Dalvolix.Rin.theeightfabledblades.config.TEFBConfig;
import com.Dalvolix.Rin.theeightfabledblades.init.Swords;
import com.Dalvolix.Rin.theeightfabledblades.interfaces.IFabledBlades;
import com.Dalvolix.Rin.theeightfabledblades.interfaces.IFabledProperties;
import com.Dalvolix.Rin.theeightfabledblades.potion.PotionLoader;
import com.Dalvolix.Rin.theeightfabledblades.util.Utilities;
import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;

import java.util.ArrayList;
import java.util.ListIterator;
import java.util.UUID;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.MobEffects;
import net.minecraft.init.SoundEvents;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.ActionResult;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EntityDamageSource;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.Loader;

/**
 * Sword item that also answers the mod's fabled-blade and property interfaces; mode, sign and
 * lunar-damage accessors come from those interfaces, not from this class.
 */
public class SwordInscrutable extends ItemSword implements IFabledBlades, IFabledProperties
{
    /**
     * Fixed UUID for the multiplicative attack-damage modifier; keeping it constant lets the game
     * match this modifier each time the attributes are rebuilt.
     */
    protected static final UUID ATTACK_DAMAGE_MODIFIER_PERCENT = UUID.fromString("AD4C55D3-135C-4F38-A497-9D24B8CDB5CF");
    protected static final UUID ATTACK_RANGE_MODIFIER = UUID.fromString("AD55D3-15C-4F3-A97-9D28CDBCF");
    static double damageInPercent = 0.0D;
    /**
     * Set on each server inventory tick: true while the world is not in daytime and the holder is
     * a player, false otherwise.
     */
    boolean isNight = false;

    public SwordInscrutable(Item.ToolMaterial material)
    {
        super(material);
        // The sword cannot be repaired and is given no creative tab.
        super.setNoRepair();
        super.func_77637_a(null);
    }

    @Override
    public boolean func_77644_a(ItemStack stack, EntityLivingBase victim, EntityLivingBase attacker)
    {
        // Runs only on the server side; on the client the hit is reported as handled without any
        // effect.
        if (attacker.field_70170_p.field_72995_K) return true;
        if (victim == null) return true;
        // Clears the victim's hurt-resistance timer before the hit so that invulnerability frames
        // from an earlier hit cannot block it.
        victim.field_70172_ad = 0;

        if (Loader.isModLoaded("avaritia"))
        {
            // Damage bypasses armor and is absolute, scaled from the victim's own pools: a victim
            // with 20 max health and no absorption takes 0.8*20 + 50 + lunar damage, so 66 with
            // lunar damage at 0.
            victim.func_70097_a(new EntityDamageSource("infinity", attacker).func_76348_h().func_151518_m(), victim.func_110139_bj() * 0.8F + victim.func_110138_aP() * 0.80F + 50.0F + (float) getLunarDamage(stack));
        }
        else
        {
           // Without the avaritia mod loaded, the same armor-bypassing scaling is used with no
           // flat 50 and no lunar bonus, so 20 max health gives 16.
           victim.func_70097_a(new DamageSource("annihilation").func_76348_h().func_151518_m(), victim.func_110139_bj() * 0.8F + victim.func_110138_aP() * 0.80F);
        }
        
        // Cleared again after the hit so that the follow-up attacks below are not blocked by the
        // timer the hit just set.
        victim.field_70172_ad = 0;

        // One random roll from 0 to 4 is reused for explosion strength, search box size and
        // distance cap, so all three grow together.
        int rand = attacker.func_70681_au().nextInt(5);
        // Explosion two blocks above the victim, with strength 4 to 8; whether it breaks blocks
        // follows the world's mobGriefing rule.
        attacker.func_130014_f_().func_72876_a(attacker, victim.field_70165_t, victim.field_70163_u + 2D, victim.field_70161_v, 4 + rand, attacker.func_130014_f_().func_82736_K().func_82766_b("mobGriefing"));
        EntityPlayer player = null;
        if(attacker instanceof EntityPlayer)
        {
            player = (EntityPlayer) attacker;
        }
        PotionEffect potioneffect = null;
        // The victim's current annihilation effect is read before anything is applied, so every
        // target below stacks off the same original amplifier.
        if (victim.func_70644_a(PotionLoader.INSTANCE.ANNIHILATION)) potioneffect = victim.func_70660_b(PotionLoader.INSTANCE.ANNIHILATION);

        Utilities.calcKnockback(victim, player, stack, true);
        // The cube reaches 12 plus the roll in each direction, but its corners lie farther out
        // than the 14-plus-roll distance check below, which trims them off.
        AxisAlignedBB boundBox = new AxisAlignedBB(attacker.field_70165_t - 12.0D - rand, attacker.field_70163_u - 12.0D - rand, attacker.field_70161_v - 12.0D - rand, attacker.field_70165_t + 12.0D + rand, attacker.field_70163_u + 12.0D + rand, attacker.field_70161_v + 12.0D + rand);
        ArrayList<Entity> targetEntities = new ArrayList<Entity>(attacker.func_130014_f_().func_72839_b(attacker, boundBox));
        ListIterator<Entity> itr = targetEntities.listIterator();
        while (itr.hasNext())
        {
            Entity entity = itr.next();
            if (entity == null || !(entity instanceof EntityLivingBase)) continue;
            EntityLivingBase victims = (EntityLivingBase) entity;
            if (entity == attacker || entity == victim || entity.func_70032_d(attacker) > 14 + rand) continue;
            // Only entities within the cone in front of the attacker are affected
            Vec3d attackerCheck = Utilities.newVec3d(entity.field_70165_t - attacker.field_70165_t, entity.field_70163_u - attacker.field_70163_u, entity.field_70161_v - attacker.field_70161_v);
            // Angle in degrees between the attacker's look vector and the normalized direction to
            // the entity, taken from the acos of their dot product.
            double angle = Math.toDegrees(Math.acos(attackerCheck.func_72432_b().func_72430_b(attacker.func_70040_Z())));
            // The clamp leaves 150 unchanged, so only entities more than 150 degrees away from the
            // look direction are skipped.
            if (angle < MathHelper.func_76125_a(150, 60, 359))
            {
                // Annihilation spreads to nearby entities only when the attacker is a player; it
                // raises the victim's amplifier by one while keeping its duration, or starts a
                // 60-tick level-one effect.
                if (attacker instanceof EntityPlayer)
                {
                    if (potioneffect != null)
                    {
                        victims.func_70690_d(new PotionEffect(PotionLoader.INSTANCE.ANNIHILATION, potioneffect.func_76459_b(), potioneffect.func_76458_c() + 1, false, true));
                    }
                    else
                    {
                        victims.func_70690_d(new PotionEffect(PotionLoader.INSTANCE.ANNIHILATION, 60, 0, false, true));
                    }
                }
                // Disenchanting runs for every entity in the cone, even when the attacker is not a
                // player and player is null.
                Utilities.disenchant(victims, player, stack, true);
                // nextInt(5) gives 0 to 4, so a threshold of 4 always passes in mode 2, while a
                // threshold of 1 passes on 0 or 1, a 2-in-5 chance.
                int chance = getSwordMode(stack) == 2 ? 4 : 1;
                if (player != null && player.func_70681_au().nextInt(5) <= chance)
                {
                    // Each chosen entity is teleported first and then struck with the player's
                    // held item.
                    Utilities.modifiedAttemptTeleport(victims, player, false);
                    player.func_71059_n(victims);
                }
            }
        }
        // The main victim's annihilation is applied only after the area pass, using the effect
        // read earlier, so it cannot compound with the changes made in the loop.
        if (potioneffect != null)
        {
            victim.func_70690_d(new PotionEffect(PotionLoader.INSTANCE.ANNIHILATION, potioneffect.func_76459_b(), potioneffect.func_76458_c() + 1, false, true));
        }
        else
        {
            victim.func_70690_d(new PotionEffect(PotionLoader.INSTANCE.ANNIHILATION, 60, 0, false, true));
        }
        return false;
    }


    /**
     * Inventory tick: does nothing on the client and keeps the stack's tag and lunar damage up to
     * date on the server.
     */
    public void func_77663_a(ItemStack stack, World worldIn, Entity entityIn, int itemSlot, boolean isSelected)
    {
        if (worldIn.field_72995_K)
        {
            return;
        }
        // Any durability loss is wiped each tick, so the stack stays at full durability.
        if (stack.func_77951_h())
        {
            stack.func_77964_b(0);
        }
        // A tag must exist before the reads and writes below, because they work directly on the
        // tag compound.
        if (!stack.func_77942_o())
        {
            stack.func_77982_d(new NBTTagCompound());
        }
        if (!stack.func_77978_p().func_74767_n("Unbreakable") || !stack.func_77978_p().func_74767_n("Unbreakable"))
        {
            stack.func_77978_p().func_74757_a("Unbreakable", true);
        }
        // A missing "Sword Skill" key reads as 0, so fresh stacks start at skill 1 and sign 1.
        if (stack.func_77978_p().func_74762_e("Sword Skill") == 0)
        {
            stack.func_77978_p().func_74768_a("Sword Skill", 1);
            stack.func_77978_p().func_74768_a("swordSign", 1);
        }
        if (!worldIn.func_72935_r() && entityIn instanceof EntityPlayer)
        {
            isNight = true;
            // At night lunar damage grows by 0.00625 per call, capped at 150, so it takes 24000
            // calls to fill from 0.
            stack.getCapability(FabledCapabilitiesProvider.FABLED_BLADES, null).setLunarDamage(MathHelper.func_151237_a(getLunarDamage(stack) + 0.00625D, 0D, 150D));
        }

        else
        {
            // By day, or when the holder is not a player, it falls by 0.0015625 per call, floored
            // at 0, four times slower than it grows, so 96000 calls drain a full 150.
            stack.getCapability(FabledCapabilitiesProvider.FABLED_BLADES, null).setLunarDamage(MathHelper.func_151237_a(getLunarDamage(stack) - 0.0015625D, 0D, 150D));
            isNight = false;
        }
    }
    
    @Override
    public ActionResult<ItemStack> func_77659_a(World world, EntityPlayer playerIn, EnumHand hand) {
        // Right-click does nothing on the client and fails for any holder that is not a server
        // player.
        if (world.field_72995_K) return new ActionResult(EnumActionResult.FAIL, playerIn.func_184586_b(hand));
        EntityPlayerMP player = null;
        if (playerIn instanceof EntityPlayerMP)
            player = (EntityPlayerMP) playerIn;
        if (player == null) return new ActionResult(EnumActionResult.FAIL, playerIn.func_184586_b(hand));
        ItemStack stack = player.func_184586_b(hand);
        // The arm swings before the branch is chosen, so every server-player use animates,
        // including mode changes.
        player.func_184609_a(hand);
        if (player.func_70093_af()) {
            // Sneaking cycles the mode through 1 to 9; from 9 it goes to 10 and is reset to 1.
            setSwordMode(stack, getSwordMode(stack) + 1);
            if (getSwordMode(stack) > 9)
                setSwordMode(stack, 1);
            return new ActionResult(EnumActionResult.PASS, stack);
        } else if (!player.func_70093_af() && stack.func_77978_p().func_74762_e("Sword Skill") == 1) {
            // Skill 1 looks for a position within 8 blocks and sets off a strength-5 explosion
            // there, with fire and block damage on.
            RayTraceResult pos = Utilities.getNearestPositionWithAir(world, player, 8.0D);
            if (pos != null)
                if (pos.field_72313_a == RayTraceResult.Type.ENTITY || pos.field_72313_a == RayTraceResult.Type.BLOCK || pos.field_72313_a == RayTraceResult.Type.MISS) {
                    int side = pos.field_178784_b.ordinal();
                    if (side != -1) {
                        // The hit position is nudged by the face that was hit, using face ordinals
                        // 0 to 5 for down, up, north, south, west and east; a hit on the bottom
                        // face drops y by 2, the others move half a block.
                        double x = pos.field_72307_f.field_72450_a - ((side == 4) ? 0.5D : 0.0D) + ((side == 5) ? 0.5D : 0.0D);
                        double y = pos.field_72307_f.field_72448_b - ((side == 0) ? 2.0D : 0.0D) + ((side == 1) ? 0.5D : 0.0D);
                        double z = pos.field_72307_f.field_72449_c - ((side == 2) ? 0.5D : 0.0D) + ((side == 3) ? 0.5D : 0.0D);
                        world.func_72885_a(player, x, y, z, 5.0F, true, true);
                        // This skill puts its 30-tick cooldown on Swords.inscrutablePhenomenon and
                        // then falls through to the FAIL result at the end.
                        player.func_184811_cZ().func_185145_a(Swords.inscrutablePhenomenon, 30);
                    }
                } 
        } else if (!player.func_70093_af() && stack.func_77978_p().func_74762_e("Sword Skill") == 2) {
            int distance = TEFBConfig.IDistance;
            int randDistance = TEFBConfig.IRBDistance;
            int cd = TEFBConfig.ICoolD;
            // Skill 2's reach is the configured distance plus 0 to randDistance extra blocks: with
            // 10 and 5 it lands between 10 and 15.
            RayTraceResult pos = Utilities.getNearestPositionWithAir(world, player, (distance + player.func_70681_au().nextInt(randDistance + 1)));
            if (pos != null && (pos.field_72313_a == RayTraceResult.Type.BLOCK || pos.field_72313_a == RayTraceResult.Type.MISS)) {
                int side = pos.field_178784_b.ordinal();
                if (side != -1) {
                    double x = pos.field_72307_f.field_72450_a - ((side == 4) ? 0.5D : 0.0D) + ((side == 5) ? 0.5D : 0.0D);
                    double y = pos.field_72307_f.field_72448_b - ((side == 0) ? 2.0D : 0.0D) + ((side == 1) ? 0.5D : 0.0D);
                    double z = pos.field_72307_f.field_72449_c - ((side == 2) ? 0.5D : 0.0D) + ((side == 3) ? 0.5D : 0.0D);
                    // Moves the player through its network connection with yaw and pitch kept, and
                    // lowers y by half a block.
                    player.field_71135_a.func_147364_a(x, y - 0.5D, z, player.field_70177_z, player.field_70125_A);
                    // Fall distance is cleared and any mount is dropped, so the jump causes no
                    // fall damage and does not drag a ridden entity along.
                    player.field_70143_R = 0.0F;
                    player.func_184210_p();
                    IBlockState block = world.func_180495_p(player.func_180425_c().func_177977_b());
                    // The player is marked as on the ground when the block below the new position
                    // is not passable.
                    if (!block.func_177230_c().func_176205_b(world, player.func_180425_c()))
                        player.field_70122_E = true;
                    world.func_184148_a(null, player.field_70165_t, player.field_70163_u, player.field_70161_v, SoundEvents.field_187534_aX, SoundCategory.PLAYERS, 1.0F, 1.0F);
                    // The configured cooldown is placed on this item only for players who are not
                    // in creative mode.
                    if (!player.field_71075_bZ.field_75098_d)
                        player.func_184811_cZ().func_185145_a(this, cd);
                    player.field_70143_R = 0.0F;
                    // If the target was open air and the player is not standing on anything, a
                    // 15-tick floating effect keeps them from dropping straight away.
                    if (pos.field_72313_a != RayTraceResult.Type.BLOCK && !player.field_70122_E)
                        player.func_70690_d(new PotionEffect(PotionLoader.INSTANCE.FLOATING, 15, 0, true, false));
                    return ActionResult.newResult(EnumActionResult.SUCCESS, stack);
                }
            }

        } else if (!player.func_70093_af() && stack.func_77978_p().func_74762_e("Sword Skill") == 3) {
            int cooldown = 100;
            int cooldown2 = 50;
            int duration = 2400;
            int amp = 1;
            // Operator precedence makes this "(night and no cooldown on the main-hand item) or
            // creative", so creative players can use skill 3 by day or while on cooldown.
            if (!world.func_72935_r() && !player.func_184811_cZ().func_185141_a(player.func_184614_ca().func_77973_b()) || player.func_184812_l_()) {
                // Non-awakened stacks take a 100-tick cooldown and awakened ones 50; creative
                // players get none.
                if (!player.func_184812_l_() && !isAwakened(player.func_184614_ca())) {
                    player.func_184811_cZ().func_185145_a(this, cooldown);
                } else if (!player.func_184812_l_()) {
                    player.func_184811_cZ().func_185145_a(this, cooldown2);
                }
                // Grants invisibility and lunar attunement for 2400 ticks; amplifier 1 is level
                // II.
                player.func_70690_d(new PotionEffect(MobEffects.field_76441_p, duration, 0, true, false));
                player.func_70690_d(new PotionEffect(PotionLoader.INSTANCE.LUNARATTUNEMENT, duration, amp, true, false));
                return new ActionResult(EnumActionResult.SUCCESS, player.func_184586_b(hand));
            }
        }
        else if((!player.func_70093_af() && stack.func_77978_p().func_74762_e("Sword Skill") == 4) || (!player.func_70093_af() && stack.func_77978_p().func_74762_e("Sword Skill") == 5) || (!player.func_70093_af() && stack.func_77978_p().func_74762_e("Sword Skill") == 6) || (!player.func_70093_af() && stack.func_77978_p().func_74762_e("Sword Skill") == 7) || (!player.func_70093_af() && stack.func_77978_p().func_74762_e("Sword Skill") == 8) || (!player.func_70093_af() && stack.func_77978_p().func_74762_e("Sword Skill") == 9))
        {
            //TODO: Implement Elimination of Fabled Skill 4 - 9
        }
        // Skills 1, 4 to 9 and any failed skill 2 or 3 attempt end here, with the held stack
        // returned as FAIL.
        return new ActionResult(EnumActionResult.FAIL, stack);
    }

    @Override
    public Multimap<String, AttributeModifier> getAttributeModifiers(EntityEquipmentSlot slot, ItemStack stack)
    {
        // Any slot other than the main hand gets an empty map, so the sword grants no attributes
        // from the off hand or armor slots.
        Multimap<String, AttributeModifier> multimap = HashMultimap.create();
        if (slot == EntityEquipmentSlot.MAINHAND)
        {
            // Operation 0 is additive: reach grows by 3.5 blocks and attack speed by 4.0.
            multimap.put("generic.reachDistance", new AttributeModifier(ATTACK_RANGE_MODIFIER, "Tool modifier", 3.5D, 0));
            multimap.put(SharedMonsterAttributes.field_188790_f.func_111108_a(), new AttributeModifier(field_185050_h, "Tool modifier", 4.0D, 0));
            // The additive damage follows lunar damage live; because the map is rebuilt on each
            // call, a change shows up the next time attributes are read.
            multimap.put(SharedMonsterAttributes.field_111264_e.func_111108_a(), new AttributeModifier(field_111210_e, "Tool modifier", 49.0D + getLunarDamage(stack), 0));
            // Operation 2 multiplies the final value by 1 + 1.0, so with a player's base 1 and
            // lunar damage 10 the total is (1 + 49 + 10) * 2 = 120.
            multimap.put(SharedMonsterAttributes.field_111264_e.func_111108_a(), new AttributeModifier(ATTACK_DAMAGE_MODIFIER_PERCENT, "Tool modifier", 1.0D, 2));
            return multimap;
        }
        return multimap;
    }

    @Override
    public boolean isAwakened(ItemStack stack) {
        return true;
    }

    @Override
    public String getHighlightTip(ItemStack stack, String displayName) {
        if (getSwordMode(stack) == 9) {
            if (getSwordSign(stack) == 1)
                return displayName + " - Distorter of Time and Space";
            if (getSwordSign(stack) == 2)
                return "Progenitor Sign \"Expediting Impetus\"";
            if (getSwordSign(stack) == 3)
                return "Distortion \"Subsumed Force\"";
        }
        if (getSwordMode(stack) == 8) {
            if (getSwordSign(stack) == 1)
                return displayName + " - Consumer of all Fundamental Energy";
            if (getSwordSign(stack) == 2)
                return "Absorption Sign \"Energy Devouring Avarice\"";
            if (getSwordSign(stack) == 3)
                return "Radiation Sign \"Gamma Blaster\"";
        }
        if (getSwordMode(stack) == 7) {
            if (getSwordSign(stack) == 1)
                return displayName + " - Particle Displacer";
            if (getSwordSign(stack) == 2)
                return "Shock Wave Sign \"Expanded Planetary Rippling Wave\"";
            if (getSwordSign(stack) == 3)
                return "Shock Wave Sign \"Planetary Vertical Wave Entrance\"";
        }
        if (getSwordMode(stack) == 6) {
            if (getSwordSign(stack) == 1)
                return displayName + " - Dense Matter Crusher";
            if (getSwordSign(stack) == 2)
                return "Atom Sign \"Molecular Deconstruction\"";
            if (getSwordSign(stack) == 3)
                return "Collision Sign \"Fission and Fusion\"";
        }
        if (getSwordMode(stack) == 5) {
            if (getSwordSign(stack) == 1)
                return displayName + " - Heartless Singularity of Destruction";
            if (getSwordSign(stack) == 2)
                return "Heartless Sign \"Cold Excrusion\"";
            if (getSwordSign(stack) == 3)
                return "Atom Sign \"Reconstruction\"";
        }
        if (getSwordMode(stack) == 4) {
            if (getSwordSign(stack) == 1)
                return displayName + " - Molecule Collider and Devastator";
            if (getSwordSign(stack) == 2)
                return "Absolute Indomitable Fortification";
            if (getSwordSign(stack) == 3)
                return "Infusion \"Ineffable Dimensional Power\"";
        }
        if (getSwordMode(stack) == 3) {
            if (getSwordSign(stack) == 1)
                return displayName + " - Origin of Primordial Darkness";
            if (getSwordSign(stack) == 2)
                return "Lunar Sign \"The First Moonlight\"";
            if (getSwordSign(stack) == 3)
                return displayName + " - Spectrum Sign: Melding light and night";
        }
        if (getSwordMode(stack) == 2) {
            if (getSwordSign(stack) == 1)
                return displayName + " - Ruler of the Great End";
            if (getSwordSign(stack) == 2)
                return "\"Subatomic Wormhole\"";
            if (getSwordSign(stack) == 3)
                return "Singularity \"Event Horizon\"";
        }
        if (getSwordMode(stack) == 1) {
            if (getSwordSign(stack) == 1)
                return displayName + " - Cosmic Obliterator of Amalgamated Singularity";
            if (getSwordSign(stack) == 2)
                return "Genesis \"Alpha and Omega\"";
            if (getSwordSign(stack) == 3)
                return "Creation \"Armaggedon\"";
        }
        // Reached when the mode is outside 1 to 9 or the sign is outside 1 to 3.
        return displayName;
    }
}
