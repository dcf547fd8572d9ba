/*
 * Returns a Signature engine from the named provider. If the static isAndroid flag is true, it
 * uses the default provider search and ignores the provider name.
 */
package cn.com.talvevo.ida.util.pki.jce;

import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.Signature;

public class JitSignature extends JitJCEInterface
{
	public static Signature getInstance(String algorithm, String provider) throws NoSuchAlgorithmException, NoSuchProviderException
	{
		if(isAndroid)
		{
			return Signature.getInstance(algorithm);
		}
		return Signature.getInstance(algorithm, provider);
	}
}
