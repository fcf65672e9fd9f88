// Stand-in for Baubles' interface baubles.api.IBauble: an item worn in a bauble slot.
package baubles.api;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;

public interface IBauble {
    BaubleType getBaubleType(ItemStack itemstack);

    /** Whether the wearer may put the bauble on; any may by default. */
    default boolean canEquip(ItemStack itemstack, EntityLivingBase player) {
        return true;
    }
}
