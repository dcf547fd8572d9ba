package cn.com.talvevo.ida.util.pki.cipher.softsm;

import java.math.BigInteger;
import java.security.SecureRandom;

import org.bouncycastle.asn1.gm.GMNamedCurves;
import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.crypto.CipherParameters;
import org.bouncycastle.crypto.Digest;
import org.bouncycastle.crypto.generators.ECKeyPairGenerator;
import org.bouncycastle.crypto.params.ECDomainParameters;
import org.bouncycastle.crypto.params.ECKeyGenerationParameters;
import org.bouncycastle.crypto.params.ECPrivateKeyParameters;
import org.bouncycastle.crypto.params.ECPublicKeyParameters;
import org.bouncycastle.crypto.params.ParametersWithRandom;
import org.bouncycastle.crypto.signers.SM2Signer;
import org.bouncycastle.crypto.signers.StandardDSAEncoding;
import org.bouncycastle.math.ec.ECCurve;
import org.bouncycastle.math.ec.ECPoint;

/**
 * SM2 on the curve sm2p256v1 of GM/T 0003. Signing and verification of a given digest e are
 * BouncyCastle's SM2Signer; the curve, base point and key pair generator are BouncyCastle's too.
 */
public class SM2 {
	/**
	 * Created on the first Instance() call; the synchronized method makes every caller get this
	 * same object.
	 */
	private static SM2 instance;

	public final ECCurve ecc_curve;
	public final ECPoint ecc_point_g;
	public final BigInteger ecc_n;
	public final ECDomainParameters ecc_bc_spec;
	public final ECKeyPairGenerator ecc_key_pair_generator;

	private SM2() {
		X9ECParameters x9 = GMNamedCurves.getByName("sm2p256v1");
		ecc_curve = x9.getCurve();
		ecc_point_g = x9.getG();
		ecc_n = x9.getN();
		ecc_bc_spec = new ECDomainParameters(ecc_curve, ecc_point_g, ecc_n, x9.getH());
		ecc_key_pair_generator = new ECKeyPairGenerator();
		// Seeded once here, so every key pair from this instance draws on this one SecureRandom.
		ecc_key_pair_generator.init(new ECKeyGenerationParameters(ecc_bc_spec, new SecureRandom()));
	}

	public static synchronized SM2 Instance() {
		if (instance == null) {
			instance = new SM2();
		}
		return instance;
	}

	/**
	 * Z = SM3(ENTL || ID || a || b || xG || yG || xA || yA), hashed before the message when
	 * signing.
	 */
	public byte[] Sm2GetZ(byte[] userId, ECPoint userKey) {
		org.bouncycastle.crypto.digests.SM3Digest sm3 = new org.bouncycastle.crypto.digests.SM3Digest();
		// ENTL is the ID length in bits as two bytes, high first: a 16-byte ID gives 128, hashed
		// as 0x00 0x80. Only the low 16 bits of the length go in.
		int len = userId.length * 8;
		sm3.update((byte) (len >> 8 & 0xFF));
		sm3.update((byte) (len & 0xFF));
		sm3.update(userId, 0, userId.length);
		// Each field element is encoded at the field size, 32 bytes on this curve, so the SM3
		// input has a fixed layout.
		update(sm3, ecc_curve.getA().getEncoded());
		update(sm3, ecc_curve.getB().getEncoded());
		update(sm3, ecc_point_g.getAffineXCoord().getEncoded());
		update(sm3, ecc_point_g.getAffineYCoord().getEncoded());
		// Affine coordinates need a normalized point; getAffineXCoord throws on one that is not.
		ECPoint key = userKey.normalize();
		update(sm3, key.getAffineXCoord().getEncoded());
		update(sm3, key.getAffineYCoord().getEncoded());
		byte[] z = new byte[sm3.getDigestSize()];
		sm3.doFinal(z, 0);
		return z;
	}

	private static void update(Digest d, byte[] b) {
		d.update(b, 0, b.length);
	}

	/**
	 * Signs the digest md (SM3 of Z and the message) with the private key userD; r and s go into
	 * sm2Result.
	 */
	public void Sm2Sign(byte[] md, BigInteger userD, ECPoint userKey, SM2Result sm2Result) {
		// md must already be SM3 of Z and the message; the Z and message the signer feeds in go to
		// GivenDigest and are dropped.
		SM2Signer signer = new SM2Signer(StandardDSAEncoding.INSTANCE, new GivenDigest(md));
		CipherParameters key = new ParametersWithRandom(new ECPrivateKeyParameters(userD, ecc_bc_spec),
				new SecureRandom());
		signer.init(true, key);
		try {
			BigInteger[] rs = StandardDSAEncoding.INSTANCE.decode(ecc_n, signer.generateSignature());
			sm2Result.r = rs[0];
			sm2Result.s = rs[1];
		} catch (Exception e) {
			throw new IllegalStateException("SM2 signing failed: " + e.getMessage(), e);
		}
	}

	/**
	 * Verifies (r, s) over the digest md with the public key userKey: sm2Result.R is set to r when
	 * the signature holds and stays null when it does not.
	 */
	public void Sm2Verify(byte[] md, ECPoint userKey, BigInteger r, BigInteger s, SM2Result sm2Result) {
		// Cleared first, so a reused result never keeps an earlier success.
		sm2Result.R = null;
		SM2Signer signer = new SM2Signer(StandardDSAEncoding.INSTANCE, new GivenDigest(md));
		signer.init(false, new ECPublicKeyParameters(userKey, ecc_bc_spec));
		try {
			if (signer.verifySignature(StandardDSAEncoding.INSTANCE.encode(ecc_n, r, s))) {
				sm2Result.R = r;
			}
		} catch (Exception e) {
			// an unencodable (r, s) does not verify
		}
	}

	/**
	 * Hands SM2Signer a digest that is already computed: whatever is fed in, the output is md,
	 * so the signer works on e = md.
	 */
	private static final class GivenDigest implements Digest {
		private final byte[] md;

		GivenDigest(byte[] md) {
			this.md = md;
		}

		public String getAlgorithmName() {
			return "SM3";
		}

		public int getDigestSize() {
			return md.length;
		}

		public void update(byte in) {
		}

		public void update(byte[] in, int inOff, int len) {
		}

		public int doFinal(byte[] out, int outOff) {
			// out needs md.length bytes free from outOff; the same md comes out on every call.
			System.arraycopy(md, 0, out, outOff, md.length);
			return md.length;
		}

		public void reset() {
		}
	}
}
