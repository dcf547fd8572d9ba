/*
 * Certificate helpers for tests. softSession initialises JCrypto's JSOFT_LIB library and opens a
 * session on it. issue builds a certificate with X509CertGenerator and signs it with the issuer's
 * key, and selfSigned is issue with one pair and one name used for both sides. p10VerifiesWithBC
 * checks a Base64 PKCS#10 request with Bouncy Castle, apart from the toolkit.
 */
package cn.com.talvevo.ida.util.pki;

import cn.com.talvevo.ida.util.pki.cert.X509Cert;
import cn.com.talvevo.ida.util.pki.cert.X509CertGenerator;
import cn.com.talvevo.ida.util.pki.cipher.JCrypto;
import cn.com.talvevo.ida.util.pki.cipher.JKeyPair;
import cn.com.talvevo.ida.util.pki.cipher.Session;

import static org.junit.Assert.assertEquals;

import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.Date;

import org.bouncycastle.asn1.ASN1Encoding;
import org.bouncycastle.asn1.pkcs.CertificationRequest;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.util.encoders.Base64;

/**
 * Test helper: the soft session and certificates made by the toolkit's own generator.
 */
public final class TestCerts {
	private TestCerts() {
	}

	public static Session softSession() throws PKIException {
		// Initialises before each open, so callers need no set-up step of their own.
		JCrypto.getInstance().initialize("JSOFT_LIB", null);
		return JCrypto.getInstance().openSession("JSOFT_LIB");
	}

	/** A certificate of pair's public key signed by issuerPair's private key. */
	public static X509Cert issue(Session session, JKeyPair pair, String subject, JKeyPair issuerPair,
			String issuer, String sigAlg, long serial) throws PKIException {
		X509CertGenerator gen = new X509CertGenerator();
		gen.setIssuer(issuer);
		gen.setSubject(subject);
		Date now = new Date();
		// Validity starts one minute in the past, so a small clock difference does not make the
		// certificate not yet valid, and it ends one day (86400000 ms) after now.
		gen.setNotBefore(new Date(now.getTime() - 60000));
		gen.setNotAfter(new Date(now.getTime() + 86400000L));
		gen.setPublicKey(pair.getPublicKey());
		gen.setSerialNumber(BigInteger.valueOf(serial));
		gen.setSignatureAlg(sigAlg);
		// Signed with issuerPair's private key rather than pair's, so the signature verifies
		// against the issuer's public key.
		return new X509Cert(gen.generateX509Cert(issuerPair.getPrivateKey(), session));
	}

	/** Parses a Base64 P10, checks its subject and whether its own signature verifies. */
	public static boolean p10VerifiesWithBC(byte[] p10B64, String algorithm, String subject) throws Exception {
		CertificationRequest req = CertificationRequest.getInstance(Base64.decode(p10B64));
		assertEquals(new X500Name(subject), req.getCertificationRequestInfo().getSubject());
		BouncyCastleProvider bc = new BouncyCastleProvider();
		// The key type comes from the algorithm name: a name ending in RSA takes an RSA key and
		// any other takes an EC key, so SHA256withRSA gives RSA and SM3withSM2 gives EC.
		PublicKey key = KeyFactory.getInstance(algorithm.endsWith("RSA") ? "RSA" : "EC", bc).generatePublic(
				new X509EncodedKeySpec(req.getCertificationRequestInfo().getSubjectPublicKeyInfo().getEncoded()));
		Signature sig = Signature.getInstance(algorithm, bc);
		sig.initVerify(key);
		// The signature covers only the DER encoding of the request info, not the whole request.
		sig.update(req.getCertificationRequestInfo().getEncoded(ASN1Encoding.DER));
		return sig.verify(req.getSignature().getOctets());
	}

	public static X509Cert selfSigned(Session session, JKeyPair pair, String subject, String sigAlg)
			throws PKIException {
		// The serial number is always 1.
		return issue(session, pair, subject, pair, subject, sigAlg, 1);
	}
}
