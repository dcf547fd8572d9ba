package cn.com.talvevo.ida.util.pki.encoders;

/**
 * Base64 of the toolkit; the coding is BouncyCastle's. decode skips whitespace and throws a
 * DecoderException on other bad input.
 */
public class Base64 {

	/**
	 * Output is ASCII bytes padded with '=': 4 input bytes give 8.
	 */
	public static byte[] encode(byte[] data) {
		return org.bouncycastle.util.encoders.Base64.encode(data);
	}

	public static byte[] decode(byte[] data) {
		return org.bouncycastle.util.encoders.Base64.decode(data);
	}

	public static byte[] decode(String data) {
		return org.bouncycastle.util.encoders.Base64.decode(data);
	}
}
