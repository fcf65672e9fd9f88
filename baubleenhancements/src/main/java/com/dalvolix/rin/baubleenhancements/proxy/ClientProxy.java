package com.dalvolix.rin.baubleenhancements.proxy;

/**
 * Client side proxy; the client needs nothing beyond what CommonProxy registers.
 */
public class ClientProxy extends CommonProxy {

}
