/*
 * Returns a Mac for the algorithm, bound to the named provider unless isAndroid is true. In that
 * case the provider argument is skipped.
 */
package cn.com.talvevo.ida.util.pki.jce;

import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;

import javax.crypto.Mac;

public class JitMac extends JitJCEInterface
{
	public static Mac getInstance(String algorithm, String provider) throws NoSuchAlgorithmException, NoSuchProviderException
	{
		if(isAndroid)
		{
			return Mac.getInstance(algorithm);
		}
		return Mac.getInstance(algorithm, provider);
	}
}
