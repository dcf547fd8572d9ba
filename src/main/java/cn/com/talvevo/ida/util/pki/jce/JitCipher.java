/*
 * Returns a Cipher for the algorithm from the named provider. When the shared isAndroid flag is
 * set, the provider argument is ignored and the default provider lookup is used.
 */
package cn.com.talvevo.ida.util.pki.jce;

import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;

public class JitCipher extends JitJCEInterface
{
	public static Cipher getInstance(String algorithm, String provider) throws NoSuchAlgorithmException, NoSuchProviderException, NoSuchPaddingException
	{
		// isAndroid is a static flag inherited from JitJCEInterface, so setting it changes every
		// wrapper at once.
		if(isAndroid)
		{
			return Cipher.getInstance(algorithm);
		}
		return Cipher.getInstance(algorithm, provider);
	}
}
