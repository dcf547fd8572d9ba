package cn.com.talvevo.ida.util.pki;

import cn.com.talvevo.ida.util.pki.asn1.ASN1InputStream;
import cn.com.talvevo.ida.util.pki.asn1.ASN1Sequence;
import cn.com.talvevo.ida.util.pki.asn1.DEREncodable;
import cn.com.talvevo.ida.util.pki.asn1.DERObject;
import cn.com.talvevo.ida.util.pki.asn1.DERObjectIdentifier;
import cn.com.talvevo.ida.util.pki.asn1.DEROutputStream;
import cn.com.talvevo.ida.util.pki.asn1.pkcs.PKCSObjectIdentifiers;
import cn.com.talvevo.ida.util.pki.asn1.x509.CertificateList;
import cn.com.talvevo.ida.util.pki.asn1.x509.SubjectPublicKeyInfo;
import cn.com.talvevo.ida.util.pki.asn1.x509.X509CertificateStructure;
import cn.com.talvevo.ida.util.pki.asn1.x9.X9ObjectIdentifiers;
import cn.com.talvevo.ida.util.pki.cert.X509Cert;
import cn.com.talvevo.ida.util.pki.cipher.JKey;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.security.Key;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.interfaces.DSAKey;
import java.security.interfaces.ECKey;
import java.security.interfaces.RSAKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Arrays;

import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

/**
 * Conversions between the toolkit's forms (DER objects, JKey, X509Cert) and bytes or JCE objects.
 * Soft keys are X.509 SubjectPublicKeyInfo (public) and PKCS#8 (private); the key factories are
 * BouncyCastle's.
 */
public class Parser {
	/**
	 * One provider instance is passed to every factory, so BouncyCastle does not have to be
	 * registered with Security.
	 */
	private static final BouncyCastleProvider BC = new BouncyCastleProvider();

	/**
	 * The DER encoding of obj; a failure throws 8136.
	 */
	public static byte[] writeDERObj2Bytes(DEREncodable obj) throws PKIException {
		try {
			ByteArrayOutputStream bOut = new ByteArrayOutputStream();
			new DEROutputStream(bOut).writeObject(obj);
			return bOut.toByteArray();
		} catch (Exception e) {
			throw new PKIException("8136", "Encoding the DER object failed", e);
		}
	}

	/**
	 * The first object encoded in data; data that is not BER/DER throws 8137.
	 */
	public static DERObject writeBytes2DERObj(byte[] data) throws PKIException {
		// Only the first object is read. Any bytes after it are not checked.
		ASN1InputStream in = new ASN1InputStream(data);
		try {
			DERObject obj = in.readObject();
			// Empty data gives null rather than an exception, hence the explicit 8137.
			if (obj == null) {
				throw new PKIException("8137", "Constructing a DER object with a byte failed");
			}
			return obj;
		} catch (PKIException e) {
			throw e;
		} catch (Exception e) {
			throw new PKIException("8137", "Constructing a DER object with a byte failed", e);
		}
	}

	/**
	 * Whether data is Base64 text: only Base64 characters and white space, at least one
	 * character.
	 */
	public static boolean isBase64Encode(byte[] data) {
		if (data == null || data.length == 0) {
			return false;
		}
		// any keeps input made only of blanks from counting, e.g. "\r\n" gives false. Only the
		// character set is checked, not where padding falls or the length.
		boolean any = false;
		for (byte b : data) {
			if ((b >= 'A' && b <= 'Z') || (b >= 'a' && b <= 'z') || (b >= '0' && b <= '9') || b == '+' || b == '/'
					|| b == '=') {
				any = true;
			} else if (b != '\r' && b != '\n' && b != ' ' && b != '\t') {
				return false;
			}
		}
		return any;
	}

