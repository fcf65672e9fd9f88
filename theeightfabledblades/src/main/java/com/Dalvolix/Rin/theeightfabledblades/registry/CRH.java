package com.Dalvolix.Rin.theeightfabledblades.registry;

/**
 * The client's registry handler, registered on the event bus at the client's pre-init. The client
 * registers its models through RH's item event (ClientProxy.registerModels), so it has no event of
 * its own to handle.
 */
public class CRH {
}
