/*
 * Returns a KeyFactory for the algorithm from the given provider. If isAndroid is set, it uses the
 * first installed provider that supports the algorithm, and the provider name is unused.
 */
package cn.com.talvevo.ida.util.pki.jce;

import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;

public class JitKeyFactory extends JitJCEInterface
{
	public static KeyFactory getInstance(String algorithm, String provider) throws  NoSuchAlgorithmException, NoSuchProviderException
	{
		if(isAndroid)
		{
			return KeyFactory.getInstance(algorithm);
		}
		return KeyFactory.getInstance(algorithm, provider);
	}
}
