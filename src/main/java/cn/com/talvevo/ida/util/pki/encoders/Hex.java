package cn.com.talvevo.ida.util.pki.encoders;

/**
 * Hex of the toolkit (lower case when encoding); the coding is BouncyCastle's.
 */
public class Hex {

	/**
	 * Two ASCII digits per byte, so output is twice the input length.
	 */
	public static byte[] encode(byte[] data) {
		return org.bouncycastle.util.encoders.Hex.encode(data);
	}

	public static byte[] decode(String data) {
		return org.bouncycastle.util.encoders.Hex.decode(data);
	}
}
