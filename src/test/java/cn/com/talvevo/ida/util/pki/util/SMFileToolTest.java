/*
 * Makes an SM2 key pair and a self-signed certificate in a soft session, writes both into an SM2
 * file under a password, and parses the file back. SMFileTool hands back what it last parsed
 * through static getters, so each getPrvKey and getCert call must follow a successful parseSMFile
 * on that file.
 */
package cn.com.talvevo.ida.util.pki.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.TestCerts;
import cn.com.talvevo.ida.util.pki.cert.X509Cert;
import cn.com.talvevo.ida.util.pki.cipher.JKeyPair;
import cn.com.talvevo.ida.util.pki.cipher.Mechanism;
import cn.com.talvevo.ida.util.pki.cipher.Session;

import org.junit.Test;

/**
 * The SM2 key file opens with its password and gives the key and certificate back; another
 * password is refused.
 */
public class SMFileToolTest {

	@Test
	public void sm2FileOpensOnlyWithItsPassword() throws Exception {
		Session session = TestCerts.softSession();
		JKeyPair pair = session.generateKeyPair(new Mechanism("SM2"), 256);
		X509Cert cert = TestCerts.selfSigned(session, pair, "CN=sm2 file,C=CN", "SM3withSM2Encryption");
		byte[] file = SMFileTool.genSM2FileFromJIT("123456", cert, pair.getPrivateKey());

		// This parse has to succeed before the getters below return this file's key and
		// certificate.
		SMFileTool.parseSMFile(file, "123456");
		assertArrayEquals(pair.getPrivateKey().getKey(), SMFileTool.getPrvKey().getKey());
		assertEquals(cert.getSubject(), SMFileTool.getCert().getSubject());

		try {
			SMFileTool.parseSMFile(file, "654321");
			fail("opened with another password");
		} catch (PKIException e) {
			assertEquals("8143", e.getErrorCode());
		}
	}
}
