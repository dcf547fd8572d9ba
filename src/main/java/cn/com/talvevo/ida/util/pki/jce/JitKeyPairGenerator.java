/*
 * Creates a KeyPairGenerator from the named provider. When JitJCEInterface.isAndroid is set, it
 * ignores that name and returns whatever implementation the default provider search finds first.
 */
package cn.com.talvevo.ida.util.pki.jce;

import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;

public class JitKeyPairGenerator extends JitJCEInterface
{
	public static KeyPairGenerator getInstance(String algorithm, String provider) throws NoSuchAlgorithmException, NoSuchProviderException
	{
		if(isAndroid)
		{
			return KeyPairGenerator.getInstance(algorithm);
		}
		return KeyPairGenerator.getInstance(algorithm, provider);
	}
}
