/*
 * Obtains a KeyGenerator by algorithm and provider name. While isAndroid is true, it drops the
 * provider and relies on the platform's default provider search instead.
 */
package cn.com.talvevo.ida.util.pki.jce;

import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;

import javax.crypto.KeyGenerator;

public class JitKeyGenerator extends JitJCEInterface
{
	public static KeyGenerator getInstance(String algorithm, String provider) throws NoSuchAlgorithmException, NoSuchProviderException
	{
		if(isAndroid)
		{
			return KeyGenerator.getInstance(algorithm);
		}
		return KeyGenerator.getInstance(algorithm, provider);
	}
}
