package cn.com.talvevo.ida.util.pki.cipher.softsm;

/**
 * SM3 (GM/T 0004), 32-byte digests; the hashing is BouncyCastle's.
 */
public class SM3Digest {
	private final org.bouncycastle.crypto.digests.SM3Digest digest = new org.bouncycastle.crypto.digests.SM3Digest();

	/**
	 * Adds length bytes from inOff; nothing is final until doFinal.
	 */
	public void BlockUpdate(byte[] in, int inOff, int length) {
		digest.update(in, inOff, length);
	}

	/**
	 * Writes the 32 bytes at outOff and starts over.
	 */
	public int doFinal(byte[] out, int outOff) {
		return digest.doFinal(out, outOff);
	}
}
