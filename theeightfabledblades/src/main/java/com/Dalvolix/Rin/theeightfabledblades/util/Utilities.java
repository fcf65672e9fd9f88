/*
 * Static helpers for the mod's fabled blades. They compare and search item stacks, look up methods
 * by reflection, and rewrite the enchantment NBT of stacks to strip, steal or count enchantments.
 * Many helpers first find the fabled item in the player's hand and then pass the call on to its
 * IFabledProperties methods. The rest teleport a player to one of nine spots around a victim and
 * apply knockback from config values. The teleport routine keeps shared static state:
 * getTeleportPos stores a pitch that setYawAndPitch reads later, so the two must run in that
 * order.
 */
package com.Dalvolix.Rin.theeightfabledblades.util;

import com.Dalvolix.Rin.theeightfabledblades.capabilities.FabledCapabilitiesProvider;
import com.Dalvolix.Rin.theeightfabledblades.capabilities.IFabledCapabilities;
import com.Dalvolix.Rin.theeightfabledblades.config.TEFBConfig;
import com.Dalvolix.Rin.theeightfabledblades.init.Swords;
import com.Dalvolix.Rin.theeightfabledblades.interfaces.IFabledProperties;
import com.Dalvolix.Rin.theeightfabledblades.potion.PotionLoader;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentData;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.Enchantments;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemEnchantedBook;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.ReflectionHelper;

public class Utilities {
	
	static int countAb = 0;
	static int countBc = 0;
	static int countCe = 0;
	static int countEf = 0;
	/**
	 * Written by getTeleportPos (20 for child victims, 0 otherwise) and read by setYawAndPitch, so
	 * its value always comes from the most recent position lookup.
	 */
	static float pitch = 0;
	public static int disabledEquippItemAnimationTime = 0;
	/**
	 * Scratch copies of the current teleport target, overwritten on each pass of the retry loop in
	 * modifiedAttemptTeleport before enhancedAttemptTeleport is called.
	 */
	static double teleportX = 0.0;
	static double teleportY = 0.0;
	static double teleportZ = 0.0;

	/**
	 * Compares the first stack with every other one after copying each and forcing the copy's size
	 * to 1, so stacks that differ only in count still match. Any empty stack makes the result
	 * false. An empty varargs array throws at stacks[0].
	 */
	public static boolean areItemStacksEqualForCrafting(ItemStack... stacks)
	{
		ItemStack comp = stacks[0];
		
		if (comp.func_190926_b())
		{
			return false;
		}

		ItemStack comp1 = comp.func_77946_l();
		comp1.func_190920_e(1);
		
		for (int n = 1; n < stacks.length; n++)
		{
			if (stacks[n].func_190926_b())
			{
				return false;
			}
			
			final ItemStack comp2 = stacks[n].func_77946_l();
			comp2.func_190920_e(1);
			
			if (!ItemStack.func_77989_b(comp1, comp2))
			{
				return false;
			}
		}

		return true;
	}
	
	/**
	 * Matches by the same count-insensitive copy comparison. When remove is set, the first
	 * matching element is removed from the list and the method returns at once, so the for-each
	 * loop never steps past the removal. At most one entry is removed, even if several match.
	 */
	public static boolean doesItemStackListContain(List<ItemStack> list, final ItemStack comp, final boolean remove)
	{
		final ItemStack comp1 = comp.func_77946_l();
		comp1.func_190920_e(1);
		
		for (final ItemStack stack : list)
		{
			final ItemStack stack1 = stack.func_77946_l();
			stack1.func_190920_e(1);
			
			if (ItemStack.func_77989_b(stack1, comp1))
			{
				if (remove)
				{
					list.remove(stack);
				}

				return true;
			}
		}

		return false;
	}
	
	/**
	 * Wraps the item in a new stack and uses the ItemStack overload, so the match also covers
	 * whatever a fresh stack of that item holds.
	 */
	public static boolean doesItemStackListContain(List<ItemStack> list, final Item comp, final boolean remove)
	{
		return doesItemStackListContain(list, new ItemStack(comp), remove);
	}
	
	public static boolean doesItemStackListContain(List<ItemStack> list, final Block comp, final boolean remove)
	{
		return doesItemStackListContain(list, new ItemStack(comp), remove);
	}

	/**
	 * Tries each candidate name in order and returns the first method found, already made
	 * accessible. getDeclaredMethod searches only methods declared on clazz itself, not inherited
	 * ones. If every name fails, only the last exception is kept as the cause of the thrown
	 * UnableToFindMethodException.
	 */
	public static <E> Method findMethod(final Class<? super E> clazz, final E instance, final String[] methodNames, final Class<?>... methodTypes)
	{
		Exception failed = null;
		
		for (final String methodName : methodNames)
		{
			try 
			{
				final Method m = clazz.getDeclaredMethod(methodName, methodTypes);
				m.setAccessible(true);
				return m;
			} 
			catch (Exception e)
			{
				failed = e;
			}
		}
		
		throw new ReflectionHelper.UnableToFindMethodException(methodNames, failed);
	}
	
	public static void removeEnchantment(ItemStack item, Enchantment ench, int level)
	{
		// Creates the tag and an empty "ench" list on demand, so the lookup below never works on a
		// missing tag. As a side effect, a stack with no enchantments gains an empty list.
		if(item.func_77978_p() == null)
		{
			item.func_77982_d(new NBTTagCompound());
		}
		if(!item.func_77978_p().func_150297_b("ench", 9))
		{
			item.func_77978_p().func_74782_a("ench", new NBTTagList());
		}
		
		NBTTagList list = item.func_77978_p().func_150295_c("ench", 10);
		// Removes only the first entry whose id and level both equal the arguments. An enchantment
		// present at a different level is left untouched.
		for(int i = 0; i < list.func_74745_c(); i++)
		{
			NBTTagCompound nbttagcompound = list.func_150305_b(i);
			if(nbttagcompound.func_74765_d("id") == Enchantment.func_185258_b(ench) && nbttagcompound.func_74765_d("lvl") == level)
			{
				list.func_74744_a(i);
				break;
			}
		}
	}
	
	/**
	 * True when either hand holds a non-empty stack. Every delegating helper below uses this as
	 * its first guard.
	 */
	public static boolean isNotAir(EntityPlayer player)
	{
		return (!player.func_184614_ca().func_190926_b() || !player.func_184592_cb().func_190926_b()) ? true : false;
	}
	