	/**
	 * Base64 text without its line breaks and blanks.
	 */
	public static byte[] convertBase64(byte[] data) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		for (byte b : data) {
			if (b != '\r' && b != '\n' && b != ' ' && b != '\t') {
				out.write(b);
			}
		}
		return out.toByteArray();
	}

	public static boolean isEqualArray(byte[] a, byte[] b) {
		return Arrays.equals(a, b);
	}

	/**
	 * The JCE algorithm of a key type: "RSA_Public" gives RSA, "SM2_Private" gives EC.
	 */
	private static String keyAlgorithm(String keyType) throws PKIException {
		// Matching is by prefix, so SM2, ECDSA and ECIES keys all use BouncyCastle's EC factory.
		if (keyType.startsWith("RSA")) {
			return "RSA";
		} else if (keyType.startsWith("DSA")) {
			return "DSA";
		} else if (keyType.startsWith("ECDSA") || keyType.startsWith("ECIES") || keyType.startsWith("SM2")) {
			return "EC";
		}
		throw new PKIException("8138", "Unsupported key type " + keyType);
	}

	public static PublicKey convertPublicKey(JKey key) throws PKIException {
		try {
			return KeyFactory.getInstance(keyAlgorithm(key.getKeyType()), BC)
					.generatePublic(new X509EncodedKeySpec(key.getKey()));
		} catch (PKIException e) {
			throw e;
		} catch (Exception e) {
			throw new PKIException("8138", "Converting the public key failed", e);
		}
	}

	public static PrivateKey convertPrivateKey(JKey key) throws PKIException {
		try {
			return KeyFactory.getInstance(keyAlgorithm(key.getKeyType()), BC)
					.generatePrivate(new PKCS8EncodedKeySpec(key.getKey()));
		} catch (PKIException e) {
			throw e;
		} catch (Exception e) {
			throw new PKIException("8138", "Converting the private key failed", e);
		}
	}

	/**
	 * A symmetric key, under its key type as algorithm name.
	 */
	public static SecretKey convertSecretKey(JKey key) throws PKIException {
		// An empty array is not caught here; SecretKeySpec itself rejects it with
		// IllegalArgumentException.
		if (key == null || key.getKey() == null) {
			throw new PKIException("8138", "The symmetric key is empty");
		}
		return new SecretKeySpec(key.getKey(), key.getKeyType());
	}

	/**
	 * A public, private or symmetric key by the key type's suffix.
	 */
	public static Key convertKey(JKey key) throws PKIException {
		// A type with neither suffix, such as "SM4" or "RSA_Private_CKID", is treated as a
		// symmetric key.
		if (key.getKeyType().endsWith("_Public")) {
			return convertPublicKey(key);
		} else if (key.getKeyType().endsWith("_Private")) {
			return convertPrivateKey(key);
		}
		return convertSecretKey(key);
	}

	/**
	 * The key size in bits: the modulus of RSA, the order of EC and DSA keys.
	 */
	public static int getKeyLength(JKey key) throws PKIException {
		Key k = convertKey(key);
		if (k instanceof RSAKey) {
			return ((RSAKey) k).getModulus().bitLength();
		} else if (k instanceof ECKey) {
			// For EC keys this is the bit length of the group order, e.g. 256 for a P-256 or SM2
			// key.
			return ((ECKey) k).getParams().getOrder().bitLength();
		} else if (k instanceof DSAKey) {
			// For DSA keys this is the bit length of the prime p, e.g. 2048, not of the subgroup
			// order q.
			return ((DSAKey) k).getParams().getP().bitLength();
		}
		// For symmetric keys this is the byte length times 8, e.g. 16 bytes gives 128.
		return key.getKey().length * 8;
	}

	public static SubjectPublicKeyInfo key2SPKI(JKey key) throws PKIException {
		// The key bytes must be a DER SubjectPublicKeyInfo, as convertPublicKey also expects.
		return SubjectPublicKeyInfo.getInstance(writeBytes2DERObj(key.getKey()));
	}

	/**
	 * The public key of spki with its type from the algorithm (an EC key on the SM2 curve is
	 * "SM2_Public").
	 */
	public static JKey SPKI2Key(SubjectPublicKeyInfo spki) throws PKIException {
		DERObjectIdentifier alg = spki.getAlgorithmId().getObjectId();
		String type;
		if (alg.equals(PKCSObjectIdentifiers.rsaEncryption)) {
			type = "RSA_Public";
		} else if (alg.equals(X9ObjectIdentifiers.id_dsa)) {
			type = "DSA_Public";
		} else if (alg.equals(PKCSObjectIdentifiers.SM2) || alg.equals(PKCSObjectIdentifiers.SM2_SIGN)) {
			type = "SM2_Public";
		} else if (alg.equals(X9ObjectIdentifiers.id_ecPublicKey)) {
			// The key is SM2 only when the curve parameter is the SM2 OID. Other named curves,
			// explicit parameters or absent parameters give ECDSA_Public.
			DEREncodable params = spki.getAlgorithmId().getParameters();
			type = PKCSObjectIdentifiers.SM2.equals(params) ? "SM2_Public" : "ECDSA_Public";
		} else {
			throw new PKIException("8138", "Unsupported public key algorithm " + alg.getId());
		}
		// The key value is the whole SPKI re-encoded, which is the form key2SPKI and
		// convertPublicKey read.
		return new JKey(type, writeDERObj2Bytes(spki));
	}

	public static X509Certificate convertX509Cert2JavaCert(X509Cert cert) throws PKIException {
		try {
			CertificateFactory cf = CertificateFactory.getInstance("X.509", BC);
			return (X509Certificate) cf.generateCertificate(new ByteArrayInputStream(cert.getEncoded()));
		} catch (Exception e) {
			throw new PKIException("8139", "Converting the certificate failed", e);
		}
	}

	/**
	 * The certificate read back from its encoding, for a certificate set.
	 */
	public static X509CertificateStructure convertJITCertStruct2BCCertStruct(X509CertificateStructure cert)
			throws PKIException {
		// Encoding and then parsing gives a new structure that shares no objects with cert.
		return X509CertificateStructure.getInstance((ASN1Sequence) writeBytes2DERObj(writeDERObj2Bytes(cert)));
	}

	/**
	 * The CRL read back from its encoding, for a CRL set.
	 */
	public static CertificateList convertJITCertList2BCCertList(CertificateList crl) throws PKIException {
		return CertificateList.getInstance(writeBytes2DERObj(writeDERObj2Bytes(crl)));
	}
}
