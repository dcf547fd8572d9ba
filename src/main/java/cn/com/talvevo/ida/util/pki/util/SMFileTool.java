/*
 * Loads and writes SM2 key files that hold an encrypted private key with its certificate.
 * parseSMFile reads the file, decrypts the key through sm4, and checks it against the
 * certificate's public key; only then does it store both in static fields, which getCert and
 * getPrvKey expose. genSM2FileFromJIT runs the reverse path, with sm4 in encrypt mode. Both parse
 * methods and both getters synchronize on the class, so a getter waits for any running parse to
 * finish.
 */
package cn.com.talvevo.ida.util.pki.util;

import cn.com.talvevo.ida.util.pki.ECDSAParser;
import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.cert.X509Cert;
import cn.com.talvevo.ida.util.pki.cipher.JKey;
import cn.com.talvevo.ida.util.pki.cipher.softsm.SM2;
import cn.com.talvevo.ida.util.pki.cipher.softsm.Util;

import java.io.File;
import java.math.BigInteger;
import java.nio.file.Files;
import java.util.Arrays;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Encoding;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.crypto.BufferedBlockCipher;
import org.bouncycastle.crypto.digests.SM3Digest;
import org.bouncycastle.crypto.engines.SM4Engine;
import org.bouncycastle.crypto.generators.KDF2BytesGenerator;
import org.bouncycastle.crypto.modes.CBCBlockCipher;
import org.bouncycastle.crypto.paddings.PKCS7Padding;
import org.bouncycastle.crypto.paddings.PaddedBufferedBlockCipher;
import org.bouncycastle.crypto.params.KDFParameters;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.crypto.params.ParametersWithIV;
import org.bouncycastle.math.ec.ECPoint;

/**
 * The SM2 key file (.sm2): SEQUENCE { version INTEGER (1), SEQUENCE { data OID, SM4 OID,
 * encrypted private key OCTET STRING }, SEQUENCE { data OID, certificate OCTET STRING } }. The
 * private key (32 bytes) is SM4-CBC encrypted with key and IV taken from KDF(SM3) over the
 * password. The last file parsed gives getCert and getPrvKey. SM4, SM3 and the KDF are
 * BouncyCastle's.
 */
public class SMFileTool {
	/**
	 * Written into both parts of generated files; parsing locates the parts by position only.
	 */
	private static final ASN1ObjectIdentifier GM_DATA = new ASN1ObjectIdentifier("1.2.156.10197.6.1.4.2.1");
	private static final ASN1ObjectIdentifier SM4 = new ASN1ObjectIdentifier("1.2.156.10197.1.104");

	/**
	 * Shared by all callers; null until a file parses successfully, and replaced only after a
	 * file's key has matched its certificate.
	 */
	private static X509Cert cert;
	private static JKey prvKey;

	public static synchronized void parseSMFile(String path, String password) throws PKIException {
		byte[] data;
		try {
			// A missing or unreadable path is reported under the same code 8143 as a parse
			// failure.
			data = Files.readAllBytes(new File(path).toPath());
		} catch (Exception e) {
			throw new PKIException("8143", "Reading the SM2 file failed " + path, e);
		}
		parseSMFile(data, password);
	}

