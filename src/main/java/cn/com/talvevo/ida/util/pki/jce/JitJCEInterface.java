/*
 * Holds a static isAndroid flag, false by default, that the getInstance wrappers check before
 * using a provider name.
 */
package cn.com.talvevo.ida.util.pki.jce;

public class JitJCEInterface
{
	public static boolean isAndroid;
}
