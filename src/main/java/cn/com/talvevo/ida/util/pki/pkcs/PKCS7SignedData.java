/*
 * Parses a PKCS#7 signed-data packet and checks its signature against a signer certificate
 * supplied by the caller. A load overload must run first. The byte-array, file and stream inputs
 * all end in the stream overload, which unwraps the outer ContentInfo and stores the SignedData in
 * a field that every verify and getContent call then reads. getContent and verifyP7SignedData
 * check only the first SignerInfo. verifySignerInfo matches the certificate's issuer and serial
 * number, picks a signing mechanism from the digest algorithm identifier, and passes the content,
 * the public key and the encrypted digest to the Session.
 */
package cn.com.talvevo.ida.util.pki.pkcs;

import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.Parser;
import cn.com.talvevo.ida.util.pki.asn1.ASN1InputStream;
import cn.com.talvevo.ida.util.pki.asn1.ASN1OctetString;
import cn.com.talvevo.ida.util.pki.asn1.ASN1Sequence;
import cn.com.talvevo.ida.util.pki.asn1.DERObjectIdentifier;
import cn.com.talvevo.ida.util.pki.asn1.pkcs.PKCSObjectIdentifiers;
import cn.com.talvevo.ida.util.pki.asn1.pkcs.pkcs7.ContentInfo;
import cn.com.talvevo.ida.util.pki.asn1.pkcs.pkcs7.IssuerAndSerialNumber;
import cn.com.talvevo.ida.util.pki.asn1.pkcs.pkcs7.SignedData;
import cn.com.talvevo.ida.util.pki.asn1.pkcs.pkcs7.SignerInfo;
import cn.com.talvevo.ida.util.pki.asn1.x509.X509Name;
import cn.com.talvevo.ida.util.pki.cert.X509Cert;
import cn.com.talvevo.ida.util.pki.cipher.JKey;
import cn.com.talvevo.ida.util.pki.cipher.Mechanism;
import cn.com.talvevo.ida.util.pki.cipher.Session;
import cn.com.talvevo.ida.util.pki.encoders.Base64;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.math.BigInteger;

/**
 * P7签名数据类
 */
public class PKCS7SignedData {

	/**
	 * Crypto provider that performs the actual signature check. The constructor supplies it, and
	 * both verifySignerInfo overloads use it.
	 */
	private Session session = null;

	/**
	 * Parsed packet. It stays null until a load call succeeds, so getContent or any
	 * verifyP7SignedData call made before that fails with a NullPointerException.
	 */
	private SignedData signedData = null;

	public PKCS7SignedData(Session session) {
		this.session = session;
	}

	/**
	 * 解析pkcs7格式签名（DER或Base64编码）
	 * 
	 * @param bts
	 * @throws PKIException
	 */
	public void load(byte[] bts) throws PKIException {
		byte[] b;
		// Input detected as Base64 text is decoded to DER first. Any other input is taken as DER
		// unchanged.
		if (Parser.isBase64Encode(bts)) {
			b = Base64.decode(Parser.convertBase64(bts));
		} else {
			b = bts;
		}

		InputStream in = new ByteArrayInputStream(b);
		load(in);
	}

	public void load(SignedData signedData) throws PKIException {
		this.signedData = signedData;
	}

	/**
	 * 解析pkcs7格式签名
	 * 
	 * @param fileName
	 * @throws PKIException
	 */
	public void load(String fileName) throws PKIException {
		FileInputStream fileIn = null;
		byte[] tmp = null;
		try {
			fileIn = new FileInputStream(fileName);
			// Sizes the buffer from available() and fills it with one read call. The bytes then go
			// through the byte-array overload, so files in Base64 are also accepted.
			tmp = new byte[fileIn.available()];

			fileIn.read(tmp);
			fileIn.close();
		} catch (Exception e) {
			throw new PKIException("8175", "parsing PKCS7 signature packet failed",
					e);
		}
		this.load(tmp);
	}

