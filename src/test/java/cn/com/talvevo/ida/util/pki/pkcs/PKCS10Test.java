/*
 * Requests are built as Base64 text, by PKCS10 on a software session or by KeyStoreManager from a
 * key store file. Each is handed to TestCerts.p10VerifiesWithBC with the matching BouncyCastle
 * algorithm name and the expected subject.
 */
package cn.com.talvevo.ida.util.pki.pkcs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cn.com.talvevo.ida.util.pki.TestCerts;
import cn.com.talvevo.ida.util.pki.cipher.JKeyPair;
import cn.com.talvevo.ida.util.pki.cipher.Mechanism;
import cn.com.talvevo.ida.util.pki.cipher.Session;
import cn.com.talvevo.ida.util.pki.keystore.KeyStoreManager;

import java.io.File;

import org.junit.Test;

/**
 * The toolkit's PKCS#10 request as another implementation reads it: BouncyCastle parses the
 * request and its signature verifies with the key inside.
 */
public class PKCS10Test {

	@Test
	public void rsaRequestVerifiesWithBouncyCastle() throws Exception {
		Session session = TestCerts.softSession();
		JKeyPair pair = session.generateKeyPair(new Mechanism("RSA"), 2048);
		String subject = "CN=jk001,OU=APP_RSA,O=EXAMPLEORG,C=CN";
		// The fourth argument is null; the request carries the pair's public key and is signed
		// with the same pair's private key.
		byte[] p10 = new PKCS10(session).generateCertificationRequestData_B64("SHA256withRSAEncryption", subject,
				pair.getPublicKey(), null, pair.getPrivateKey());
		assertTrue(TestCerts.p10VerifiesWithBC(p10, "SHA256withRSA", subject));
	}

	@Test
	public void requestSignedWithAnotherKeyDoesNotVerify() throws Exception {
		Session session = TestCerts.softSession();
		JKeyPair pair = session.generateKeyPair(new Mechanism("RSA"), 1024);
		JKeyPair other = session.generateKeyPair(new Mechanism("RSA"), 1024);
		// The request carries the first pair's public key but is signed with the other pair's
		// private key, so the signature check must fail.
		byte[] p10 = new PKCS10(session).generateCertificationRequestData_B64("SHA1withRSAEncryption", "CN=a,C=CN",
				pair.getPublicKey(), null, other.getPrivateKey());
		assertFalse(TestCerts.p10VerifiesWithBC(p10, "SHA1withRSA", "CN=a,C=CN"));
	}

	@Test
	public void pemRequestWithStandardHeaderLoads() throws Exception {
		Session session = TestCerts.softSession();
		JKeyPair pair = session.generateKeyPair(new Mechanism("RSA"), 1024);
		byte[] p10 = new PKCS10(session).generateCertificationRequestData_B64("SHA256withRSAEncryption", "CN=a,C=CN",
				pair.getPublicKey(), null, pair.getPrivateKey());
		// The Base64 output is wrapped in standard PEM header and footer lines; load must skip
		// them and yield the same public key bytes.
		String pem = "-----BEGIN CERTIFICATE REQUEST-----\n" + new String(p10) + "\n-----END CERTIFICATE REQUEST-----\n";
		PKCS10 loaded = new PKCS10(session);
		loaded.load(pem.getBytes());
		assertArrayEquals(pair.getPublicKey().getKey(), loaded.getPubKey().getKey());
	}

	@Test
	public void updateRequestWithAFullSignatureNameUsesThatAlgorithm() throws Exception {
		TestCerts.softSession();
		// The temp file is deleted at once so only a fresh path is passed on; deleteOnExit removes
		// whatever is later written there when the JVM exits.
		File store = File.createTempFile("update", ".jks");
		store.delete();
		store.deleteOnExit();
		KeyStoreManager ksm = new KeyStoreManager();
		ksm.genP10RequestWithSoftLib(store.getPath(), "123456", "CN=a,C=CN", "SHA256withRSAEncryption", 1024);
		// The update request comes from the same store, password and subject; the full signature
		// name must be honoured, so BouncyCastle checks it as SHA256withRSA.
		String p10 = ksm.genP10Request4UpdateWithSoftLib(store.getPath(), "123456", "CN=a,C=CN",
				"SHA256withRSAEncryption", 1024);
		assertTrue(TestCerts.p10VerifiesWithBC(p10.getBytes(), "SHA256withRSA", "CN=a,C=CN"));
	}
}