	/**
	 * Prefers the main-hand stack and falls back to the offhand. The result can still be empty
	 * when both hands are empty.
	 */
	public static ItemStack getHeldStack(EntityPlayer player)
	{
		ItemStack stack = player.func_184614_ca();
		if(stack.func_190926_b())
			stack = player.func_184592_cb();
		
		return stack;
	}
	
	/**
	 * Returns the effect's amplifier, so a first-level effect and an absent effect both yield 0.
	 */
	public static int getLevel(EntityLivingBase entity, Potion potion)
	{
		PotionEffect effect = entity.func_70660_b(potion);
		if (effect != null)
		{
			return effect.func_76458_c();
		}
		else
		{
			return 0;
		}
	}
	
	/**
	 * Casts a ray of length reach from the player's eyes. Liquids are not stopped on and blocks
	 * without a bounding box are not ignored. The last uncollidable block is returned, which lets
	 * callers find an open position along the look line.
	 */
	public static RayTraceResult getNearestPositionWithAir(World world, EntityPlayer player, double reach)
	{
		return Utilities.getMovingObjectPosWithReachDistance(world, player, reach, false, false, true);
	}
	
    private static RayTraceResult getMovingObjectPosWithReachDistance(World world, EntityPlayer player, double distance, boolean stopOnLiquid, boolean ignoreBlockWithoutBoundingBox, boolean returnLastUncollidableBlock) 
    {
        // Builds the look vector from yaw and pitch, with 0.017453292 converting degrees to
        // radians. Trace for yaw 0 and pitch 0: yawCos = cos(-π) = -1, yawSin = 0, pitchCos = -1,
        // pitchSin = 0, giving dirX = 0 and dirZ = 1. The ray therefore runs distance blocks along
        // +Z from the eye position.
        float rotPitch = player.field_70125_A;
        float rotYaw = player.field_70177_z;
        double posX = player.field_70165_t;
        double posY = player.field_70163_u + player.func_70047_e();
        double posZ = player.field_70161_v;
        Vec3d eyePos = new Vec3d(posX, posY, posZ);
        
        float yawCos = MathHelper.func_76134_b(-rotYaw * 0.017453292F - (float)Math.PI);
        float yawSin = MathHelper.func_76126_a(-rotYaw * 0.017453292F - (float)Math.PI);
        float pitchCos = -MathHelper.func_76134_b(-rotPitch * 0.017453292F);
        float pitchSin = MathHelper.func_76126_a(-rotPitch * 0.017453292F);
        float dirX = yawSin * pitchCos;
        float dirZ = yawCos * pitchCos;
        Vec3d endPos = eyePos.func_72441_c((double)dirX * distance, (double)pitchSin * distance, (double)dirZ * distance);
        return world.func_147447_a(eyePos, endPos, stopOnLiquid, ignoreBlockWithoutBoundingBox, returnLastUncollidableBlock);
    }
	
	/**
	 * Requires the cooldown value to be exactly 1.0F. Any partial charge returns false.
	 */
	public static boolean isAttackFullCharged(EntityPlayer player, float adjustTicks)
	{
		if(player.func_184825_o(adjustTicks)!=1.0F)
			return false;
		return true;
	}

	/**
	 * True only when the held stack, main hand first, has an item implementing IFabledProperties.
	 */
	public static boolean isFabledBlade(EntityPlayer player) 
	{
		if(!Utilities.isNotAir(player))
			return false;
		
		ItemStack heldItem = Utilities.getHeldStack(player);
		Item equipped = heldItem.func_77973_b();
		return (equipped instanceof IFabledProperties);
	}
				
	/**
	 * Unlike the other delegates, this one casts without an instanceof test. Callers must make
	 * sure the held item implements IFabledProperties.
	 */
	@Deprecated
	public static void operateACount(EntityPlayer player, int value, int maxCounter)
	{
		if(!Utilities.isNotAir(player))
			return;
		
		ItemStack heldItem = Utilities.getHeldStack(player);
		Item equipped = heldItem.func_77973_b();
		
		IFabledProperties prop = (IFabledProperties)equipped;
		prop.operateAC(heldItem, value, maxCounter);
	}
	
	public static void capOperateACount(EntityPlayer player, int value, int maxCounter)
	{
		if(!Utilities.isNotAir(player))
			return;
		
		ItemStack heldItem = Utilities.getHeldStack(player);
		Item equipped = heldItem.func_77973_b();
		if(!(equipped instanceof IFabledProperties))
			return;
		
		IFabledProperties prop = (IFabledProperties)equipped;
		prop.capOperateAC(heldItem, value, maxCounter);
	}
	
	/**
	 * Checks the held stack, not the stack argument, which this method never reads.
	 */
	@Deprecated
	public static boolean isAwakened(EntityPlayer player, ItemStack stack)
	{
		if(!Utilities.isNotAir(player))
			return false;
		
		ItemStack heldItem = Utilities.getHeldStack(player);
		Item equipped = heldItem.func_77973_b();
		if(!(equipped instanceof IFabledProperties))
			return false;
		
		IFabledProperties prop = (IFabledProperties)equipped;
		return prop.isAwakened(heldItem);
	}
	
	public static boolean capIsAwakened(EntityPlayer player, ItemStack stack)
	{
		if(!Utilities.isNotAir(player))
			return false;
		
		ItemStack heldItem = Utilities.getHeldStack(player);
		Item equipped = heldItem.func_77973_b();
		if(!(equipped instanceof IFabledProperties))
			return false;
		
		IFabledProperties prop = (IFabledProperties)equipped;
		return prop.capIsAwakened(heldItem);
	}
	
	/**
	 * Uses the held item only to find the IFabledProperties implementation. The flag is written to
	 * the stack argument.
	 */
	@Deprecated
	public static void setAwakened(EntityPlayer player, ItemStack stack, boolean flag)
	{
		if(!Utilities.isNotAir(player))
			return;
		
		ItemStack heldItem = Utilities.getHeldStack(player);
		Item equipped = heldItem.func_77973_b();
		if(!(equipped instanceof IFabledProperties))
			return;
		
		IFabledProperties prop = (IFabledProperties)equipped;
		prop.setAwakened(stack, flag);
	}
	
	/**
	 * Writes the flag through the capability and then calls onAwaken. Both act on the stack
	 * argument and run in that order, so onAwaken sees the new flag.
	 */
	public static void capSetAwakened(EntityPlayer player, ItemStack stack, boolean flag)
	{
		if(!Utilities.isNotAir(player))
			return;
		
		ItemStack heldItem = Utilities.getHeldStack(player);
		Item equipped = heldItem.func_77973_b();
		if(!(equipped instanceof IFabledProperties))
			return;
		
		IFabledProperties prop = (IFabledProperties)equipped;
		prop.capSetAwakened(stack, flag, player);
		prop.onAwaken(stack, player);
	}
	