	/**
	 * 从输入流解析pkcs7格式签名
	 * 
	 * @param in
	 * @throws PKIException
	 */
	public void load(InputStream in) throws PKIException {
		ASN1InputStream asn1InputStream = new ASN1InputStream(in);
		SignedData signedData = null;
		try {
			// Reads one top-level ASN.1 object, which must be a SEQUENCE holding a ContentInfo
			// whose content is the SignedData. Any other top-level type fails the cast and is
			// reported as error 8175.
			signedData = SignedData.getInstance(ContentInfo.getInstance(
					(ASN1Sequence) asn1InputStream.readObject()).getContent());
			in.close();
			asn1InputStream.close();
		} catch (Exception e) {
			throw new PKIException("8175", "parsing PKCS7 signature packet failed",
					e);
		} catch (Throwable t) {
			throw new PKIException("8175", "parsing PKCS7 signature packet failed",
					(Exception) t);
		}
		// The field is replaced only after parsing succeeds, so a failed load keeps any packet
		// loaded earlier.
		this.signedData = signedData;
	}

	/**
	 * 获取源数据
	 * 
	 * @param cert
	 *            签名证书
	 * @return byte[] 源数据
	 * @throws PKIException
	 */
	public byte[] getContent(X509Cert cert) throws PKIException {
		ContentInfo contentInfo = signedData.getContentInfo();

		byte[] basicContent = null;

		// For content types data and id_ct_TSTInfo, the signed bytes are the octets of an OCTET
		// STRING. Any other type is verified over the DER encoding of its content object.
		if (contentInfo.getContentType().equals(PKCSObjectIdentifiers.data)
				|| contentInfo.getContentType().equals(
						PKCSObjectIdentifiers.id_ct_TSTInfo))
		{
			// Without embedded content this path has nothing to verify or return. The
			// verifyP7SignedData overloads that take the content separately cover that case.
			if (contentInfo.getContent() == null) {
				throw new PKIException(
						"8175",
						"parsing PKCS7 signature packet failed parsing PKCS7 signature packet failed",
						new Exception("no sourceData to be verify."));
			}
			basicContent = ((ASN1OctetString) contentInfo.getContent())
					.getOctets();
		} else {
			basicContent = Parser.writeDERObj2Bytes(contentInfo.getContent().getDERObject());
		}

		// Only the first SignerInfo is checked, and any further signers are ignored.
		SignerInfo signerInfo = SignerInfo.getInstance(signedData
				.getSignerInfos().getObjectAt(0));
		// A failed check is thrown here as error 8175, while verifyP7SignedData(cert) returns
		// false for the same case.
		boolean result = this.verifySignerInfo(basicContent, signerInfo, cert);
		if (!result) {
			throw new PKIException("8175", "parsing PKCS7 signature packet failed "
					+ "Verification PKCS7 signature failed");
		}

		return basicContent;
	}

