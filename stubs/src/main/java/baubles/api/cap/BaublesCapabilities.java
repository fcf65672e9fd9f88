// Stand-in for Baubles' class baubles.api.cap.BaublesCapabilities: the capability under which a player holds its bauble slots.
package baubles.api.cap;

import net.minecraftforge.common.capabilities.Capability;

public class BaublesCapabilities {
    public static final Capability<IBaublesItemHandler> CAPABILITY_BAUBLES = new Capability<>(IBaublesItemHandler.class.getName());
}
