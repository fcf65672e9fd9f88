/*
 * Holds the mod id, display name, version string and proxy class names as constants that the GUI,
 * config and registry classes read.
 */
package com.dalvolix.rin.baubleenhancements;

public class RefStrings
{
	public static final String MODID = "baubleenhancements";
	public static final String VERSION = "@VERSION@";
	public static final String MODNAME = "Bauble Enhancements";
	public static final String CLIENTPROXY =  "com.dalvolix.rin.baubleenhancements.proxy.ClientProxy";
	public static final String COMMONPROXY =  "com.dalvolix.rin.baubleenhancements.proxy.CommonProxy";
}
