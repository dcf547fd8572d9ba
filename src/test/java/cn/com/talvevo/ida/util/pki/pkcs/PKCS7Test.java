/*
 * Signed data comes from the sign helper, made on a software session with self-signed RSA or SM2
 * certificates, and is checked through PKCS7, PKCS7SignedData and PKCS7Android. Time-stamp tests
 * build requests with TspRequest and responses with TspResp or CmsTspResp. Several tests then read
 * a signer's signed attributes back through signedAttrs to see what each signer carries. The last
 * test signs a certificate trust list and checks its SM2 signature by hand.
 */
package cn.com.talvevo.ida.util.pki.pkcs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cn.com.talvevo.android.ida.util.pki.cipher.lib.JExtCardLib;
import cn.com.talvevo.android.ida.util.pki.pkcs.PKCS7Android;
import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.Parser;
import cn.com.talvevo.ida.util.pki.TestCerts;
import cn.com.talvevo.ida.util.pki.asn1.DEREncodable;
import cn.com.talvevo.ida.util.pki.asn1.DERInteger;
import cn.com.talvevo.ida.util.pki.asn1.DERObject;
import cn.com.talvevo.ida.util.pki.asn1.DERObjectIdentifier;
import cn.com.talvevo.ida.util.pki.asn1.DERSet;
import cn.com.talvevo.ida.util.pki.asn1.cms.Attribute;
import cn.com.talvevo.ida.util.pki.asn1.cms.AttributeTable;
import cn.com.talvevo.ida.util.pki.asn1.cms.PKIStatusInfo;
import cn.com.talvevo.ida.util.pki.asn1.cms.SignerInfo;
import cn.com.talvevo.ida.util.pki.asn1.pkcs.pkcs7.ContentInfo;
import cn.com.talvevo.ida.util.pki.asn1.pkcs.pkcs7.SignedData;
import cn.com.talvevo.ida.util.pki.cert.X509Cert;
import cn.com.talvevo.ida.util.pki.cipher.JKey;
import cn.com.talvevo.ida.util.pki.cipher.JKeyPair;
import cn.com.talvevo.ida.util.pki.cipher.Mechanism;
import cn.com.talvevo.ida.util.pki.cipher.Session;
import cn.com.talvevo.ida.util.pki.cipher.param.P7Param;
import cn.com.talvevo.ida.util.pki.cms.CMSSignedData;
import cn.com.talvevo.ida.util.pki.tsp.CmsTspResp;
import cn.com.talvevo.ida.util.pki.tsp.TimeStampResp;
import cn.com.talvevo.ida.util.pki.tsp.TspRequest;
import cn.com.talvevo.ida.util.pki.tsp.TspResp;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.SequenceInputStream;
import java.math.BigInteger;
import java.util.Date;

import org.junit.Test;

/**
 * PKCS#7 signed data made by the toolkit verifies, and no longer does once one byte of the data
 * changes; it and time-stamp responses verify only against the certificates a caller passes.
 */
public class PKCS7Test {

	/**
	 * Makes one signer from the pair's private key, the named mechanism and the single
	 * certificate; attach decides whether the content is embedded in the result.
	 */
	private static byte[] sign(Session session, JKeyPair pair, X509Cert cert, String mech, byte[] data, boolean attach)
			throws Exception {
		P7Param param = new P7Param();
		param.SetSignParam(pair.getPrivateKey(), new Mechanism(mech), new X509Cert[] { cert }, null, null, null);
		return new PKCS7(session).genP7_Sign(data, new P7Param[] { param }, attach);
	}

	@Test
	public void signedDataVerifiesAndFailsAfterOneChangedByte() throws Exception {
		Session session = TestCerts.softSession();
		JKeyPair pair = session.generateKeyPair(new Mechanism("RSA"), 1024);
		X509Cert cert = TestCerts.selfSigned(session, pair, "CN=signer,C=CN", "SHA256withRSAEncryption");
		byte[] data = "remote control: unlock".getBytes("UTF-8");

		PKCS7 p7 = new PKCS7(session);
		// The signature is detached (attach false), so the data has to be passed again to the
		// verify call.
		p7.load(sign(session, pair, cert, "SHA256withRSAEncryption", data, false));
		assertTrue(p7.verifyP7Sign(data, new X509Cert[] { cert }));

		// Flipping the low bit of byte 3 turns "remote" into "remnte", so the digest no longer
		// matches.
		data[3] ^= 1;
		assertFalse(p7.verifyP7Sign(data, new X509Cert[] { cert }));
	}

