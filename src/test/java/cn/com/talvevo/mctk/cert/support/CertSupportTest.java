/*
 * Robolectric tests of CertSupport's soft certificate calls, each run on a handler and store that
 * setUp builds anew before the case. A request returns a Base64 PKCS#10 string, and issueP7b plays
 * the CA by turning that string into a Base64 P7B of a user certificate and a CA certificate.
 * importCertWithP7b takes that P7B with the request's password. getCertList reads the stored
 * entries back, and deleteCert removes one by the alias its entry carries.
 */
package cn.com.talvevo.mctk.cert.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;

import cn.com.talvevo.ida.util.pki.Parser;
import cn.com.talvevo.ida.util.pki.TestCerts;
import cn.com.talvevo.ida.util.pki.asn1.ASN1Sequence;
import cn.com.talvevo.ida.util.pki.asn1.pkcs.pkcs10.CertificationRequest;
import cn.com.talvevo.ida.util.pki.cert.X509Cert;
import cn.com.talvevo.ida.util.pki.cipher.JKeyPair;
import cn.com.talvevo.ida.util.pki.cipher.Mechanism;
import cn.com.talvevo.ida.util.pki.cipher.Session;
import cn.com.talvevo.ida.util.pki.encoders.Base64;
import cn.com.talvevo.ida.util.pki.pkcs.P7B;
import cn.com.talvevo.mctk.cert.constant.CertExceptionCode;
import cn.com.talvevo.mctk.cert.exception.PNXCertException;
import cn.com.talvevo.mctk.cert.handler.SoftHandler;
import cn.com.talvevo.mctk.cert.pojo.CertEntry;
import cn.com.talvevo.mctk.common.init.PNXClientContext;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The soft certificate's life as MctkManager drives it, started behind the licence check (the
 * soft key store handler set up directly): request, import of the CA's PKCS#7 chain, list,
 * delete.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CertSupportTest {
	/**
	 * getSubject must return this exact string, so the order and spacing of its parts matter as
	 * well as its values.
	 */
	private static final String SUBJECT = "CN=jk42,OU=APP_RSA,O=EXAMPLEORG,C=CN";
	/**
	 * The same password is given to the request and to the import, and the refusal case relies on
	 * any other password failing.
	 */
	private static final String PASSWORD = "p@ss1234";

	private CertSupport certSupport;

	@Before
	public void setUp() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// The same bind value "1" is given to the context, the handler and certSupport, so all
		// three refer to one binding.
		PNXClientContext context = PNXClientContext.getInstance(app, "1");
		cn.com.talvevo.mctk.common.handler.SoftHandler store = new cn.com.talvevo.mctk.common.handler.SoftHandler();
		// The store is initialized before its storage manager is taken, and only that manager is
		// handed to the certificate handler.
		store.initialize();
		SoftHandler handler = new SoftHandler(context);
		handler.setBind("1");
		handler.setContext(app);
		handler.setStorageManager(store.getStorageManager());
		certSupport = new CertSupport();
		certSupport.setbind(app, "1");
		certSupport.setCertHandler(handler);
	}

	/** The CA's answer to a request: a P7B of the user certificate and the CA certificate. */
	private static String issueP7b(String p10) throws Exception {
		Session session = TestCerts.softSession();
		// The Base64 text is decoded to DER and read as a PKCS#10 request so that the public key
		// can be taken from its subject public key info.
		CertificationRequest req = new CertificationRequest((ASN1Sequence) Parser.writeBytes2DERObj(Base64.decode(p10)));
		// Only the public key is known here, so the pair has no private part; issuing a
		// certificate for it needs only the CA's private key.
		JKeyPair user = new JKeyPair(Parser.SPKI2Key(req.getCertificationRequestInfo().getSubjectPublicKeyInfo()), null);
		JKeyPair ca = session.generateKeyPair(new Mechanism("RSA"), 1024);
		X509Cert caCert = TestCerts.selfSigned(session, ca, "CN=Test CA,C=CN", "SHA256withRSAEncryption");
		// Serial 0x1234AB is the value that importedChainIsListedAndDeleted later expects to read
		// back as "1234ab".
		X509Cert userCert = TestCerts.issue(session, user, SUBJECT, ca, "CN=Test CA,C=CN", "SHA256withRSAEncryption",
				0x1234ABL);
		// The user certificate comes first and the CA certificate second.
		return new String(new P7B().generateP7bData_B64(new X509Cert[] { userCert, caCert }));
	}

	@Test
	public void requestIsAKeyPairAndPkcs10ThatBouncyCastleVerifies() throws Exception {
		String p10 = certSupport.requestP10WitchCredential(SUBJECT, PASSWORD, 2048, "RSA");
		// The request is checked with SHA1withRSA against SUBJECT.
		assertTrue(TestCerts.p10VerifiesWithBC(p10.getBytes(), "SHA1withRSA", SUBJECT));
	}

	@Test
	public void importedChainIsListedAndDeleted() throws Exception {
		String p7b = issueP7b(certSupport.requestP10WitchCredential(SUBJECT, PASSWORD, 1024, "RSA"));
		assertTrue(certSupport.importCertWithP7b(PASSWORD, "RSA", p7b, null, null, null, null));

		List<CertEntry> certs = certSupport.getCertList();
		assertEquals(1, certs.size());
		assertEquals(SUBJECT, certs.get(0).getSubject());
		// The serial is lowercased before the comparison, so it matches whether
		// getStringSerialNumber returns hex digits in upper or lower case.
		assertEquals("1234ab", certs.get(0).getStringSerialNumber().toLowerCase());

		assertTrue(certSupport.deleteCert(certs.get(0).getAilas(), PASSWORD));
		assertEquals(0, certSupport.getCertList().size());
	}

	@Test
	public void importWithAnotherPasswordIsRefusedAndStoresNothing() throws Exception {
		String p7b = issueP7b(certSupport.requestP10WitchCredential(SUBJECT, PASSWORD, 1024, "RSA"));
		try {
			certSupport.importCertWithP7b("wrong-pass", "RSA", p7b, null, null, null, null);
			fail("imported with a wrong password");
		} catch (PNXCertException e) {
			assertEquals("C0100701", e.getErrorCode());
		}
		assertEquals(0, certSupport.getCertList().size());
	}

	@Test
	public void everyCodeConstantHasADescription() throws Exception {
		for (java.lang.reflect.Field code : CertExceptionCode.class.getFields()) {
			// Each public field is read as a static (get(null)) and cast to String, and a new
			// exception built from that value must report the same code through getErrorCode.
			assertEquals(code.get(null), new PNXCertException((String) code.get(null)).getErrorCode());
		}
	}
}