	@Deprecated
	public static void operateAC(EntityPlayer player, ItemStack stack, int value, int maxCap)
	{
		if(!Utilities.isNotAir(player))
			return;
		
		ItemStack heldItem = Utilities.getHeldStack(player);
		Item equipped = heldItem.func_77973_b();
		if(!(equipped instanceof IFabledProperties))
			return;
		
		IFabledProperties prop = (IFabledProperties)equipped;
		prop.operateAC(stack, value, maxCap);
	}
	
	/**
	 * The held item supplies the implementation, but the counter change is applied to the given
	 * stack.
	 */
	public static void capOperateAC(EntityPlayer player, ItemStack stack, int value, int maxCap)
	{
		if(!Utilities.isNotAir(player))
			return;
		
		ItemStack heldItem = Utilities.getHeldStack(player);
		Item equipped = heldItem.func_77973_b();
		if(!(equipped instanceof IFabledProperties))
			return;
		
		IFabledProperties prop = (IFabledProperties)equipped;
		prop.capOperateAC(stack, value, maxCap);
	}
	
	/**
	 * Returns 0 when no hand holds a fabled item.
	 */
	public static int getMaxSwordMode(EntityPlayer player)
	{
		if(!Utilities.isNotAir(player))
			return 0;
    	
		ItemStack heldItem = Utilities.getHeldStack(player);
    	Item equipped = heldItem.func_77973_b();
    	if(!(equipped instanceof IFabledProperties))
    		return 0;
    	
    	IFabledProperties prop = (IFabledProperties)equipped;
    	return prop.getMaxSwordMode();
	}
	
	/**
	 * Reads the integer "Sword Skill" tag straight from NBT. It returns 0 when the stack has no
	 * tag, or when that key is missing.
	 */
	@Deprecated
	public static int getSwordMode(EntityPlayer player, ItemStack stack)
	{
		if(stack.func_77942_o())
    		return stack.func_77978_p().func_74762_e("Sword Skill");
    	
    	return 0;
	}
	
	/**
	 * Capability-based mode lookup that returns 1, not 0, when the stack lacks the FABLED_BLADES
	 * capability.
	 */
	public static int capGetSwordMode(EntityPlayer player, ItemStack stack)
	{
		if(!stack.hasCapability(FabledCapabilitiesProvider.FABLED_BLADES, null))
			return 1;
		
		return stack.getCapability(FabledCapabilitiesProvider.FABLED_BLADES, null).getSwordMode();
	}
	
	/**
	 * Reads the integer "swordSign" tag, with 0 when the stack has no tag.
	 */
	@Deprecated
	public static int getSwordSign(EntityPlayer player, ItemStack stack)
	{
		if(stack.func_77942_o())
    		return stack.func_77978_p().func_74762_e("swordSign");
    	
    	return 0;
	}
	
	@Deprecated
    public static void setSwordSign(EntityPlayer player, ItemStack stack, int sign)
    {
    	if(!Utilities.isNotAir(player))
    		return;
    	
    	ItemStack heldItem = Utilities.getHeldStack(player);
    	Item equipped = heldItem.func_77973_b();
    	if(!(equipped instanceof IFabledProperties))
    		return;
    	
    	IFabledProperties prop = (IFabledProperties)equipped;
    	prop.setSwordSign(stack, sign);
    }
	
	/**
	 * Creates an empty tag first so the item's setter always has a compound to write into. The
	 * stack's item must implement IFabledProperties, or the cast throws.
	 */
	@Deprecated
    public static void setSwordMode(EntityPlayer player, ItemStack stack, int mode)
    {
		if(!stack.func_77942_o())
			stack.func_77982_d(new NBTTagCompound());
		
		IFabledProperties prop = (IFabledProperties)stack.func_77973_b();
		prop.setSwordMode(stack, mode);
    }
			
	/**
	 * Moves the player to a random spot around a living victim, but only when the attack is not
	 * fully charged. The victim's own position is never a target unless spot 3 is chosen.
	 * Afterwards, every living entity within 20 blocks of the victim's box gets a 4-tick CONFOUND
	 * effect. This also happens when the victim is dead; it is skipped only by the early returns.
	 */
	public static void modifiedAttemptTeleport(EntityLivingBase victim, EntityPlayer player, boolean closer)
    {	
		// The main-hand stack stores "lastPos", so the same spot is not picked twice in a row.
		ItemStack stack = player.func_184614_ca();
		if(!victim.field_70128_L)
		{
			if (Utilities.isAttackFullCharged(player, 0.0F))
				return;
			
    			Random random = new Random();
    			byte lastPos = -1;
    			// A stack without a tag gets one with "lastPos" set to -1. Because spots run from
    			// 1 to 9, any first roll is accepted.
    			if(stack.func_77942_o())
    			{
    				lastPos = stack.func_77978_p().func_74771_c("lastPos");
    			}
    			else
    			{
    				stack.func_77982_d(new NBTTagCompound());
    				stack.func_77978_p().func_74774_a("lastPos", (byte)-1);
    			}
    			// The first roll uses the victim's random, and rerolls use a fresh Random until
    			// the spot differs from the stored one. For example, with lastPos 4, a roll of 4
    			// is redrawn until it is any of 1 to 3 or 5 to 9.
    			int spot = victim.func_70681_au().nextInt(9) + 1;
                while(spot==lastPos)
                {
                	spot = random.nextInt(9) + 1;
                }
                stack.func_77978_p().func_74774_a("lastPos", (byte)spot);
                
                // Spot 3 is the victim's own position. When all five blocks from the victim's feet
                // up to four blocks above pass isUpperCeilingAir, the player is placed 3.8 blocks
                // above the victim, looking straight down at pitch 90, through the EntityPlayerMP
                // connection. The player must therefore be a server-side player.
                Vec3d finalPos = getTeleportPos(player, spot, victim, closer);
                //Port Mode
                if(spot == 3 && isUpperCeilingAir(victim))
                {
                	((EntityPlayerMP) player).field_71135_a.func_147364_a(victim.field_70165_t, victim.field_70163_u+3.8, victim.field_70161_v, 0, 90);
                	// Sets the victim's field_70172_ad to 6. Clearing field_70122_E and setting
                	// field_70143_R to -1 before the return prepares the player for the drop onto
                	// the victim.
                	victim.field_70172_ad = 6;
                	player.field_70122_E = false;
    				player.field_70143_R = -1.0F;
                	victim.func_70690_d(new PotionEffect(PotionLoader.INSTANCE.CONFOUND, 16, 0, false, false));
                	return;
                }
     
                // Makes up to five attempts. When spot 3 had no open space above, the loop does
                // not run at all, so nothing is teleported. A failed attempt rerolls trySpot,
                // which may now be 3, meaning the victim's own position. A success leaves finalPos
                // unchanged, so the remaining passes aim at the same point again.
                int attempts = 0;
                int trySpot = spot;
                
                while(attempts < 5 && spot != 3)
                {
                	teleportX = finalPos.field_72450_a;
        			teleportY = finalPos.field_72448_b;
        			teleportZ = finalPos.field_72449_c;
        			
        			boolean attempted = enhancedAttemptTeleport(player, teleportX, teleportY, teleportZ, victim);
        			
        			if(!attempted)
        			{
        				trySpot = random.nextInt(9) + 1;
        				finalPos = getTeleportPos(player, trySpot, victim, closer);
        			}
        			else
        			{
            			// The yaw comes from trySpot, which still equals spot until the first
            			// failure. After that it matches the rerolled position actually used.
            			setYawAndPitch(player, trySpot, victim);
            			player.func_184210_p();
        			}
        			attempts++;
                }
    	}
		AxisAlignedBB ax = victim.func_174813_aQ().func_186662_g(20.0D);
		for (EntityLivingBase victims : victim.func_130014_f_().func_72872_a(EntityLivingBase.class, ax))
		{
			victims.func_70690_d(new PotionEffect(PotionLoader.INSTANCE.CONFOUND, 4, 0, false, false));
		}
    }
				