	/**
	 * 校验SignerInfo
	 * 
	 * @param content
	 *            源数据
	 * @param signerInfo
	 *            SignerInfo
	 * @param signerCert
	 *            签名证书
	 * @return boolean 校验结果
	 */
	public boolean verifySignerInfo(byte[] content, SignerInfo signerInfo,
			X509Cert signerCert) {
		byte[] signature = null;
		try {
			// Rebuilds IssuerAndSerialNumber from the certificate's issuer string and serial
			// number. If it differs from the SignerInfo's, the certificate is not this signer, and
			// false is returned without calling the Session.
			String name = signerCert.getIssuer();
			BigInteger serial = signerCert.getSerialNumber();
			IssuerAndSerialNumber snInfo = new IssuerAndSerialNumber(
					new X509Name(name), serial);
			if (!snInfo.equals(signerInfo.getIssuerAndSerialNumber())) {
				return false;
			}
			java.lang.Object obj = signerInfo.getDigestEncryptionAlgorithm()
					.getObjectId();
			// Only the rsaEncryption, SM2 and SM2_SIGN signature identifiers pass. The mechanism
			// is chosen from the digest identifier alone, so digest sha256 gives
			// SHA256withRSAEncryption even when the signature identifier is SM2.
			if ((!obj.equals(PKCSObjectIdentifiers.rsaEncryption))
					&& (!obj.equals(PKCSObjectIdentifiers.SM2))
					&& (!obj.equals(PKCSObjectIdentifiers.SM2_SIGN))) {
				return false;
			}
			obj = signerInfo.getDigestEncryptionAlgorithm().getObjectId();
			DERObjectIdentifier djid = signerInfo.getDigestAlgorithm()
					.getObjectId();

			Mechanism mechanism = null;
			if (djid.equals(PKCSObjectIdentifiers.md2)) {
				mechanism = new Mechanism("MD2withRSAEncryption");
			} else if (djid.equals(PKCSObjectIdentifiers.md5)) {
				mechanism = new Mechanism("MD5withRSAEncryption");
			} else if (djid.equals(PKCSObjectIdentifiers.sha1)) {
				mechanism = new Mechanism("SHA1withRSAEncryption");
			} else if (djid.equals(PKCSObjectIdentifiers.SM3)
					|| djid.equals(PKCSObjectIdentifiers.SM2)
					|| djid.equals(PKCSObjectIdentifiers.SM2_SIGN)
					|| djid.equals(PKCSObjectIdentifiers.SM2_CHANGE)) {
				mechanism = new Mechanism("SM3withSM2Encryption");
			} else if (djid.equals(PKCSObjectIdentifiers.sha224)) {
				mechanism = new Mechanism("SHA224withRSAEncryption");
			} else if (djid.equals(PKCSObjectIdentifiers.sha256)) {
				mechanism = new Mechanism("SHA256withRSAEncryption");
			} else if (djid.equals(PKCSObjectIdentifiers.sha384)) {
				mechanism = new Mechanism("SHA384withRSAEncryption");
			} else if (djid.equals(PKCSObjectIdentifiers.sha512)) {
				mechanism = new Mechanism("SHA512withRSAEncryption");
			} else {
				return false;
			}

			// The encrypted-digest field holds the raw signature bytes given to the Session.
			ASN1OctetString digest = signerInfo.getEncryptedDigest();
			signature = digest.getOctets();

			JKey pubKey = signerCert.getPublicKey();
			return session.verifySign(mechanism, pubKey, content, signature);
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * 校验SignerInfo
	 * 
	 * @param in
	 *            源数据输入流
	 * @param signerInfo
	 *            SignerInfo
	 * @param signerCert
	 *            签名证书
	 * @return boolean 校验结果
	 */
	public boolean verifySignerInfo(InputStream in, SignerInfo signerInfo,
			X509Cert signerCert) {
		byte[] signature = null;
		// Does the same matching and mechanism mapping as the byte-array overload, except that the
		// Session reads the content from the stream. The stream is not closed here.
		try {
			String name = signerCert.getIssuer();
			BigInteger serial = signerCert.getSerialNumber();
			IssuerAndSerialNumber snInfo = new IssuerAndSerialNumber(
					new X509Name(name), serial);
			if (!snInfo.equals(signerInfo.getIssuerAndSerialNumber())) {
				return false;
			}
			java.lang.Object obj = signerInfo.getDigestEncryptionAlgorithm()
					.getObjectId();
			if ((!obj.equals(PKCSObjectIdentifiers.rsaEncryption))
					&& (!obj.equals(PKCSObjectIdentifiers.SM2))
					&& (!obj.equals(PKCSObjectIdentifiers.SM2_SIGN))) {
				return false;
			}
			DERObjectIdentifier djid = signerInfo.getDigestAlgorithm()
					.getObjectId();

			Mechanism mechanism = null;

			if (djid.equals(PKCSObjectIdentifiers.md2)) {
				mechanism = new Mechanism("MD2withRSAEncryption");
			} else if (djid.equals(PKCSObjectIdentifiers.md5)) {
				mechanism = new Mechanism("MD5withRSAEncryption");
			} else if (djid.equals(PKCSObjectIdentifiers.sha1)) {
				mechanism = new Mechanism("SHA1withRSAEncryption");
			} else if (djid.equals(PKCSObjectIdentifiers.SM3)
					|| djid.equals(PKCSObjectIdentifiers.SM2)
					|| djid.equals(PKCSObjectIdentifiers.SM2_SIGN)
					|| djid.equals(PKCSObjectIdentifiers.SM2_CHANGE)) {
				mechanism = new Mechanism("SM3withSM2Encryption");
			} else if (djid.equals(PKCSObjectIdentifiers.sha224)) {
				mechanism = new Mechanism("SHA224withRSAEncryption");
			} else if (djid.equals(PKCSObjectIdentifiers.sha256)) {
				mechanism = new Mechanism("SHA256withRSAEncryption");
			} else if (djid.equals(PKCSObjectIdentifiers.sha384)) {
				mechanism = new Mechanism("SHA384withRSAEncryption");
			} else if (djid.equals(PKCSObjectIdentifiers.sha512)) {
				mechanism = new Mechanism("SHA512withRSAEncryption");
			} else {
				return false;
			}

			ASN1OctetString digest = signerInfo.getEncryptedDigest();
			signature = digest.getOctets();

			JKey pubKey = signerCert.getPublicKey();
			return session.verifySign(mechanism, pubKey, in, signature);
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * 验证P7签名
	 * 
	 * @param cert
	 *            签名证书
	 * @return boolean 验证结果
	 * @throws PKIException
	 */
	public boolean verifyP7SignedData(X509Cert cert) throws PKIException {
		// Selects the content the same way getContent does, but returns the result instead of
		// throwing and does not return the content.
		ContentInfo contentInfo = signedData.getContentInfo();

		byte[] basicContent = null;

		if (contentInfo.getContentType().equals(PKCSObjectIdentifiers.data)
				|| contentInfo.getContentType().equals(
						PKCSObjectIdentifiers.id_ct_TSTInfo))
		{
			if (contentInfo.getContent() == null) {
				throw new PKIException(
						"8175",
						"parsing PKCS7 signature packet failed parsing PKCS7 signature packet failed",
						new Exception("no sourceData to be verify."));
			}
			basicContent = ((ASN1OctetString) contentInfo.getContent())
					.getOctets();
		} else {
			basicContent = Parser.writeDERObj2Bytes(contentInfo.getContent().getDERObject());
		}

		SignerInfo signerInfo = SignerInfo.getInstance(signedData
				.getSignerInfos().getObjectAt(0));
		return this.verifySignerInfo(basicContent, signerInfo, cert);
	}

	/**
	 * 验证P7签名
	 * 
	 * @param content
	 *            源数据
	 * @param cert
	 *            签名证书
	 * @return boolean 验证结果
	 * @throws PKIException
	 */
	public boolean verifyP7SignedData(byte[] content, X509Cert cert)
			throws PKIException {
		ContentInfo contentInfo = signedData.getContentInfo();

		// Any embedded content is ignored, and the signature is checked over the caller's bytes,
		// which suits packets that carry no content.
		SignerInfo signerInfo = SignerInfo.getInstance(signedData
				.getSignerInfos().getObjectAt(0));

		return this.verifySignerInfo(content, signerInfo, cert);
	}

	/**
	 * 验证P7签名
	 * 
	 * @param in
	 *            源数据输入流
	 * @param cert
	 *            签名证书
	 * @return boolean 验证结果
	 * @throws PKIException
	 */
	public boolean verifyP7SignedData(InputStream in, X509Cert cert)
			throws PKIException {
		ContentInfo contentInfo = signedData.getContentInfo();

		// The stream is passed through unread to the stream overload of verifySignerInfo.
		SignerInfo signerInfo = SignerInfo.getInstance(signedData
				.getSignerInfos().getObjectAt(0));

		return this.verifySignerInfo(in, signerInfo, cert);
	}

}
