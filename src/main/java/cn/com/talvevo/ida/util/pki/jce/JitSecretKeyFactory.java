/*
 * Returns a SecretKeyFactory for the algorithm and provider. When isAndroid is set, it calls the
 * algorithm-only lookup, so any provider supporting the algorithm may answer.
 */
package cn.com.talvevo.ida.util.pki.jce;

import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;

import javax.crypto.SecretKeyFactory;

public class JitSecretKeyFactory extends JitJCEInterface
{
	public static SecretKeyFactory getInstance(String algorithm, String provider) throws NoSuchAlgorithmException, NoSuchProviderException
	{
		if(isAndroid)
		{
			return SecretKeyFactory.getInstance(algorithm);
		}
		return SecretKeyFactory.getInstance(algorithm, provider);
	}
}
