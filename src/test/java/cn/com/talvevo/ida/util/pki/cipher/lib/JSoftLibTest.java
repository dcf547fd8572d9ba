/*
 * Each test computes a result with the toolkit's software session and either compares it byte for
 * byte with the same operation done directly in BouncyCastle, or checks it with the toolkit's own
 * inverse operation. Later tests feed the input as a stream split in two or as 3000 bytes, and
 * expect the same output as from a single array.
 */
package cn.com.talvevo.ida.util.pki.cipher.lib;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cn.com.talvevo.ida.util.pki.TestCerts;
import cn.com.talvevo.ida.util.pki.cipher.JKey;
import cn.com.talvevo.ida.util.pki.cipher.JKeyPair;
import cn.com.talvevo.ida.util.pki.cipher.Mechanism;
import cn.com.talvevo.ida.util.pki.cipher.Session;
import cn.com.talvevo.ida.util.pki.cipher.param.CBCParam;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.SequenceInputStream;
import java.util.Arrays;

import org.bouncycastle.asn1.gm.GMNamedCurves;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.crypto.digests.SM3Digest;
import org.bouncycastle.crypto.engines.SM4Engine;
import org.bouncycastle.crypto.modes.CBCBlockCipher;
import org.bouncycastle.crypto.paddings.PaddedBufferedBlockCipher;
import org.bouncycastle.crypto.params.ECDomainParameters;
import org.bouncycastle.crypto.params.ECPublicKeyParameters;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.crypto.params.ParametersWithIV;
import org.bouncycastle.crypto.signers.SM2Signer;
import org.junit.Test;

/**
 * The soft library's SM algorithms give what BouncyCastle gives: SM3 digests, SM2 signatures
 * (with the default user id) and SM4-CBC.
 */
public class JSoftLibTest {
	/**
	 * getBytes uses the platform charset; the text is plain ASCII, so it gives the same 13 bytes
	 * on any usual charset.
	 */
	private static final byte[] DATA = "open the boot".getBytes();

	@Test
	public void sm3DigestMatchesBouncyCastle() throws Exception {
		SM3Digest sm3 = new SM3Digest();
		// SM3 yields 32 bytes, which doFinal writes from offset 0.
		byte[] expected = new byte[32];
		sm3.update(DATA, 0, DATA.length);
		sm3.doFinal(expected, 0);
		assertArrayEquals(expected, TestCerts.softSession().digest(new Mechanism("SM3"), DATA));
	}

	@Test
	public void sm2SignatureChecksAgainstBouncyCastle() throws Exception {
		Session session = TestCerts.softSession();
		JKeyPair pair = session.generateKeyPair(new Mechanism("SM2"), 256);
		Mechanism sm3sm2 = new Mechanism("SM3withSM2Encryption");
		byte[] signature = session.sign(sm3sm2, pair.getPrivateKey(), DATA);

		SM2Signer verifier = new SM2Signer();
		// The verifier gets only the public key and no user id, so it uses its default id; a match
		// shows the toolkit signed with that same id.
		verifier.init(false, publicKey(pair.getPublicKey()));
		verifier.update(DATA, 0, DATA.length);
		assertTrue(verifier.verifySignature(signature));

		byte[] changed = DATA.clone();
		// Flipping the lowest bit of the first byte turns 'o' into 'n'; the signature must fail on
		// that and still pass on the untouched data.
		changed[0] ^= 1;
		assertFalse(session.verifySign(sm3sm2, pair.getPublicKey(), changed, signature));
		assertTrue(session.verifySign(sm3sm2, pair.getPublicKey(), DATA, signature));
	}

	/**
	 * getKey is read as a DER SubjectPublicKeyInfo; its bit string, the encoded curve point, is
	 * decoded on the sm2p256v1 curve and paired with that curve's generator, order and cofactor.
	 */
	private static ECPublicKeyParameters publicKey(JKey key) {
		X9ECParameters sm2 = GMNamedCurves.getByName("sm2p256v1");
		byte[] point = SubjectPublicKeyInfo.getInstance(key.getKey()).getPublicKeyData().getBytes();
		return new ECPublicKeyParameters(sm2.getCurve().decodePoint(point),
				new ECDomainParameters(sm2.getCurve(), sm2.getG(), sm2.getN(), sm2.getH()));
	}