	/**
	 * Maps a spot from 1 to 9 to a point level with the victim's feet, and also sets the shared
	 * pitch. Any other spot returns the player's own position.
	 */
	private static Vec3d getTeleportPos(EntityPlayer player, int spot, EntityLivingBase victim, boolean closer)
	{
		Vec3d basePos = victim.func_174791_d();
		
		//Pitch adjustment for child mobs
  		if (victim.func_70631_g_())
  		{
  			pitch = 20.0F;
  		}
  		else
  		{
  			pitch = 0.0F;
  		}
  		
  		// Close mode uses fixed offsets: 2.7 along an axis, or 2 on both axes for diagonals (about
  		// 2.83). Both stay beyond the 2.5-block check in enhancedAttemptTeleport. Example: a
  		// victim at (10, 64, 10) with spot 4 gives (12, 64, 12).
  		if(closer)
  		{	
      		//Teleport closer
            Vec3d pos1 = basePos.func_72441_c(2.7, 0, 0);
            Vec3d pos2 = basePos.func_72441_c(0, 0, 2.7);
            Vec3d pos4 = basePos.func_72441_c(2.0, 0, 2.0);
            Vec3d pos5 = basePos.func_72441_c(-2.7, 0, 0);
            Vec3d pos6 = basePos.func_72441_c(0, 0, -2.7);
            Vec3d pos7 = basePos.func_72441_c(-2.0, 0, 2.0);
            Vec3d pos8 = basePos.func_72441_c(-2.0, 0, -2.0);
            Vec3d pos9 = basePos.func_72441_c(2.0, 0, -2.0);
            switch(spot)
            {
                case 1:
                    return pos1;
                case 2:
                    return pos2;
                case 3:
                	return basePos;
                case 4:
                	return pos4;
                case 5:
                	return pos5;
                case 6:
                	return pos6;
                case 7:
                	return pos7;
                case 8:
                	return pos8;
                case 9:
                	return pos9;
            }
  		}
  		if(!closer)
  		{
            // Far mode keeps the current horizontal distance, shortened by 1.5 when it exceeds
            // 2.75. Example: player at (16, 64, 10), victim at (10, 64, 10), so the distance is 6
            // and shrinks to 4.5. Spot 1 then gives (14.5, 64, 10). Diagonal spots add the
            // distance on both axes, so they end up about 1.41 times farther out.
            double dx = basePos.field_72450_a - player.func_174791_d().field_72450_a;
            double dz = basePos.field_72449_c - player.func_174791_d().field_72449_c;
            double distance = (Math.sqrt((dx*dx) + (dz*dz)));
            if(distance>2.75)
            {
            	distance = distance - 1.5;
            }
       		//Keep roughly the current distance to the victim
      		Vec3d iPos1 = basePos.func_72441_c(distance, 0, 0);
      		Vec3d iPos2 = basePos.func_72441_c(0, 0, distance);
      		Vec3d iPos4 = basePos.func_72441_c(distance, 0, distance);
      		Vec3d iPos5 = basePos.func_72441_c(-distance, 0, 0);
      		Vec3d iPos6 = basePos.func_72441_c(0, 0, -distance);
      		Vec3d iPos7 = basePos.func_72441_c(-distance, 0, distance);
      		Vec3d iPos8 = basePos.func_72441_c(-distance, 0, -distance);
      		Vec3d iPos9 = basePos.func_72441_c(distance, 0, -distance);
      		switch(spot)
      		{
      			case 1:
      				return iPos1;
                case 2:
                    return iPos2;
                case 3:
                	return basePos;
                case 4:
                	return iPos4;
                case 5:
                	return iPos5;
                case 6:
                	return iPos6;
                case 7:
                	return iPos7;
                case 8:
                	return iPos8;
                case 9:
                	return iPos9;
      		}
  		}
  		return player.func_174791_d();
	}
	
	/**
	 * Gives each spot a fixed yaw, the stored pitch and a field_70172_ad of 5. Spot 3 and any
	 * value outside 1 to 9 leave the player unchanged. The pitch comes from the latest
	 * getTeleportPos call, so this must run after it.
	 */
	private static void setYawAndPitch(EntityPlayer player, int spot, EntityLivingBase victim)
	{
		switch(spot)
		{
            case 1:
            	player.field_70177_z = -270.0000F;
            	player.field_70125_A = pitch;
    			player.field_70172_ad = 5;
            	return;
                
            case 2:
            	player.field_70177_z = -180.0000F;
            	player.field_70125_A = pitch;
            	player.field_70172_ad = 5;
            	return;
            	
            case 3:
            	return;
            	
            case 4:
            	player.field_70177_z = -225.0000F;
            	player.field_70125_A = pitch;
    			player.field_70172_ad = 5;
            	return;
            	
            case 5:
            	player.field_70177_z = -90.0000F;
            	player.field_70125_A = pitch;
    			player.field_70172_ad = 5;
            	return;
            	
            case 6:
            	player.field_70177_z = 0.0000F;
            	player.field_70125_A = pitch;
    			player.field_70172_ad = 5;
            	return;
            	
            case 7:
            	player.field_70177_z = -135.0000F;
            	player.field_70125_A = pitch;
    			player.field_70172_ad = 5;
            	return;
            	
            case 8:
            	player.field_70177_z = -45.0000F;
            	player.field_70125_A = pitch;
    			player.field_70172_ad = 5;
            	return;
            	
            case 9:
            	player.field_70177_z = -315.0000F;
            	player.field_70125_A = pitch;
    			player.field_70172_ad = 5;
            	return;
		}
	}
	
