/*
 * Gets a MessageDigest by algorithm from the named provider. Setting isAndroid switches the call
 * to the default provider lookup, and the provider string is discarded.
 */
package cn.com.talvevo.ida.util.pki.jce;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;

public class JitMessageDigest extends JitJCEInterface
{
	public static MessageDigest getInstance(String algorithm, String provider) throws NoSuchAlgorithmException, NoSuchProviderException
	{
		if(isAndroid)
		{
			return MessageDigest.getInstance(algorithm);
		}
		return MessageDigest.getInstance(algorithm, provider);
	}
}
