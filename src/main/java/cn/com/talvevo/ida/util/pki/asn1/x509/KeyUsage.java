package cn.com.talvevo.ida.util.pki.asn1.x509;

import cn.com.talvevo.ida.util.pki.asn1.DERBitString;

/**
 * KeyUsage ::= BIT STRING; the flags are the bits as written, digitalSignature first.
 */
public class KeyUsage extends DERBitString {
	/**
	 * Bit 0 of the BIT STRING is the top bit of the first byte, hence 1 << 7. decipherOnly, bit 8,
	 * is the top bit of the second byte, so it sits at 1 << 15. For example, digitalSignature |
	 * keyCertSign is 0x84.
	 */
	public static final int digitalSignature = (1 << 7);
	public static final int nonRepudiation = (1 << 6);
	public static final int keyEncipherment = (1 << 5);
	public static final int dataEncipherment = (1 << 4);
	public static final int keyAgreement = (1 << 3);
	public static final int keyCertSign = (1 << 2);
	public static final int cRLSign = (1 << 1);
	public static final int encipherOnly = (1 << 0);
	public static final int decipherOnly = (1 << 15);

	/**
	 * usage: the flags above or'ed together.
	 */
	public KeyUsage(int usage) {
		super(getBytes(usage), getPadBits(usage));
	}

	public KeyUsage(DERBitString usage) {
		// The bytes and pad bits are copied, so a parsed BIT STRING can be read through
		// getKeyUsage.
		super(usage.getBytes(), usage.getPadBits());
	}

	/**
	 * The nine flags, digitalSignature first and decipherOnly last.
	 */
	public boolean[] getKeyUsage() {
		int bits = intValue();
		int[] flags = { digitalSignature, nonRepudiation, keyEncipherment, dataEncipherment, keyAgreement,
				keyCertSign, cRLSign, encipherOnly, decipherOnly };
		boolean[] usage = new boolean[flags.length];
		for (int i = 0; i < flags.length; i++) {
			usage[i] = (bits & flags[i]) != 0;
		}
		return usage;
	}
}
