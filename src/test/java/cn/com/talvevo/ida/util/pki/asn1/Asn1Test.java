/*
 * Each test builds a structure with the toolkit and encodes it, then either reads the bytes back
 * and compares them with the first encoding, or checks them against fixed hex strings or the JDK's
 * X.509 parser. Certificates come from TestCerts.selfSigned on a software session. Parser converts
 * between DER bytes and objects in both directions.
 */
package cn.com.talvevo.ida.util.pki.asn1;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cn.com.talvevo.ida.util.pki.Parser;
import cn.com.talvevo.ida.util.pki.TestCerts;
import cn.com.talvevo.ida.util.pki.asn1.x509.GeneralName;
import cn.com.talvevo.ida.util.pki.asn1.x509.X509Name;
import cn.com.talvevo.ida.util.pki.cert.X509Cert;
import cn.com.talvevo.ida.util.pki.cert.X509CertGenerator;
import cn.com.talvevo.ida.util.pki.cert.dn.DNTool;
import cn.com.talvevo.ida.util.pki.cipher.JKeyPair;
import cn.com.talvevo.ida.util.pki.cipher.Mechanism;
import cn.com.talvevo.ida.util.pki.cipher.Session;
import cn.com.talvevo.ida.util.pki.extension.CRLDistPointExt;
import cn.com.talvevo.ida.util.pki.extension.DistributionPointExt;

import java.io.ByteArrayInputStream;
import java.io.SequenceInputStream;
import java.math.BigInteger;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Date;

import org.bouncycastle.util.encoders.Hex;
import org.junit.Test;

/**
 * The ASN.1 layer: what is read is written back unchanged, implicit tags replace the inner tag
 * while explicit ones wrap it, and names keep their order.
 */
public class Asn1Test {

	@Test
	public void certificateReadBackIsWrittenUnchangedAndTheJdkAcceptsIt() throws Exception {
		Session session = TestCerts.softSession();
		X509Cert cert = TestCerts.selfSigned(session, session.generateKeyPair(new Mechanism("RSA"), 1024),
				"CN=jk7,OU=APP_RSA,O=EXAMPLEORG,C=CN", "SHA1withRSAEncryption");
		byte[] der = cert.getEncoded();
		// Re-reading the DER and encoding it again must give identical bytes, so the reader has to
		// keep every field exactly as it was read.
		assertArrayEquals(der, new X509Cert(der).getEncoded());

		X509Certificate jdk = (X509Certificate) CertificateFactory.getInstance("X.509")
				.generateCertificate(new ByteArrayInputStream(der));
		// X.509 times carry whole seconds only, so both dates are cut to seconds first; the
		// milliseconds of the generation time would otherwise make them differ.
		assertEquals(cert.getNotAfter().getTime() / 1000, jdk.getNotAfter().getTime() / 1000);
		// The certificate was signed with the key pair it carries, so its own public key checks
		// the signature; verify throws rather than returning false.
		jdk.verify(jdk.getPublicKey());
	}

	@Test
	public void implicitTagReplacesAndExplicitTagWraps() throws Exception {
		DEROctetString octets = new DEROctetString(new byte[] { 1, 2 });
		// Implicit [0] on a primitive: tag byte 0x80 takes the place of the OCTET STRING tag 0x04,
		// then length 02 and content 01 02.
		assertEquals("80020102", Hex.toHexString(Parser.writeDERObj2Bytes(new DERTaggedObject(false, 0, octets))));
		// Explicit [0] is constructed (0xa0), length 4, and holds the whole inner element 04 02 01
		// 02.
		assertEquals("a0040402" + "0102", Hex.toHexString(Parser.writeDERObj2Bytes(new DERTaggedObject(true, 0, octets))));

		ASN1TaggedObject read = (ASN1TaggedObject) Parser.writeBytes2DERObj(Hex.decode("80020102"));
		// The reader must be told the tag is implicit (false), since the bytes no longer name the
		// inner type.
		assertArrayEquals(new byte[] { 1, 2 }, ASN1OctetString.getInstance(read, false).getOctets());
	}

