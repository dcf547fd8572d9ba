package cn.com.talvevo.ida.util.pki.cipher.softsm;

/**
 * The state of one SM4 operation: the key and direction set by SM4.sm4_setkey_enc or
 * sm4_setkey_dec, and whether the last block is padded (PKCS#7).
 */
public class Sm4_Context {
	/**
	 * Padding on and direction encrypt until a setkey call says otherwise.
	 */
	public boolean isPadding = true;
	boolean encrypt = true;
	byte[] key;
}