	/**
	 * Succeeds only when the target block is loaded, some block below it has a material whose
	 * func_76230_c is true, and the player fits at the exact target. The downward search lowers
	 * only blockPos, so the player is still placed at the given bX, bY, bZ and never snapped to
	 * the ground found. The search stops above y 0, so a target over a void column fails.
	 */
	public static boolean enhancedAttemptTeleport(EntityPlayer player, double bX, double bY, double bZ, Entity victim)
	{
		boolean teleported = false;
		BlockPos blockPos = new BlockPos(bX, bY, bZ);
		
		World world = player.field_70170_p;
		Vec3d originalPos = player.func_174791_d();
		
		if(world.func_175667_e(blockPos))
		{
			boolean foundGround = false;

			// Find a ground block
			while (!foundGround && blockPos.func_177956_o() > 0)
			{
				BlockPos belowPos = blockPos.func_177977_b();
				IBlockState blockState = world.func_180495_p(belowPos);

				if (blockState.func_185904_a().func_76230_c())
				{
					foundGround = true;
				}
				else
				{
					blockPos = belowPos;
				}
			}
			if (foundGround)
			{
				// The three conditions are: no collision boxes at the new box, func_72953_d false
				// for that box, and no entity found by func_72890_a within 2.5 blocks of the
				// victim. If any condition fails, the player goes back to the position held before
				// the call.
				player.func_70634_a(bX, bY, bZ);// Teleport entity to the block
				
				//Check if Collisions exist
				if (world.func_184144_a(player, player.func_174813_aQ()).isEmpty() && !world.func_72953_d(player.func_174813_aQ()) && world.func_72890_a(victim, 2.5D) == null)
				{
					teleported = true;
				}
				else
				{
					player.func_70634_a(originalPos.field_72450_a, originalPos.field_72448_b, originalPos.field_72449_c);
				}
			}
		}
		if (!teleported)
		{
			return false;
		}
		else
		{
			return true;
		}
	}

	public static Vec3d newVec3d(double x, double y, double z)
	{
		return new Vec3d(x, y, z);
	}
	/**
	 * Checks from four blocks above the victim's position down to the victim's own block. The
	 * first block other than Blocks.field_150350_a returns false, so true means all five checked
	 * blocks are that block.
	 */
	public static boolean isUpperCeilingAir(EntityLivingBase victim)
	{
		int index = 0;
		BlockPos pos = null;
		while(index < 5)
		{
			pos = victim.func_180425_c().func_177981_b(4 - index);
			IBlockState state = victim.func_130014_f_().func_180495_p(pos);
			Block block = state.func_177230_c();
			if(block!=Blocks.field_150350_a || index == 4)
			{
				if(block==Blocks.field_150350_a && index==4)
					return true;
				return false;
			}
			index++;
		}
		return false;
	}
	/**
	 * Randomly lowers or removes the enchantments on the victim's items (a player's whole inventory, otherwise its equipment)
	 * */
	public static void disenchant(EntityLivingBase victim, EntityPlayer player, ItemStack stack, boolean isAwakened) 
    {
    	// Only spectator players, per func_175149_v, are skipped. For other players, three
    	// inventory lists are processed (field_70462_a, field_70460_b and field_184439_c).
    	// Non-players have only the stacks from func_184209_aF processed.
    	if(!(victim instanceof EntityPlayer) || !((EntityPlayer) victim).func_175149_v())
    	{
            if(victim instanceof EntityPlayer)
            {
            	EntityPlayer victimPlayer=(EntityPlayer)victim;
            	victimPlayer.field_71071_by.field_70462_a.stream().forEach(is->removeEnchants(is, victimPlayer, isAwakened));
            	victimPlayer.field_71071_by.field_70460_b.stream().forEach(is->removeEnchants(is, victimPlayer, isAwakened));
            	victimPlayer.field_71071_by.field_184439_c.stream().forEach(is->removeEnchants(is, victimPlayer, isAwakened));
            }
            else
            {
            	Iterator<ItemStack> it = victim.func_184209_aF().iterator();
            	
                while(it.hasNext()) 
                {
                	ItemStack is = it.next();
                	removeEnchants(is, victim, isAwakened);
                }
            }
    	}
    }
	
	public static void disenchantSelf(ItemStack is, EntityLivingBase holder, boolean isAwakened)
	{
		removeEnchants(is, holder, isAwakened);
	}
	
	/**
	 * Rolls once per enchantment. Unchanged entries are copied into a new map, reduced entries are
	 * put back only when their level stays positive, and the whole map is then written back
	 * through improvedSetEnchantments. Empty stacks are skipped.
	 */
	public static void removeEnchants(ItemStack is, EntityLivingBase holder, boolean isAwakened)
	{
		if(!is.func_190926_b()) 
        {
    		Map<Enchantment,Integer> enchs=EnchantmentHelper.func_82781_a(is);
    		Map<Enchantment,Integer> newEnchs=new HashMap<>();
    		for(Enchantment en : enchs.keySet()) 
    		{
    			// The chance doubles when awakened. nextInt(100) yields 0 to 99, so the test
    			// passes for chance - 1 of the 100 outcomes. Example: chance 30 needs a roll above
    			// 70, which leaves 71 to 99, or 29 outcomes.
    			int chance = isAwakened ? 2 * TEFBConfig.disenchantchance : TEFBConfig.disenchantchance;
    			if(holder.func_70681_au().nextInt(100)>((100) - chance))  //Basic Chance
    			{
    				// The reduction is baseEnchLvlReduction plus a random 0 to
    				// randAddEnchLvlReduction - 1. Random.nextInt needs that config value above 0,
    				// or it throws. Example: level 5, base 1, extra roll 2 gives 2, which is kept.
    				// Level 2 with the same numbers gives -1, which removes the enchantment.
    				int lvl=enchs.get(en)-(TEFBConfig.baseEnchLvlReduction + holder.func_70681_au().nextInt(TEFBConfig.randAddEnchLvlReduction));
    				if(en != null && isAwakened)
    				{
            			holder.field_70172_ad = 0; //Resets the hurt cooldown so every removal deals its damage
            			// Each affected enchantment deals 0.5% of the holder's func_110138_aP
            			// value plus 3. For a value of 20 that is 3.1 per hit.
            			holder.func_70097_a(DamageSource.field_76376_m, (holder.func_110138_aP() * 0.005F) + 3.0F); //Damage
            		}
    				if (lvl>0) 
    				{
    					newEnchs.put(en, lvl);
    				}
    			}
    			else
    			{
    				newEnchs.put(en, enchs.get(en));  //Copy enchants back without any changes
    			}
    		}
    		Utilities.improvedSetEnchantments(newEnchs, is); //Reset enchants
        }
	}
	