	@Test
	public void generalNamesTagDirectoryNameExplicitlyAndOthersImplicitly() throws Exception {
		GeneralName dns = new GeneralName(new DERIA5String("car.example"), 2);
		GeneralName dir = new GeneralName(new X509Name("CN=a,C=CN"));
		// dNSName is [2] implicit, so the encoding starts 0x82 with length 0x0b, the 11 characters
		// of car.example.
		assertEquals("820b", Hex.toHexString(Parser.writeDERObj2Bytes(dns)).substring(0, 4));
		// directoryName is [4] explicit, because a Name is a CHOICE, so its tag byte is the
		// constructed form 0xa4.
		assertEquals("a4", Hex.toHexString(Parser.writeDERObj2Bytes(dir)).substring(0, 2));

		GeneralName back = GeneralName.getInstance(Parser.writeBytes2DERObj(Parser.writeDERObj2Bytes(dir)));
		assertEquals("CN=a,C=CN", back.getName().toString());
		assertEquals("car.example",
				((DERIA5String) GeneralName.getInstance(Parser.writeBytes2DERObj(Parser.writeDERObj2Bytes(dns)))
						.getName()).getString());
	}

	@Test
	public void certificateReadFromAStreamInTwoPartsIsWhole() throws Exception {
		Session session = TestCerts.softSession();
		byte[] der = TestCerts.selfSigned(session, session.generateKeyPair(new Mechanism("RSA"), 1024),
				"CN=jk7,C=CN", "SHA1withRSAEncryption").getEncoded();
		// One read from a SequenceInputStream returns at most the first 100 bytes, so the
		// certificate reader must keep reading until the full length has arrived.
		SequenceInputStream in = new SequenceInputStream(new ByteArrayInputStream(der, 0, 100),
				new ByteArrayInputStream(der, 100, der.length - 100));
		assertArrayEquals(der, new X509Cert(in).getEncoded());
	}

	@Test
	public void dnToolComparesWithItsOwnDn() throws Exception {
		DNTool tool = new DNTool("CN=a,C=CN");
		// equals is called with a String and with another DNTool; both compare against the DN
		// given to the constructor.
		assertFalse(tool.equals("CN=b,C=CN"));
		assertTrue(tool.equals("CN=a,C=CN"));
		assertTrue(tool.equals(new DNTool("CN=a,C=CN")));
	}

	@Test
	public void extensionSetTwiceIsCarriedOnceWithTheLastValue() throws Exception {
		Session session = TestCerts.softSession();
		JKeyPair pair = session.generateKeyPair(new Mechanism("RSA"), 1024);
		X509CertGenerator gen = new X509CertGenerator();
		gen.setIssuer("CN=jk7,C=CN");
		gen.setSubject("CN=jk7,C=CN");
		gen.setNotBefore(new Date(System.currentTimeMillis() - 60000));
		gen.setNotAfter(new Date(System.currentTimeMillis() + 86400000L));
		gen.setPublicKey(pair.getPublicKey());
		gen.setSerialNumber(BigInteger.ONE);
		gen.setSignatureAlg("SHA256withRSAEncryption");
		gen.addExtension("2.5.29.19", true, Hex.decode("3000"));
		gen.addExtension("2.5.29.19", true, Hex.decode("30030101ff"));
		byte[] der = gen.generateX509Cert(pair.getPrivateKey(), session);

		X509Certificate jdk = (X509Certificate) CertificateFactory.getInstance("X.509")
				.generateCertificate(new ByteArrayInputStream(der));
		// The JDK gives -1 for a non-CA and Integer.MAX_VALUE for a CA with no path length limit,
		// so this value shows the second setting is the one encoded.
		assertEquals(Integer.MAX_VALUE, jdk.getBasicConstraints());
	}

	@Test
	public void crlDistributionPointsReadBackGiveTheirPointsAndEncodeTheSame() throws Exception {
		DistributionPointExt dp = new DistributionPointExt();
		dp.setDistributionPointName(DistributionPointExt.URI_TYPE_NAME, "http://crl.example/ca.crl");
		dp.addReasonFlags(DistributionPointExt.REASON_KEY_COMPROMISE);
		dp.setCRLIssuer("CN=ca,C=CN");
		CRLDistPointExt made = new CRLDistPointExt();
		made.setDistributionPointExts(new DistributionPointExt[] { dp });
		byte[] der = made.encode();

		CRLDistPointExt read = new CRLDistPointExt((ASN1Sequence) Parser.writeBytes2DERObj(der));
		DistributionPointExt back = read.getDistributionPointExts()[0];
		assertEquals("http://crl.example/ca.crl", back.getDistributionPointName());
		assertEquals("CN=ca,C=CN", back.getCRLIssuer());
		assertEquals(DistributionPointExt.REASON_KEY_COMPROMISE, back.getReasonFlags().get(0));
		// Re-encoding what was read must give the same bytes as the first encoding.
		assertArrayEquals(der, read.encode());
	}
}
