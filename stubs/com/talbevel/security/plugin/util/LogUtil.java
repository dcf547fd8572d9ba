// Stand-in for the mToken key plug-in's log switch (com.talbevel.security.plugin).
package com.talbevel.security.plugin.util;

/**
 * The plug-in's debug log switch.
 */
public class LogUtil {
	private static boolean debug;

	public static void setDebug(boolean isDebug) {
		debug = isDebug;
	}
}
