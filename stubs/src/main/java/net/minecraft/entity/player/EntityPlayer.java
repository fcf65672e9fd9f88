// Stand-in for Minecraft's class net.minecraft.entity.player.EntityPlayer: held and worn stacks live in its inventory, which it ticks.
package net.minecraft.entity.player;

import net.minecraft.entity.Entity;
import baubles.api.cap.BaublesCapabilities;
import baubles.api.cap.BaublesContainer;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.util.CooldownTracker;
import net.minecraft.util.DamageSource;
import net.minecraft.util.NonNullList;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.fml.common.network.NetworkRegistry;

public class EntityPlayer extends LivingEntity {
    public InventoryPlayer field_71071_by = new InventoryPlayer(this);
    public PlayerCapabilities field_71075_bZ = new PlayerCapabilities();
    /** The container the player has open, null when none. */
    public Container field_71070_bA;
    private final CooldownTracker cooldownTracker = new CooldownTracker();
    /** Ticks since the player last attacked. */
    protected int ticksSinceLastSwing;

    public EntityPlayer(World world) {
        super(world);
        // Baubles gives every player its bauble slots.
        capabilities.put(BaublesCapabilities.CAPABILITY_BAUBLES, new BaublesContainer());
    }

    public boolean func_184812_l_() {
        return field_71075_bZ.field_75098_d;
    }

    /** Opens the mod's GUI of the id through the GUI handler the mod registered. */
    public void openGui(Object mod, int modGuiId, World world, int x, int y, int z) {
        NetworkRegistry.INSTANCE.openGui(this, mod, modGuiId, world, x, y, z);
    }

    @Override
    protected ItemStack getEquipment(int slot) {
        if (slot == 0) return field_71071_by.func_70448_g();
        return slot == 1 ? field_71071_by.field_184439_c.get(0) : field_71071_by.field_70460_b.get(slot - 2);
    }

    @Override
    protected void setEquipment(int slot, ItemStack stack) {
        if (slot == 0) field_71071_by.field_70462_a.set(field_71071_by.field_70461_c, stack);
        else if (slot == 1) field_71071_by.field_184439_c.set(0, stack);
        else field_71071_by.field_70460_b.set(slot - 2, stack);
    }

    /** Ticks the entity, then every stack it carries (func_77663_a), the selected one flagged. */
    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        cooldownTracker.tick();
        ticksSinceLastSwing++;
        tickStacks(field_71071_by.field_70462_a, true);
        tickStacks(field_71071_by.field_70460_b, false);
        tickStacks(field_71071_by.field_184439_c, false);
    }

    private void tickStacks(NonNullList<ItemStack> stacks, boolean main) {
        for (int i = 0; i < stacks.size(); i++) {
            ItemStack stack = stacks.get(i);
            if (!stack.func_190926_b()) stack.func_77973_b().func_77663_a(stack, field_70170_p, this, i, main && i == field_71071_by.field_70461_c);
        }
    }

    /** A player hits for 1 and moves at 0.1 before modifiers. */
    @Override
    protected void applyEntityAttributes() {
        super.applyEntityAttributes();
        func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(1.0D);
        func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.1D);
    }

    /** Whether the player watches as a spectator; the caller sets it. */
    public boolean spectator;

    public boolean func_175149_v() {
        return spectator;
    }

    public CooldownTracker func_184811_cZ() {
        return cooldownTracker;
    }

    /** How far the attack has recharged, 0 to 1: the ticks since the last attack (plus the adjustment) over the ticks one attack takes at the attack speed. */
    public float func_184825_o(float adjustTicks) {
        float period = (float) (20.0D / func_110148_a(SharedMonsterAttributes.field_188790_f).func_111126_e());
        return Math.max(0.0F, Math.min(1.0F, (ticksSinceLastSwing + adjustTicks) / period));
    }

    /** Attacks the target with the held stack: AttackEntityEvent, and unless it is cancelled, its left-click hook may take the attack over; otherwise the target is hit for the attack damage and the stack's hit hook follows a hit that lands. */
    public void func_71059_n(Entity target) {
        if (MinecraftForge.EVENT_BUS.post(new AttackEntityEvent(this, target))) return;
        ItemStack stack = func_184614_ca();
        if (!stack.func_190926_b() && stack.func_77973_b().onLeftClickEntity(stack, this, target)) return;
        updateEquipmentModifiers();
        float damage = (float) func_110148_a(SharedMonsterAttributes.field_111264_e).func_111126_e();
        ticksSinceLastSwing = 0;
        if (target.func_70097_a(DamageSource.func_76365_a(this), damage) && target instanceof EntityLivingBase living && !stack.func_190926_b())
            stack.func_77973_b().func_77644_a(stack, living, this);
    }
}
