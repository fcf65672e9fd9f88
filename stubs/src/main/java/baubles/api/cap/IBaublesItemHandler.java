// Stand-in for Baubles' interface baubles.api.cap.IBaublesItemHandler: a player's bauble slots.
package baubles.api.cap;

import net.minecraftforge.items.IItemHandlerModifiable;

public interface IBaublesItemHandler extends IItemHandlerModifiable {
}
