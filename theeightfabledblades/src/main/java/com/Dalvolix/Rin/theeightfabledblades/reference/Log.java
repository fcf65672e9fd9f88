/*
 * Holds one shared Log4j logger named after the mod's display name.
 */
package com.Dalvolix.Rin.theeightfabledblades.reference;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class Log {
	public static final Logger logger = LogManager.getLogger(RefStrings.NAME);
}