	@Test
	public void sm4CbcRoundTripMatchesBouncyCastle() throws Exception {
		Session session = TestCerts.softSession();
		// 16 ASCII bytes make a 128-bit SM4 key, and the IV is one 16-byte block.
		byte[] key = "0123456789abcdef".getBytes();
		byte[] iv = "fedcba9876543210".getBytes();
		Mechanism cbc = new Mechanism("SM4_CBC", new CBCParam(iv));
		byte[] enc = session.encrypt(cbc, new JKey("SM4", key), DATA);

		// PaddedBufferedBlockCipher pads with PKCS#7 by default, so equal output means the
		// toolkit's SM4_CBC pads the same way.
		PaddedBufferedBlockCipher bc = new PaddedBufferedBlockCipher(new CBCBlockCipher(new SM4Engine()));
		bc.init(true, new ParametersWithIV(new KeyParameter(key), iv));
		// The 13 data bytes fit one block: getOutputSize gives 16, processBytes holds them back
		// and returns 0, and doFinal writes the padded block at offset 0.
		byte[] expected = new byte[bc.getOutputSize(DATA.length)];
		int n = bc.processBytes(DATA, 0, DATA.length, expected, 0);
		bc.doFinal(expected, n);
		assertArrayEquals(expected, enc);
		assertArrayEquals(DATA, session.decrypt(new Mechanism("SM4_CBC", new CBCParam(iv)), new JKey("SM4", key), enc));
	}

	@Test
	public void hmacSha256MadeByMacVerifies() throws Exception {
		Session session = TestCerts.softSession();
		JKey key = new JKey("HMac-SHA256", "0123456789abcdef".getBytes());
		// The MAC is checked only with the toolkit's own verifyMac, not against BouncyCastle.
		byte[] mac = session.mac(new Mechanism("HMac-SHA256"), key, DATA);
		assertTrue(session.verifyMac(new Mechanism("HMac-SHA256"), key, DATA, mac));
	}

	@Test
	public void sm4CbcOfAStreamInTwoPartsEncryptsAllOfIt() throws Exception {
		Session session = TestCerts.softSession();
		JKey key = new JKey("SM4", "0123456789abcdef".getBytes());
		byte[] iv = "fedcba9876543210".getBytes();
		// The stream yields "open" first and the other 9 bytes second, so the encryptor must read
		// past the first short part.
		SequenceInputStream in = new SequenceInputStream(new ByteArrayInputStream(DATA, 0, 4),
				new ByteArrayInputStream(DATA, 4, DATA.length - 4));
		assertArrayEquals(session.encrypt(new Mechanism("SM4_CBC", new CBCParam(iv)), key, DATA),
				session.encrypt(new Mechanism("SM4_CBC", new CBCParam(iv)), key, in));
	}

	@Test
	public void sm4AndSm2StreamsOfMoreThan1024BytesDecryptBack() throws Exception {
		Session session = TestCerts.softSession();
		JKey key = new JKey("SM4", "0123456789abcdef".getBytes());
		byte[] iv = "fedcba9876543210".getBytes();
		// 3000 bytes are 187 full blocks plus 8, so SM4 output is 3008 bytes; equality with the
		// array result shows the chunked path pads once, at the end.
		byte[] data = new byte[3000];
		Arrays.fill(data, (byte) 'a');
		ByteArrayOutputStream enc = new ByteArrayOutputStream();
		session.encrypt(new Mechanism("SM4_CBC", new CBCParam(iv)), key, new ByteArrayInputStream(data), enc);
		assertArrayEquals(session.encrypt(new Mechanism("SM4_CBC", new CBCParam(iv)), key, data), enc.toByteArray());
		ByteArrayOutputStream dec = new ByteArrayOutputStream();
		session.decrypt(new Mechanism("SM4_CBC", new CBCParam(iv)), key, new ByteArrayInputStream(enc.toByteArray()), dec);
		assertArrayEquals(data, dec.toByteArray());

		JKeyPair pair = session.generateKeyPair(new Mechanism("SM2"), 256);
		// Both buffers are emptied so they can be reused for the SM2 round trip.
		enc.reset();
		dec.reset();
		// SM2 encryption is randomized, so only the round trip through the private key is checked,
		// not fixed ciphertext.
		session.encrypt(new Mechanism("SM2_RAW"), pair.getPublicKey(), new ByteArrayInputStream(data), enc);
		session.decrypt(new Mechanism("SM2_RAW"), pair.getPrivateKey(), new ByteArrayInputStream(enc.toByteArray()), dec);
		assertArrayEquals(data, dec.toByteArray());
	}
}