	/**
	 * Rebuilds the enchantment list from the map, so any enchantment missing from the map is
	 * dropped. Passing an empty map strips all enchantments, which is how pilfer and
	 * countAndEmptyEnchantments clear a stack.
	 */
	public static void improvedSetEnchantments(Map<Enchantment, Integer> enchMap, ItemStack stack)
    {
        NBTTagList nbttaglist = new NBTTagList();

        for (Map.Entry<Enchantment, Integer> entry : enchMap.entrySet())
        {
            Enchantment enchantment = entry.getKey();

            if (enchantment != null)
            {
                NBTTagCompound nbttagcompound = new NBTTagCompound();
                int level = entry.getValue();
                
                // Entries at 0 or below still add a compound without id or lvl to the list.
                if (level <= 0)
                {
                	nbttagcompound.func_82580_o("id");//Destroys tag's id marker
                	nbttagcompound.func_82580_o("lvl");//Destroys tag's lvl marker
                }
                else
                {
                    nbttagcompound.func_74777_a("id", (short) Enchantment.func_185258_b(enchantment));
                    nbttagcompound.func_74777_a("lvl", (short)level);
                }

                nbttaglist.func_74742_a(nbttagcompound);

                // Each entry is also handed to ItemEnchantedBook.func_92115_a when the stack is an
                // Items.field_151134_bR. For that item the "ench" list itself is never written
                // below.
                if (stack.func_77973_b() == Items.field_151134_bR)
                {
                    ItemEnchantedBook.func_92115_a(stack, new EnchantmentData(enchantment, level));
                }
            }
        }

        // With nothing left, the "ench" key is removed, and the whole tag is dropped when that
        // leaves it empty, so stripped stacks can match stacks that never had a tag.
        if (nbttaglist.func_82582_d())
        {
            if (stack.func_77942_o())
            {
            	stack.func_77978_p().func_82580_o("ench");
            	
            	if(stack.func_77978_p().func_82582_d() && stack.func_77978_p() != null)
        		{
            		stack.func_77982_d(null);
        		}
            }
        }
        else if (stack.func_77973_b() != Items.field_151134_bR)
        {
        	stack.func_77983_a("ench", nbttaglist);
        }
    }
	
	/**
	 * Moves all enchantments from the victim's stack onto the owner's stack and then clears the
	 * victim's stack. Empty or func_190931_a stacks are skipped.
	 */
	public static void pilfer(EntityLivingBase victim, EntityPlayer player, ItemStack stack, ItemStack ownerStack) 
    {
		if(stack != ItemStack.field_190927_a && !(stack.func_77973_b() == Items.field_190931_a))
        {
    		//DESCRIPTION: Steals the enchantment and puts it on the player's weapon, removes from target weapon
    		Map<Enchantment,Integer> enchs=EnchantmentHelper.func_82781_a(stack);
    		// Starts from the owner's current enchantments, and put makes the victim's levels win
    		// on overlap. Example: owner Sharpness 2 and victim Sharpness 5 give 5. Owner
    		// Sharpness 4 and victim Sharpness 1 give 1.
    		Map<Enchantment,Integer> stolenEnchantments=new HashMap<Enchantment,Integer>(EnchantmentHelper.func_82781_a(ownerStack));
    		Map<Enchantment,Integer> removeEnchs=new HashMap<>();
    		for(Enchantment en : enchs.keySet())
    		{
    			stolenEnchantments.put(en, enchs.get(en));
    		}
    		// The target is cleared before the owner is written, using an empty map.
    		Utilities.improvedSetEnchantments(removeEnchs, stack); //Resets existing target's weapon enchants to 0
    		Utilities.improvedSetEnchantments(stolenEnchantments, ownerStack); //Yoinks target's enchants
    		
        }
    }
	
	/**
	 * Counts the enchantment levels on a stack (plus 2 per enchantment) and removes all enchants in case mustConsume is true
	 * @param stack
	 * @param multiplier
	 * @param mustConsume, this is for acting upon the target
	 * */
	public static float countAndEmptyEnchantments(ItemStack stack, float multiplier, boolean mustConsume)
	{
		// Each enchantment adds its level plus 2. Example: Sharpness 3 and Unbreaking 1 give 5 + 3
		// = 8, and with multiplier 0.5 the result is 4. Clearing happens only after counting, so
		// the value always reflects the enchantments the stack had.
		Map<Enchantment,Integer> counterEnch = EnchantmentHelper.func_82781_a(stack);
        Map<Enchantment,Integer> removeEnchs = new HashMap<>();
        float counter = 0;
        
        for(Enchantment en : counterEnch.keySet())
        {
        	counter = (counter + 2.0F) + counterEnch.get(en);//This adds the level of the enchantment + an extra 2 as a bonus
        }
        
        if(mustConsume)
        {
        	improvedSetEnchantments(removeEnchs, stack); //Resets existing target's weapon enchantments to 0
        }
        return (counter * multiplier);
	}

