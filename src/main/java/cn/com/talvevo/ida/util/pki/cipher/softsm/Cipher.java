package cn.com.talvevo.ida.util.pki.cipher.softsm;

import java.math.BigInteger;

import org.bouncycastle.crypto.AsymmetricCipherKeyPair;
import org.bouncycastle.crypto.digests.SM3Digest;
import org.bouncycastle.crypto.generators.KDF2BytesGenerator;
import org.bouncycastle.crypto.params.ECPrivateKeyParameters;
import org.bouncycastle.crypto.params.ECPublicKeyParameters;
import org.bouncycastle.crypto.params.KDFParameters;
import org.bouncycastle.math.ec.ECPoint;

/**
 * SM2 encryption (GM/T 0003 part 4) step by step: Init_enc picks k and gives C1 = kG,
 * Encrypt/Decrypt turn the data in place with the key stream KDF(x2 || y2) and Dofinal gives
 * C3 = SM3(x2 || M || y2). The key pair, the point arithmetic, the KDF (KDF2 over SM3, counter
 * from 1) and SM3 are BouncyCastle's.
 */
public class Cipher {
	private byte[] x2y2;
	private byte[] y2;
	private SM3Digest c3;
	private int used;

	/**
	 * Starts an encryption to userKey; returns C1.
	 */
	public ECPoint Init_enc(SM2 sm2, ECPoint userKey) {
		// One generated pair supplies both the random k and C1 = kG.
		AsymmetricCipherKeyPair key = sm2.ecc_key_pair_generator.generateKeyPair();
		BigInteger k = ((ECPrivateKeyParameters) key.getPrivate()).getD();
		ECPoint c1 = ((ECPublicKeyParameters) key.getPublic()).getQ();
		reset(userKey.multiply(k));
		return c1;
	}

	/**
	 * Starts a decryption with the private key userD of the ciphertext's C1.
	 */
	public void Init_dec(BigInteger userD, ECPoint c1) {
		reset(c1.multiply(userD));
	}

	private void reset(ECPoint p2) {
		p2 = p2.normalize();
		// Both coordinates come at the field's length, 32 bytes each on a 256-bit curve. x2 || y2
		// seeds the KDF.
		byte[] x2 = p2.getAffineXCoord().getEncoded();
		y2 = p2.getAffineYCoord().getEncoded();
		x2y2 = new byte[x2.length + y2.length];
		System.arraycopy(x2, 0, x2y2, 0, x2.length);
		System.arraycopy(y2, 0, x2y2, x2.length, y2.length);
		c3 = new SM3Digest();
		c3.update(x2, 0, x2.length);
		// C3 starts with x2, and y2 is added in Dofinal, after the message.
		used = 0;
	}

	/**
	 * The next len bytes of the key stream.
	 */
	private byte[] keyStream(int len) {
		// The KDF restarts from counter 1 on each call, so generating used + len bytes and keeping
		// the tail continues the stream. For example, 10 bytes then 5 bytes take bytes 0 to 9,
		// then bytes 10 to 14 of 15.
		KDF2BytesGenerator kdf = new KDF2BytesGenerator(new SM3Digest());
		kdf.init(new KDFParameters(x2y2, null));
		byte[] all = new byte[used + len];
		kdf.generateBytes(all, 0, all.length);
		byte[] t = new byte[len];
		System.arraycopy(all, used, t, 0, len);
		used += len;
		return t;
	}

	public void Encrypt(byte[] data) {
		// C3 covers the plaintext, so Encrypt hashes before the XOR and Decrypt hashes after it.
		c3.update(data, 0, data.length);
		byte[] t = keyStream(data.length);
		for (int i = 0; i < data.length; i++) {
			data[i] ^= t[i];
		}
	}

	public void Decrypt(byte[] data) {
		byte[] t = keyStream(data.length);
		for (int i = 0; i < data.length; i++) {
			data[i] ^= t[i];
		}
		c3.update(data, 0, data.length);
	}

	/**
	 * Writes C3 (32 bytes) into c3Out.
	 */
	public void Dofinal(byte[] c3Out) {
		// Init_enc or Init_dec must come first, or c3 and y2 are null. c3Out needs 32 bytes from
		// index 0.
		c3.update(y2, 0, y2.length);
		c3.doFinal(c3Out, 0);
	}
}