	/**
	 * A wrong password throws 8143 (the key does not decrypt or does not match the certificate).
	 */
	public static synchronized void parseSMFile(byte[] data, String password) throws PKIException {
		try {
			// Parts are taken by position: index 1 is the key part and index 2 the certificate
			// part, with their octet strings at 2 and 1 respectively; the version at index 0 is
			// not read.
			ASN1Sequence file = ASN1Sequence.getInstance(data);
			ASN1Sequence keyPart = ASN1Sequence.getInstance(file.getObjectAt(1));
			ASN1Sequence certPart = ASN1Sequence.getInstance(file.getObjectAt(2));
			X509Cert x509 = new X509Cert(ASN1OctetString.getInstance(certPart.getObjectAt(1)).getOctets());
			byte[] d = sm4(false, password, ASN1OctetString.getInstance(keyPart.getObjectAt(2)).getOctets());
			// pubXY has to be the uncompressed point encoding, because it is compared byte for
			// byte with q.getEncoded(false).
			byte[] pubXY = Util.hardKey2SoftPubKey(x509.getPublicKey());
			// Recomputes the public point as G times d, using sign 1 so that a leading byte of
			// 0x80 or above still gives a positive scalar. This catches a wrong password whose
			// decrypted bytes happened to unpad cleanly.
			ECPoint q = SM2.Instance().ecc_point_g.multiply(new BigInteger(1, d));
			if (!Arrays.equals(q.getEncoded(false), pubXY)) {
				throw new PKIException("8143", "The SM2 file password is wrong");
			}
			cert = x509;
			// Drops the leading format byte of the uncompressed point, passing the 64 bytes X||Y
			// together with d.
			prvKey = new JKey("SM2_Private", ECDSAParser.customData2SoftECPrivKey(
					Arrays.copyOfRange(pubXY, 1, pubXY.length), d));
		} catch (PKIException e) {
			// Rethrown as is, so the specific wrong-password message is kept rather than replaced
			// by the generic one below.
			throw e;
		} catch (Exception e) {
			// Covers malformed ASN.1, a bad certificate, a null password and padding failures from
			// sm4, the last of which a wrong password usually causes.
			throw new PKIException("8143", "Parsing the SM2 file failed, the password may be wrong", e);
		}
	}

	public static synchronized X509Cert getCert() {
		return cert;
	}

	public static synchronized JKey getPrvKey() {
		return prvKey;
	}

	/**
	 * An SM2 key file of the toolkit's SM2 private key and its certificate.
	 */
	public static byte[] genSM2FileFromJIT(String password, X509Cert x509, JKey key) throws PKIException {
		try {
			// The private scalar as bytes, the same value that parseSMFile later decrypts and
			// multiplies by G.
			byte[] d = Util.byteconvert32(Util.hardKey2SoftPrivKey(key));
			ASN1EncodableVector keyPart = new ASN1EncodableVector();
			keyPart.add(GM_DATA);
			keyPart.add(SM4);
			keyPart.add(new DEROctetString(sm4(true, password, d)));
			ASN1EncodableVector certPart = new ASN1EncodableVector();
			certPart.add(GM_DATA);
			certPart.add(new DEROctetString(x509.getEncoded()));
			ASN1EncodableVector file = new ASN1EncodableVector();
			file.add(new ASN1Integer(1));
			file.add(new DERSequence(keyPart));
			file.add(new DERSequence(certPart));
			// Encoded in DER so that parseSMFile can read it back with ASN1Sequence.getInstance.
			return new DERSequence(file).getEncoded(ASN1Encoding.DER);
		} catch (PKIException e) {
			// A PKIException raised inside keeps its own code; any other failure becomes 8144.
			throw e;
		} catch (Exception e) {
			throw new PKIException("8144", "Generating the SM2 file failed", e);
		}
	}

	/**
	 * Both directions derive the same 32 bytes from the UTF-8 password using KDF2 over SM3 with no
	 * extra input: bytes 0 to 15 are the SM4 key and bytes 16 to 31 the CBC IV. With PKCS7
	 * padding, a 32-byte input always gains a full 16-byte block, so encryption yields 48 bytes
	 * and decryption strips them back to 32.
	 */
	private static byte[] sm4(boolean encrypt, String password, byte[] in) throws Exception {
		byte[] keyIv = new byte[32];
		KDF2BytesGenerator kdf = new KDF2BytesGenerator(new SM3Digest());
		kdf.init(new KDFParameters(password.getBytes("UTF-8"), null));
		kdf.generateBytes(keyIv, 0, keyIv.length);
		BufferedBlockCipher cipher = new PaddedBufferedBlockCipher(new CBCBlockCipher(new SM4Engine()), new PKCS7Padding());
		cipher.init(encrypt, new ParametersWithIV(new KeyParameter(keyIv, 0, 16), keyIv, 16, 16));
		// getOutputSize is only an upper bound; when decrypting, it leaves room for the padding
		// that doFinal removes, so the result is trimmed to the length actually produced (for
		// example, 32 of 48).
		byte[] out = new byte[cipher.getOutputSize(in.length)];
		int len = cipher.processBytes(in, 0, in.length, out, 0);
		len += cipher.doFinal(out, len);
		return Arrays.copyOf(out, len);
	}
}