    /**
     * Pushes other living entities in a cone in front of the attacker away from it. The attacker
     * is cast to EntityPlayer for the awakened check, so callers must pass a player.
     */
    public static void aoeKnockBack(EntityLivingBase victim, EntityLivingBase attacker, double powerXZ, double powerY)
    {
            // The 12-block cube reaches about 10.4 blocks at its corners. The 6-block distance
            // test below narrows it to a sphere, and the attacker and the primary victim are
            // skipped.
            AxisAlignedBB boundBox = new AxisAlignedBB(attacker.field_70165_t - 6, attacker.field_70163_u - 6, attacker.field_70161_v - 6, attacker.field_70165_t + 6, attacker.field_70163_u + 6, attacker.field_70161_v + 6);
            ArrayList<Entity> targetEntities = new ArrayList<>(attacker.func_130014_f_().func_72839_b(attacker, boundBox));
            
            for(ListIterator<Entity> itr = targetEntities.listIterator(); itr.hasNext();) 
            {
            	Entity entity = itr.next();
            	
            	if(entity == null || !(entity instanceof EntityLivingBase)) 
            	{
                    continue;
            	}
            	
            	EntityLivingBase victims = (EntityLivingBase) entity;
            	
            	if (entity == attacker || entity == victim || entity.func_70032_d(attacker) > 6.0F) continue;
            	
            	//Get the current angle from attacker to this entity
            	Vec3d attackerCheck = Utilities.newVec3d(entity.field_70165_t - attacker.field_70165_t, entity.field_70163_u - attacker.field_70163_u, entity.field_70161_v - attacker.field_70161_v);
            	// Takes the angle between the direction to the entity and the attacker's look
            	// vector. MathHelper.func_76125_a(80, 60, 359) evaluates to 80, so only entities
            	// within 80 degrees of the look direction are pushed.
            	double angle = Math.toDegrees(Math.acos(attackerCheck.func_72432_b().func_72430_b(attacker.func_70040_Z())));
            	//Check if we are in the angle range for knockback
            	if (angle < MathHelper.func_76125_a(80, 60, 359))
            	{
            		//Perform the knockback effect
            		Utilities.areaKnockBackRespectsAngle(attacker, victims, powerXZ, Utilities.capIsAwakened((EntityPlayer)attacker, attacker.func_184614_ca()), powerY);
            	}
            }
    }
    
	/**
	 * Works out knockback from the Knockback enchantment level and TEFBConfig values. Sign 2
	 * launches the victim only upward. Otherwise rolls may add area knockback, and the victim is
	 * pushed along the player's yaw, with sword mode 2 reversing the direction. The tag is created
	 * first because later steps read "swordSign" from it directly.
	 */
	public static void calcKnockback(EntityLivingBase victim, EntityPlayer players, ItemStack stack, boolean isAwaken)
    {
    	if(!stack.func_77942_o()) 
        {
        	stack.func_77982_d(new NBTTagCompound());
        }
    	
        int criticalRoll = players.func_70681_au().nextInt(100);
        int bonusRoll = players.func_70681_au().nextInt(100);
        // Knockback level 2 gives 0.4 + 2 × 0.9 = 2.2. That value scales both the vertical factor
        // Y and the horizontal factor Knockback through their config increments.
        float levelknockBack = 0.4F + (EnchantmentHelper.func_77506_a(Enchantments.field_180313_o, stack) * 0.9F);
        double Y = (1 + levelknockBack * TEFBConfig.hayMakerKnockBackEnchIncrementY) * TEFBConfig.hayMakerKnockBackY;
        float Knockback = 1 + levelknockBack * TEFBConfig.hayMakerKnockBackEnchIncrementXZ;
        
        if(isAwaken)
        {
        	Knockback *= 2.5F;
            Y *= 1.5;
		}
  		
  		IFabledProperties prop = (IFabledProperties)stack.func_77973_b();
  		// Motion Y is replaced here, not added to. The 3.75 or 1.75 factor depends on the
  		// capability's awakened flag for this stack, not on the isAwaken argument. Durability loss
  		// is 0.5% of func_77958_k, rounded to the nearest whole number by the +0.5 before
  		// truncation: 1561 gives (int) 8.305 = 8.
  		if(prop.capGetSwordSign(stack) == 2)//Sword sign 2 only launches the victim upwards
        {
  			if(bonusRoll < TEFBConfig.hayMakerChanceToIncreaseKnockBack)//Chance for bonus motion
            {
  				Y *= (1 + TEFBConfig.hayMakerKnockBackMultiplier);
            }
            
            if(criticalRoll > (100 - TEFBConfig.hayMakerChanceToBeDamaged))//Critical chance
            {
            	Y*=(1 + TEFBConfig.hayMakerKnockBackCriticalMultiplier);
            }
            
            if(prop.capIsAwakened(stack)) 
    		{
            	Y*=3.75;
    		}
            else 
            {
            	Y*=1.75;
    		}
            
            victim.field_70181_x = Y;//Increase their motion up in the air on top of all this
    		victim.field_70133_I = true;//Velocity changed = true
    		stack.func_77972_a((int) ((stack.func_77958_k() * 0.005F) + 0.5F), players);
    		return;
        }
        double XMot = victim.field_70159_w;
        double ZMot = victim.field_70179_y;
        
        // bonusRoll below the chance succeeds in exactly chance percent of rolls. criticalRoll
        // above 100 - chance succeeds in chance - 1 percent. Swords.inscrutablePhenomenon always
        // takes both branches.
        if(bonusRoll < TEFBConfig.hayMakerChanceToIncreaseKnockBack || stack.func_77973_b() == Swords.inscrutablePhenomenon)
        {
        	Y *= (1 + TEFBConfig.hayMakerKnockBackMultiplier);
        	Knockback *= (1 + TEFBConfig.hayMakerKnockBackMultiplier);
        }
        
        if(criticalRoll > (100 - TEFBConfig.hayMakerChanceToBeDamaged) || stack.func_77973_b()==Swords.inscrutablePhenomenon) 
        {
        	stack.func_77972_a(TEFBConfig.hayMakerDamageAmount, players);
        	Y *= (1 + TEFBConfig.hayMakerKnockBackCriticalMultiplier);
        	Knockback *= (1 + TEFBConfig.hayMakerKnockBackCriticalMultiplier);
        	// Area knockback runs only on a critical hit with a sword other than
        	// inscrutablePhenomenon. It pushes away unless the sword mode is 2, in which case
        	// -Knockback pulls entities in. When the prop's mode is 2 but the capability lookup
        	// disagrees, mode 7 with "swordSign" other than 1 pushes and anything else pulls.
        	if(stack.func_77973_b()!=Swords.inscrutablePhenomenon)
        	{	
        		if(prop.capGetSwordMode(stack) != 2)
            	{
            		Utilities.aoeKnockBack(victim, players, Knockback, Y);
            	}
            	else
            	{
            		if (!(stack.func_77973_b()==Swords.inscrutablePhenomenon) && capGetSwordMode(players, stack) == 2)
            		{
            			Utilities.aoeKnockBack(victim, players, -Knockback, Y);
            		}
            		else if(capGetSwordMode(players, stack) == 7 && stack.func_77978_p().func_74762_e("swordSign") != 1)
        			{
        				Utilities.aoeKnockBack(victim, players, Knockback, Y);
        			}
        			else
        			{
        				Utilities.aoeKnockBack(victim, players, -Knockback, Y);
        			}
            	}
        	}
        }
        
        // Adds a push along the player's facing from yaw. Yaw 0 gives +Z and yaw 90 gives -X, each
        // scaled by Knockback × hayMakerKnockBackXZ on top of the victim's existing motion.
        XMot += (-MathHelper.func_76126_a((players.field_70177_z * (float)Math.PI / 180F)) * Knockback * TEFBConfig.hayMakerKnockBackXZ);
        ZMot += (MathHelper.func_76134_b((players.field_70177_z * (float)Math.PI / 180F)) * Knockback * TEFBConfig.hayMakerKnockBackXZ);
        
        //Reverse the direction in sword mode 2
        if (!(stack.func_77973_b()==Swords.inscrutablePhenomenon) && capGetSwordMode(players, stack) == 2)
        {
        	XMot *= -1;
        	ZMot *= -1;
        }
        
        //Lower the xz force of Inscrutable Phenomenon knockbacks
        float reduction = (stack.func_77973_b() == Swords.inscrutablePhenomenon) ? 5.0F : 1.1F;
        
        // inscrutablePhenomenon divides horizontal motion by 5 and other swords by 1.1. It is
        // exempt (divisor 1) when its NBT "swordSign" is 2 and the legacy "Sword Skill" tag is 7,
        // even though the capability sign was checked earlier.
        if (stack.func_77973_b() == Swords.inscrutablePhenomenon && stack.func_77978_p().func_74762_e("swordSign") == 2 && getSwordMode(players, stack) == 7)
        {
        	reduction = 1.0F;
        }
        
        // Horizontal motion is replaced by the combined value divided by the reduction, while Y is
        // added to the current vertical motion.
        victim.field_70159_w = XMot/reduction;
        victim.field_70179_y = ZMot/reduction;
        
        victim.field_70181_x += Y;
        victim.field_70133_I = true;//Velocity Changed to true
      }
    
