/*
 * Constant identifiers for the mod: its id, names, version string and the fully qualified class
 * names of the client and server proxies.
 */
package com.Dalvolix.Rin.theeightfabledblades.reference;

public class RefStrings {
	public static final String MODID = "theeightfabledblades";
	public static final String NAME = "The Eight Fabled Blades";
	public static final String SHORTNAME = "maker.tefb";
	public static final String VERSION = "1.0.0";
	public static final String CLIENTSIDE =  "com.Dalvolix.Rin.theeightfabledblades.proxy.ClientProxy";
	public static final String SERVERSIDE =  "com.Dalvolix.Rin.theeightfabledblades.proxy.CommonProxy";
}