	@Test
	public void attachedSm2SignedDataCarriesContentAndVerifies() throws Exception {
		Session session = TestCerts.softSession();
		JKeyPair pair = session.generateKeyPair(new Mechanism("SM2"), 256);
		X509Cert cert = TestCerts.selfSigned(session, pair, "CN=sm2 signer,C=CN", "SM3withSM2Encryption");
		byte[] data = "lock".getBytes("UTF-8");

		PKCS7 p7 = new PKCS7(session);
		p7.load(sign(session, pair, cert, "SM3withSM2Encryption", data, true));
		// The embedded content is read back from the loaded structure.
		assertEquals("lock", new String(p7.GetP7Cnt().GetSource(), "UTF-8"));
		// Data is null because the content travels inside the signature.
		assertTrue(p7.verifyP7Sign(null, new X509Cert[] { cert }));
	}

	@Test
	public void sm2SignedDataVerifiesThroughSignedDataClass() throws Exception {
		Session session = TestCerts.softSession();
		JKeyPair pair = session.generateKeyPair(new Mechanism("SM2"), 256);
		X509Cert cert = TestCerts.selfSigned(session, pair, "CN=sm2 signer,C=CN", "SM3withSM2Encryption");
		byte[] data = "lock".getBytes("UTF-8");

		PKCS7SignedData p7 = new PKCS7SignedData(session);
		p7.load(sign(session, pair, cert, "SM3withSM2Encryption", data, false));
		// The same check runs once on a byte array and once on a stream of the same data.
		assertTrue(p7.verifyP7SignedData(data, cert));
		assertTrue(p7.verifyP7SignedData(new ByteArrayInputStream(data), cert));
	}

	@Test
	public void androidStreamLoadOfSignedDataReadInPartsWritesContentToOutput() throws Exception {
		Session session = TestCerts.softSession();
		JKeyPair pair = session.generateKeyPair(new Mechanism("RSA"), 1024);
		X509Cert cert = TestCerts.selfSigned(session, pair, "CN=signer,C=CN", "SHA256withRSAEncryption");
		byte[] p7 = sign(session, pair, cert, "SHA256withRSAEncryption", "lock".getBytes("UTF-8"), true);

		// Two parts, split inside the digest algorithm set, so one read returns fewer bytes.
		SequenceInputStream in = new SequenceInputStream(new ByteArrayInputStream(p7, 0, 30),
				new ByteArrayInputStream(p7, 30, p7.length - 30));
		// load takes two output streams; the content goes to the second, checked below as "lock".
		ByteArrayOutputStream errorOs = new ByteArrayOutputStream();
		ByteArrayOutputStream os = new ByteArrayOutputStream();
		new PKCS7Android().load(in, errorOs, os);
		assertEquals("lock", new String(os.toByteArray(), "UTF-8"));
	}

	@Test
	public void signedDataVerifiesOnlyAgainstTheCertificateTheCallerPasses() throws Exception {
		Session session = TestCerts.softSession();
		JKeyPair pair = session.generateKeyPair(new Mechanism("RSA"), 1024);
		X509Cert cert = TestCerts.selfSigned(session, pair, "CN=signer,C=CN", "SHA256withRSAEncryption");
		// Same subject as the signer's certificate but a different key, so a check that matched by
		// name alone would pass.
		X509Cert trusted = TestCerts.selfSigned(session, session.generateKeyPair(new Mechanism("RSA"), 1024),
				"CN=signer,C=CN", "SHA256withRSAEncryption");
		byte[] data = "unlock".getBytes("UTF-8");
		byte[] signed = sign(session, pair, cert, "SHA256withRSAEncryption", data, false);

		PKCS7 p7 = new PKCS7(session);
		p7.load(signed);
		assertFalse(p7.verifyP7Sign(data, new X509Cert[] { trusted }));
		// With no caller certificate the check still passes on the signed data as loaded.
		assertTrue(p7.verifyP7Sign(data, null));
		// PKCS7Android takes a hardware key session; this one hands the check to the soft session.
		PKCS7Android android = new PKCS7Android(new JExtCardLib() {
			// Only verifySign is overridden, so PKCS7Android's own parsing and certificate
			// matching are what the asserts below exercise.
			public boolean verifySign(Mechanism m, JKey key, byte[] source, byte[] value) throws PKIException {
				return session.verifySign(m, key, source, value);
			}
		});
		android.load(signed);
		assertFalse(android.verifyP7Sign(data, new X509Cert[] { trusted }));
		assertTrue(android.verifyP7Sign(data, new X509Cert[] { cert }));
	}

