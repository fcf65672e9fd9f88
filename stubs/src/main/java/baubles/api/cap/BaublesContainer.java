// Stand-in for Baubles' class baubles.api.cap.BaublesContainer: the seven bauble slots every player has.
package baubles.api.cap;

import net.minecraftforge.items.ItemStackHandler;

public class BaublesContainer extends ItemStackHandler implements IBaublesItemHandler {
    public BaublesContainer() {
        super(7);
    }
}