    /**
     * Pushes the attacker along yaw - 180. Because -sin(yaw - 180) = sin(yaw) and -cos(yaw - 180)
     * = cos(yaw), yaw 0 gives +Z and yaw 90 gives +X, each times Knockback × hayMakerKnockBackXZ.
     * It also clears field_70122_E.
     */
    public static void knockPlayer(EntityLivingBase attacker, double Y, float Knockback)
    {
    	attacker.field_70159_w += -MathHelper.func_76126_a(((attacker.field_70177_z-180.0F) * (float)Math.PI / 180F)) * Knockback * TEFBConfig.hayMakerKnockBackXZ;
        attacker.field_70179_y += -MathHelper.func_76134_b(((attacker.field_70177_z-180.0F) * (float)Math.PI / 180F)) * Knockback * TEFBConfig.hayMakerKnockBackXZ;
        attacker.field_70181_x +=Y;
        attacker.field_70122_E = false;
    }
    
    /**
     * The horizontal offset divided by a quarter of its length is a vector of length 4 pointing
     * away from the attacker. Example: a victim 3 blocks east gives (3, 0) / 0.75 = (4, 0), which
     * is then scaled by powerXZ and added to the victim's motion. Awakened scales both axes and y
     * by 1.75.
     */
    public static void areaKnockBackRespectsAngle(EntityLivingBase attacker, Entity victims, double powerXZ, boolean isAwakened, double y)
    {
    	double coordX = victims.field_70165_t - attacker.field_70165_t;
    	double coordZ = victims.field_70161_v - attacker.field_70161_v;
    	double distance = Math.sqrt((coordX * coordX) + (coordZ * coordZ));
    	double finalMotionX = coordX / (distance / 4);
    	double finalMotionZ = coordZ / (distance / 4);
    	
    	if (isAwakened)
		{
			finalMotionX *= 1.75;
			finalMotionZ *= 1.75;
			y *= 1.75;
		}
    	
    	victims.field_70160_al = true;
    	victims.field_70159_w += finalMotionX * powerXZ;
    	victims.field_70181_x += y;
    	victims.field_70179_y += finalMotionZ * powerXZ;
    }
    
	/**
	 * Halves horizontal motion, then subtracts the normalized ratio times strength. Example:
	 * ratios (3, 4) have length 5, and strength 0.5 subtracts 0.3 from X motion and 0.4 from Z
	 * motion. Only when field_70122_E is set is Y halved, raised by strength and capped at about
	 * 0.4.
	 */
	public static void ImprovedKnockBack(Entity entityIn, float strength, double xRatio, double zRatio)
	{
	    if (entityIn == null)
	    {
	        return;
	    }

	    entityIn.field_70160_al = true;
	    float ratioLength = MathHelper.func_76133_a((xRatio * xRatio) + (zRatio * zRatio));
	    entityIn.field_70159_w /= 2.0;
	    entityIn.field_70179_y /= 2.0;
	    entityIn.field_70159_w -= (xRatio / ratioLength) * strength;
	    entityIn.field_70179_y -= (zRatio / ratioLength) * strength;

	    if (entityIn.field_70122_E)
	    {
	        entityIn.field_70181_x /= 2.0;
	        entityIn.field_70181_x += strength;

	        if (entityIn.field_70181_x > 0.4000000059604645D)
	        {
	            entityIn.field_70181_x = 0.4000000059604645D;
	        }
	    }
	}
	
	/**
	 * The held fabled item supplies the implementation, but the count is written to the given
	 * stack.
	 */
	public static void capSetHitCount(EntityPlayer player, ItemStack stack, int count)
	{
		if(!Utilities.isNotAir(player))
			return;
    	
    	ItemStack heldItem = Utilities.getHeldStack(player);
    	Item equipped = heldItem.func_77973_b();
    	if(!(equipped instanceof IFabledProperties))
    		return;
    	
    	IFabledProperties prop = (IFabledProperties)equipped;
    	prop.setHitCount(stack, count);
	}
	
	/**
	 * Returns 200 when no hand holds a fabled item. Otherwise it reads the count from the given
	 * stack through the held item's implementation.
	 */
	public static int capGetHitCount(EntityPlayer player, ItemStack stack)
	{
		if(!Utilities.isNotAir(player))
			return 200;
    	
    	ItemStack heldItem = Utilities.getHeldStack(player);
    	Item equipped = heldItem.func_77973_b();
    	if(!(equipped instanceof IFabledProperties))
    		return 200;
    	
    	IFabledProperties prop = (IFabledProperties)equipped;
    	return prop.getHitCount(stack);
	}

	private static Field cachedFieldA;
	private static Field cachedFieldB;
}