	@Test
	public void timeStampResponsesVerifyOnlyAgainstTheCertificateTheCallerPasses() throws Exception {
		Session session = TestCerts.softSession();
		JKeyPair pair = session.generateKeyPair(new Mechanism("RSA"), 1024);
		X509Cert cert = TestCerts.selfSigned(session, pair, "CN=tsa,C=CN", "SHA256withRSAEncryption");
		X509Cert trusted = TestCerts.selfSigned(session, session.generateKeyPair(new Mechanism("RSA"), 1024),
				"CN=tsa,C=CN", "SHA256withRSAEncryption");
		P7Param param = new P7Param();
		param.SetSignParam(pair.getPrivateKey(), new Mechanism("SHA256withRSAEncryption"), new X509Cert[] { cert },
				null, null, null);

		byte[] cms = new CmsTspResp(session).genResp("lock".getBytes("UTF-8"), new P7Param[] { param }, null);
		assertTrue(new CmsTspResp(session).verifyResp(cms, new X509Cert[] { cert }));
		// The same response against the certificate with the same subject but another key must
		// fail.
		assertFalse(new CmsTspResp(session).verifyResp(cms, new X509Cert[] { trusted }));

		TspRequest request = new TspRequest(session, "lock".getBytes("UTF-8"), true, new Mechanism("SHA256"));
		request.setCertReq(true);
		byte[] req = request.genReq();
		// Status 0 is granted; the token inside is signed with param.
		byte[] granted = new TspResp(session).genResp(req, "1.2.3.4", BigInteger.ONE, new Date(), null, false,
				new PKIStatusInfo(0), null, null, new P7Param[] { param }, null);
		assertTrue(new TspResp(session).verifyResp(granted, new X509Cert[] { cert }));
		assertFalse(new TspResp(session).verifyResp(granted, new X509Cert[] { trusted }));
		// Status 2 is rejection; verifyResp must return false even though the same signer and
		// certificate are used.
		byte[] rejected = new TspResp(session).genResp(req, "1.2.3.4", BigInteger.ONE, new Date(), null, false,
				new PKIStatusInfo(2), null, null, new P7Param[] { param }, null);
		assertFalse(new TspResp(session).verifyResp(rejected, new X509Cert[] { cert }));
	}

	/** The signed attributes of the signer at index i of the given SignedData content info. */
	private static AttributeTable signedAttrs(Session session, DEREncodable signedData, int i) throws Exception {
		// The content info is re-encoded to DER and loaded into a CMSSignedData so that its
		// SignerInfos can be read; the authenticated attributes of signer i become a table keyed
		// by attribute type.
		CMSSignedData sd = new CMSSignedData(session);
		sd.load(Parser.writeDERObj2Bytes(signedData));
		return new AttributeTable(
				SignerInfo.getInstance(sd.GetSignedData().getSignerInfos().getObjectAt(i)).getAuthenticatedAttributes());
	}

	@Test
	public void eachTimeStampSignerCarriesOnlyItsOwnSigningCertificateId() throws Exception {
		Session session = TestCerts.softSession();
		// Two signers, each with its own RSA pair and self-signed certificate, so each one's
		// attributes can be told apart from the other's.
		P7Param[] params = { new P7Param(), new P7Param() };
		for (int i = 0; i < params.length; i++) {
			JKeyPair pair = session.generateKeyPair(new Mechanism("RSA"), 1024);
			params[i].SetSignParam(pair.getPrivateKey(), new Mechanism("SHA256withRSAEncryption"), new X509Cert[] {
					TestCerts.selfSigned(session, pair, "CN=tsa" + i + ",C=CN", "SHA256withRSAEncryption") }, null, null, null);
		}
		byte[] req = new TspRequest(session, "lock".getBytes("UTF-8"), true, new Mechanism("SHA256")).genReq();
		TspResp tsp = new TspResp(session);
		// The same request is answered through both genRespObj_pdf and genRespObj_src with the
		// same two signers.
		DERObject[] resps = {
				tsp.genRespObj_pdf(req, "1.2.3.4", BigInteger.ONE, new Date(), null, false, new PKIStatusInfo(0), null,
						null, params, null, null),
				tsp.genRespObj_src(req, null, false, "1.2.3.4", BigInteger.ONE, new Date(), null, false,
						new PKIStatusInfo(0), null, null, params, null, null) };
		for (DERObject resp : resps) {
			for (int i = 0; i < params.length; i++) {
				// 1.2.840.113549.1.9.16.2.12 is the signing-certificate attribute; each signer
				// must carry it with exactly one value.
				Attribute certIds = signedAttrs(session, TimeStampResp.getInstance(resp).getTimeStampToken(), i)
						.get(new DERObjectIdentifier("1.2.840.113549.1.9.16.2.12"));
				assertEquals(1, certIds.getAttrValues().size());
			}
		}
	}

	@Test
	public void cmsTimeStampSignerCarriesTheCallersSignedAttributesAndVerifies() throws Exception {
		Session session = TestCerts.softSession();
		JKeyPair pair = session.generateKeyPair(new Mechanism("RSA"), 1024);
		X509Cert cert = TestCerts.selfSigned(session, pair, "CN=tsa,C=CN", "SHA256withRSAEncryption");
		P7Param param = new P7Param();
		param.SetSignParam(pair.getPrivateKey(), new Mechanism("SHA256withRSAEncryption"), new X509Cert[] { cert },
				null, null, null);
		AttributeTable auth = new AttributeTable(
				new DERSet(new Attribute(new DERObjectIdentifier("1.2.3.4"), new DERSet(new DERInteger(7)))));

		CmsTspResp cms = new CmsTspResp(session);
		DERObject resp = cms.genRespObj("lock".getBytes("UTF-8"), new P7Param[] { param }, auth);
		assertTrue(cms.verifyRespObj(resp, new X509Cert[] { cert }));
		AttributeTable signed = signedAttrs(session, resp, 0);
		// 1.2.840.113549.1.9.5 is signing time; it appears beside the caller's attribute, whose
		// value comes through as 7.
		assertTrue(signed.get(new DERObjectIdentifier("1.2.840.113549.1.9.5")) != null);
		assertEquals(new DERInteger(7), signed.get(new DERObjectIdentifier("1.2.3.4")).getAttrValues().getObjectAt(0));
	}

	@Test
	public void ctlWithSm2SignerNamesSm3AndItsSignatureVerifies() throws Exception {
		Session session = TestCerts.softSession();
		JKeyPair pair = session.generateKeyPair(new Mechanism("SM2"), 256);
		X509Cert cert = TestCerts.selfSigned(session, pair, "CN=sm2 signer,C=CN", "SM3withSM2Encryption");
		CTL ctl = new CTL(session);
		ctl.AddCert(cert);
		ctl.AddDig(new Mechanism("SHA256"));
		// SHA256 was added to the list's digest set, yet the SM2 signer must still name SM3 as its
		// own digest.
		ctl.AddSigner(pair.getPrivateKey(), cert, new Mechanism("SM3withSM2Encryption"));

		SignerInfo signer = SignerInfo.getInstance(SignedData.getInstance(
				ContentInfo.getInstance(Parser.writeBytes2DERObj(ctl.generateCTLData_DER())).getContent())
				.getSignerInfos().getObjectAt(0));
		// 1.2.156.10197.1.401 is the SM3 digest OID.
		assertEquals("1.2.156.10197.1.401", signer.getDigestAlgorithm().getObjectId().getId());
		// A CMS signer signs the DER encoding of its signed attributes, so that encoding, not the
		// list content, is what the signature is checked against.
		assertTrue(session.verifySign(new Mechanism("SM3withSM2Encryption"), pair.getPublicKey(),
				signer.getAuthenticatedAttributes().getDEREncoded(), signer.getEncryptedDigest().getOctets()));
	}
}
