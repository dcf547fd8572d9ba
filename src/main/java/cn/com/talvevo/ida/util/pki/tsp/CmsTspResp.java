/*
 * Builds and reads CMS signed-data time-stamp responses. genRespObj signs caller bytes with each
 * P7Param key through a JITCMSSignedDataGenerator tied to the session. It adds a signing-time
 * attribute plus the caller's attributes and embeds every signer certificate; genResp returns the
 * DER bytes. parserResp accepts raw or Base64 DER, keeps the parsed ContentInfo and content octets
 * in fields, and fills a tspCMSRespInfo with signer, certificate, TST digest and time, and
 * signing-time values. verifyResp and verifyRespObj reload the bytes into CMSSignedData to check
 * signatures. Set a session, by constructor or setSession, before generating or verifying.
 */
package cn.com.talvevo.ida.util.pki.tsp;

import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.Parser;
import cn.com.talvevo.ida.util.pki.asn1.ASN1EncodableVector;
import cn.com.talvevo.ida.util.pki.asn1.ASN1InputStream;
import cn.com.talvevo.ida.util.pki.asn1.ASN1Sequence;
import cn.com.talvevo.ida.util.pki.asn1.ASN1Set;
import cn.com.talvevo.ida.util.pki.asn1.DERBoolean;
import cn.com.talvevo.ida.util.pki.asn1.DEREncodable;
import cn.com.talvevo.ida.util.pki.asn1.DEREncodableVector;
import cn.com.talvevo.ida.util.pki.asn1.DERGeneralizedTime;
import cn.com.talvevo.ida.util.pki.asn1.DERInteger;
import cn.com.talvevo.ida.util.pki.asn1.DERObject;
import cn.com.talvevo.ida.util.pki.asn1.DERObjectIdentifier;
import cn.com.talvevo.ida.util.pki.asn1.DEROctetString;
import cn.com.talvevo.ida.util.pki.asn1.DERUTCTime;
import cn.com.talvevo.ida.util.pki.asn1.cms.AttributeTable;
import cn.com.talvevo.ida.util.pki.asn1.cms.ContentInfo;
import cn.com.talvevo.ida.util.pki.asn1.cms.IssuerAndSerialNumber;
import cn.com.talvevo.ida.util.pki.asn1.cms.SignedData;
import cn.com.talvevo.ida.util.pki.asn1.cms.SignerIdentifier;
import cn.com.talvevo.ida.util.pki.asn1.cms.SignerInfo;
import cn.com.talvevo.ida.util.pki.asn1.pkcs.PKCSObjectIdentifiers;
import cn.com.talvevo.ida.util.pki.asn1.x509.AlgorithmIdentifier;
import cn.com.talvevo.ida.util.pki.asn1.x509.GeneralName;
import cn.com.talvevo.ida.util.pki.asn1.x509.X509CertificateStructure;
import cn.com.talvevo.ida.util.pki.asn1.x509.X509Extensions;
import cn.com.talvevo.ida.util.pki.asn1.x509.X509Name;
import cn.com.talvevo.ida.util.pki.asn1Ext.DERSet;
import cn.com.talvevo.ida.util.pki.asn1Ext.cms.Attribute;
import cn.com.talvevo.ida.util.pki.asn1Ext.cms.CMSAttributes;
import cn.com.talvevo.ida.util.pki.asn1Ext.cms.CMSObjectIdentifiers;
import cn.com.talvevo.ida.util.pki.asn1Ext.cms.Time;
import cn.com.talvevo.ida.util.pki.cert.X509Cert;
import cn.com.talvevo.ida.util.pki.cipher.Mechanism;
import cn.com.talvevo.ida.util.pki.cipher.Session;
import cn.com.talvevo.ida.util.pki.cipher.param.P7Param;
import cn.com.talvevo.ida.util.pki.cipher.param.p7CertInfo;
import cn.com.talvevo.ida.util.pki.cipher.param.p7signInfo;
import cn.com.talvevo.ida.util.pki.cipher.param.tspCMSRespInfo;
import cn.com.talvevo.ida.util.pki.cms.CMSSignedData;
import cn.com.talvevo.ida.util.pki.cms.JITCMSSignedDataGenerator;
import cn.com.talvevo.ida.util.pki.cmsExt.CMSProcessableByteArray;
import cn.com.talvevo.ida.util.pki.encoders.Base64;

import java.io.ByteArrayInputStream;
import java.math.BigInteger;
import java.security.Security;
import java.security.cert.CertStore;
import java.security.cert.CollectionCertStoreParameters;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;
import java.util.SimpleTimeZone;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

public class CmsTspResp {

	/**
	 * Codes taken by GetTypeOid; 0x00 has no mapping there, so it yields null.
	 */
	public static final int PKCS7_CONTENT_INVALIDTYPE = 0x00;
	public static final int PKCS7_CONTENT_TYPE_DATA = 0x01;
	public static final int PKCS7_CONTENT_TYPE_SIGNEDDATA = 0x02;
	public static final int PKCS7_CONTENT_TYPE_ENVELOPEDDATA = 0x03;
	public static final int PKCS7_CONTENT_TYPE_SIGNEDANDENVELOPEDDATA = 0x04;
	public static final int PKCS7_CONTENT_TYPE_DIGESTEDDATA = 0x05;
	public static final int PKCS7_CONTENT_TYPE_ENCRYPTEDDATA = 0x06;
	public static final int PKCS7_CONTENT_TYPE_TSP = 0x07;

	/**
	 * Octets of the encapsulated content, replaced on each parserResp call.
	 */
	byte[] data;
	/**
	 * These TST fields are filled by parseTstInfo: generation time, positive serial, accuracy
	 * (only when present), TSA name and extensions.
	 */
	Date tspTime;

	TspRequest req;
	BigInteger sn;
	Accuracy timeacc;
	GeneralName tsa;
	X509Extensions extensions;

	boolean isOrder = false;

	/**
	 * Set by parserResp as soon as the outer ContentInfo is read, so it keeps that value even when
	 * later parsing steps throw.
	 */
	ContentInfo stampResp;

	/**
	 * Holds the signers from the latest genRespObj call, or whatever setParam stored.
	 */
	P7Param[] param;

	/**
	 * Optional caller format, tried before the built-in patterns when parserResp reads a signing
	 * time.
	 */
	SimpleDateFormat dateF;

	/**
	 * genRespObj requires it; verifyRespObj hands it to CMSSignedData.
	 */
	private Session session = null;

	public CmsTspResp() {
	}

	public CmsTspResp(Session s) {
		session = s;
	}

	/**
	 * Each P7Param must carry at least one certificate: the first one is the signer certificate,
	 * and every certificate goes into the embedded store. A null session fails at once with code
	 * 8216. Any later failure, including an unsupported mechanism (8212 from the OID helpers),
	 * comes out as 8213.
	 */
	public DERObject genRespObj(byte[] data, P7Param[] param,
			AttributeTable auth) throws PKIException {
		if (this.session == null) {
			throw new PKIException("8216", "The parameter is incomplete");
		}
		// Stored before any signing work, so getParam reflects this call even if generation fails.
		this.param = param;

		try {

			JITCMSSignedDataGenerator generator = new JITCMSSignedDataGenerator(
					session);
			// Collects every certificate of every signer, so a certificate shared by two signers
			// is added twice.
			List chain = new ArrayList();

			for (int i = 0; i < param.length; i++) {
				String encOid = getSign2EncOid(param[i].GetSignMech());
				String digOid = getSign2DigOid(param[i].GetSignMech());
				// Each signer gets its own new Date(), so two signers' times can differ by a few
				// milliseconds.
				Attribute ctTime = new Attribute(CMSAttributes.signingTime,
						new DERSet(new Time(new Date())));
				// Signed attributes: the signing time, then the caller's attributes, whose own
				// signing time, if any, replaces it under the same key.
				Hashtable ctTab = new Hashtable();
				ctTab.put(new DERObjectIdentifier(ctTime.getAttrType().getId()), ctTime);
				if (auth != null) {
					ctTab.putAll(auth.toHashtable());
				}

				// An empty certificate array throws an index error here, which surfaces as 8213.
				generator.addSigner(param[i].GetPrvKey(), Parser
						.convertX509Cert2JavaCert(param[i].GetCerts()[0]),
						encOid, digOid,
						new cn.com.talvevo.ida.util.pki.asn1Ext.cms.AttributeTable(ctTab), null);

				for (int j = 0; j < param[i].GetCerts().length; j++) {
					chain.add(Parser
							.convertX509Cert2JavaCert(param[i].GetCerts()[j]));
				}
			}

			// Bouncy Castle is registered only when no "BC" provider exists; the "Collection"
			// CertStore below is requested from that provider.
			if (Security.getProvider("BC") == null) {
				// addProvider returns -1 when the provider was not added.
				if (Security.addProvider(new BouncyCastleProvider()) < 0) {
					throw new PKIException("8213",
							"Generated P7 structure failed"
									+ "get bc Provider");
				}
			}

			CollectionCertStoreParameters pp = new CollectionCertStoreParameters(
					chain);
			CertStore st = CertStore.getInstance("Collection", pp, "BC");
			if (st != null) {
				generator.addCertificatesAndCRLs(st);
			}

			// The content type is id-data rather than TSTInfo, so the signed payload is the
			// caller's bytes as given.
			CMSSignedData signaturData = generator.generate(
					CMSObjectIdentifiers.data.getId(), new CMSProcessableByteArray(data),
					true, this.session);
			byte[] tmp = signaturData.getEncoded();

			// The encoded bytes are parsed back into a DERObject for callers that work at the
			// ASN.1 level.
			return Parser.writeBytes2DERObj(tmp);

		} catch (Exception e) {
			throw new PKIException("8213", "Generated P7 structure failed", e);
		}
	}

	/**
	 * Same preconditions and error codes as genRespObj, with the result DER-encoded to bytes.
	 */
	public byte[] genResp(byte[] data, P7Param[] param, AttributeTable auth)
			throws PKIException {
		DERObject signData = this.genRespObj(data, param, auth);
		return Parser.writeDERObj2Bytes(signData);
	}

	/**
	 * Every failure inside the try comes out as code 8223, including the 8212 raised while reading
	 * signer infos.
	 */
	public tspCMSRespInfo parserResp(byte[] resp) throws PKIException {

		byte[] signPkcs=resp;
		// Base64 input is first normalised by convertBase64 and then decoded to DER; other input
		// is parsed as is.
		if (Parser.isBase64Encode(resp)) {
			signPkcs = Parser.convertBase64(resp);
			signPkcs = Base64.decode(signPkcs);
		}

		try {
			ByteArrayInputStream bStream = new ByteArrayInputStream(signPkcs);

			ASN1InputStream aIn = new ASN1InputStream(bStream);

			// Only the first ASN.1 object is read, so trailing bytes are ignored. A top-level
			// value that is not a sequence fails the cast.
			stampResp = ContentInfo.getInstance((ASN1Sequence) aIn.readObject());

			if (stampResp == null) {
				throw new PKIException("8223", "parsing timestamp failed");
			}
			aIn.close();
			bStream.close();

			SignedData signeddata = SignedData.getInstance(stampResp
					.getContent());

			if (PKCSObjectIdentifiers.signedData == stampResp.getContentType()
					|| null == signeddata) {
				throw new PKIException("8223", "parsing timestamp failed");
			}

			// The encapsulated content must be an octet string; any other type fails the cast, and
			// an absent one gives 8223.
			DEROctetString data = (DEROctetString) signeddata
					.getEncapContentInfo().getContent();
			if (data == null) {
				throw new PKIException("8223", "parsing timestamp failed");
			}
			this.data=data.getOctets();

			tspCMSRespInfo response = new tspCMSRespInfo();
			response.setCmsData(this.data);

			// Digest and generation time are set only for id-ct-TSTInfo content. For plain data
			// they stay unset, while cmsData is still filled.
			if (signeddata.getEncapContentInfo().getContentType().equals(
					PKCSObjectIdentifiers.id_ct_TSTInfo)) {
				TSTInfo tinfo = TSTInfo.getInstance(signeddata
						.getEncapContentInfo().getContent());
				if (tinfo != null) {
					response.setDigest(tinfo.messageImprint.getHashedMessage());
					response.setGTime(tinfo.genTime.getDate());
				}
			}

			// parse sign info
			p7signInfo[] singerinfo = parserSignInfos(signeddata
					.getSignerInfos());
			// The signer list keeps the order of the SignerInfos set, and index 0 below means the
			// first entry of that set.
			response.setSingersInfo(singerinfo);

			cn.com.talvevo.ida.util.pki.asn1.DERSet certs = (cn.com.talvevo.ida.util.pki.asn1.DERSet) signeddata
					.getCertificates();

			// Pairs every signer with the first certificate embedded in the response.
			p7CertInfo[] p7cert = getCertInfos(singerinfo, signeddata);
			response.setCertInfo(p7cert);

			// Uses only the first signer's authenticated attributes. With no signers, or a first
			// signer without signed attributes, this step throws and the call fails with 8223.
			response.setAuths(singerinfo[0].getAuths());
			for (int i = 0; i < singerinfo[0].getAuths().length; i++) {

				cn.com.talvevo.ida.util.pki.asn1.cms.Attribute attrib = cn.com.talvevo.ida.util.pki.asn1.cms.Attribute
						.getInstance(singerinfo[0].getAuths()[i]);

				// These are the PKCS#9 messageDigest and signingTime attribute OIDs.
				String msgdigest = new String("1.2.840.113549.1.9.4");
				String signtime = new String("1.2.840.113549.1.9.5");

				// Only signingTime sets the date; the message digest and any other attribute are
				// passed over. If several signingTime attributes appear, the last one wins.
				if (attrib.getAttrType().getId().equals(msgdigest)) {
					// skip it
				} else if (attrib.getAttrType().getId().equals(signtime)) {
					String time;
					java.text.SimpleDateFormat timeF;
					// The UTCTime pattern expects a four-digit year followed by a zone name.
					if (attrib.getAttrValues().getObjectAt(0) instanceof DERUTCTime) {
						time = DERUTCTime.getInstance(
								attrib.getAttrValues().getObjectAt(0))
								.getAdjustedTime();
						timeF = new java.text.SimpleDateFormat(
								"yyyyMMddHHmmssz");

					} else {
						// The GeneralizedTime pattern needs a fraction and a literal Z, so a value
						// without a fraction fails to parse and yields null.
						time = DERGeneralizedTime.getInstance(
								attrib.getAttrValues().getObjectAt(0))
								.getTime();
						timeF = new java.text.SimpleDateFormat(
								"yyyyMMddHHmmss.SSSS'Z'");
					}

					Date stime;
					// A caller format from setDateF is tried first, and the built-in pattern is
					// used only if it returns null.
					if (dateF == null) {
						stime = timeF.parse(time, new ParsePosition(0));
					} else {
						stime = dateF.parse(time, new ParsePosition(0));
						if (stime == null) {
							stime = timeF.parse(time, new ParsePosition(0));
						}
					}

					// May be null when neither format matched, because parse with a ParsePosition
					// returns null instead of throwing.
					response.setDate(stime);
				}
			}

			// The digest mechanism comes from the first digestAlgorithms entry; an empty set
			// throws and gives 8223.
			ASN1Set digests = signeddata.getDigestAlgorithms();
			DEREncodableVector vec = new DEREncodableVector(digests);
			AlgorithmIdentifier typ = AlgorithmIdentifier.getInstance(vec
					.get(0));
			response.setDigestMech(Mechanism.GetOid2Mech(typ.getObjectId()));

			return response;
		} catch (Exception e) {
			throw new PKIException("8223", "parsing timestamp failed", e);
		}

	}

	/**
	 * Verification goes through CMSSignedData using this object's session, against the given
	 * certificates, or against those in the response when cert is null.
	 */
	public boolean verifyRespObj(DERObject resp, X509Cert[] cert)
			throws PKIException {
		CMSSignedData sig = new CMSSignedData(session);
		sig.load(Parser.writeDERObj2Bytes(resp));

		return cert == null ? sig.verify() : sig.verify(cert);
	}

	/**
	 * Base64 handling matches parserResp, and failures are reported as 8223 instead of the 8213
	 * code used by generation.
	 */
	public boolean verifyResp(byte[] resp, X509Cert[] cert) throws PKIException {

		byte[] signPkcs = resp;
		if (Parser.isBase64Encode(resp)) {
			signPkcs = Parser.convertBase64(resp);
			signPkcs = Base64.decode(signPkcs);
		}

		try {
			ByteArrayInputStream bStream = new ByteArrayInputStream(signPkcs);

			ASN1InputStream aIn = new ASN1InputStream(bStream);
			aIn.close();
			bStream.close();

			return this.verifyRespObj(aIn.readObject(), cert);
		} catch (Exception e) {
			throw new PKIException("8223", "parsing timestamp failed", e);
		}

	}

	/**
	 * With the local flag false, the standard PKCS#7 OIDs are returned. For example, GetTypeOid(2)
	 * gives signedData, 7 gives id-ct-TSTInfo, and 0 or any unlisted code gives null.
	 */
	public DERObjectIdentifier GetTypeOid(int type) throws PKIException {

		boolean isGMFLag = false;

		if (isGMFLag) {
			if (PKCS7_CONTENT_TYPE_DATA == type) {
				return PKCSObjectIdentifiers.gm_PKCS7_data;
			} else if (PKCS7_CONTENT_TYPE_SIGNEDDATA == type) {
				return PKCSObjectIdentifiers.gm_PKCS7_signedData;
			} else if (PKCS7_CONTENT_TYPE_ENVELOPEDDATA == type) {
				return PKCSObjectIdentifiers.gm_PKCS7_envelopedData;
			} else if (PKCS7_CONTENT_TYPE_SIGNEDANDENVELOPEDDATA == type) {
				return PKCSObjectIdentifiers.gm_PKCS7_signedAndEnvelopedData;
			} else if (PKCS7_CONTENT_TYPE_DIGESTEDDATA == type) {
				return PKCSObjectIdentifiers.digestedData;
			} else if (PKCS7_CONTENT_TYPE_ENCRYPTEDDATA == type) {
				return PKCSObjectIdentifiers.gm_PKCS7_encryptedData;
			}
		} else {
			if (PKCS7_CONTENT_TYPE_DATA == type) {
				return PKCSObjectIdentifiers.data;
			} else if (PKCS7_CONTENT_TYPE_SIGNEDDATA == type) {
				return PKCSObjectIdentifiers.signedData;
			} else if (PKCS7_CONTENT_TYPE_ENVELOPEDDATA == type) {
				return PKCSObjectIdentifiers.envelopedData;
			} else if (PKCS7_CONTENT_TYPE_SIGNEDANDENVELOPEDDATA == type) {
				return PKCSObjectIdentifiers.signedAndEnvelopedData;
			} else if (PKCS7_CONTENT_TYPE_DIGESTEDDATA == type) {
				return PKCSObjectIdentifiers.digestedData;
			} else if (PKCS7_CONTENT_TYPE_ENCRYPTEDDATA == type) {
				return PKCSObjectIdentifiers.encryptedData;
			}
		}

		if (PKCS7_CONTENT_TYPE_TSP == type) {
			return PKCSObjectIdentifiers.id_ct_TSTInfo;
		}

		return null;
	}

	public Session getSession() {
		return session;
	}

	public void setSession(Session session) {
		this.session = session;
	}

	private ContentInfo GetCnt(DERObjectIdentifier id, DEREncodable obj)
			throws PKIException {
		return new ContentInfo(id, obj);
	}

	/**
	 * Builds a SignerInfo from precomputed signature bytes (digestVal). The signer is named by the
	 * issuer and serial of the first signCertInfos entry, and the digest and encryption OIDs come
	 * from Mechanism for the param's sign mechanism.
	 */
	private SignerInfo GetSignerInfo(P7Param p7param, byte[] digestVal)
			throws PKIException {
		DERObjectIdentifier hashId = Mechanism.Sign2DigOid(p7param
				.GetSignMech());

		AlgorithmIdentifier digestAlgor = new AlgorithmIdentifier(hashId);

		DERObjectIdentifier sigAlgId = Mechanism.Sign2EncOid(p7param
				.GetSignMech());

		AlgorithmIdentifier digEncryAlgor = new AlgorithmIdentifier(Mechanism
				.Sign2EncOid(p7param.GetSignMech()));

		DERObject[] saVec = p7param.GetAuthData();
		DERObject[] unsa = p7param.GetunAuthData();

		p7CertInfo[] certInfo = p7param.getSignCertInfos();

		IssuerAndSerialNumber isser = this.GetIssuerSN(certInfo[0]);

		ASN1EncodableVector sigAtttibute = new ASN1EncodableVector();
		ASN1EncodableVector unsigAtttibute = new ASN1EncodableVector();

		// The null guard in the loop condition lets a param without attributes skip the loop
		// instead of failing.
		for (int i = 0; saVec != null && i < saVec.length; i++) {
			sigAtttibute.add(saVec[i]);
		}

		for (int i = 0; unsa != null && i < unsa.length; i++) {
			unsigAtttibute.add(unsa[i]);
		}

		cn.com.talvevo.ida.util.pki.asn1.DERSet signedAttrVec = null;
		cn.com.talvevo.ida.util.pki.asn1.DERSet unSignedAtttrVet = null;

		// A null array leaves the attribute set out (null), while an empty array produces an empty
		// SET.
		signedAttrVec = saVec != null ? new cn.com.talvevo.ida.util.pki.asn1.DERSet(sigAtttibute) : null;
		unSignedAtttrVet = unsa != null ? new cn.com.talvevo.ida.util.pki.asn1.DERSet(unsigAtttibute) : null;

		DEROctetString derDigest = new DEROctetString(digestVal);

		SignerIdentifier signID = new SignerIdentifier(isser);

		SignerInfo signInfo = new SignerInfo(signID, digestAlgor,
				signedAttrVec, digEncryAlgor, derDigest, unSignedAtttrVet);
		return signInfo;
	}

	/**
	 * Expects a DERSet; another ASN1Set implementation fails the cast. Serials are stored as
	 * lowercase hex without leading zeros, so serial 255 becomes "ff".
	 */
	private p7signInfo[] parserSignInfos(ASN1Set parserSets)
			throws PKIException {
		cn.com.talvevo.ida.util.pki.asn1.DERSet signSet = (cn.com.talvevo.ida.util.pki.asn1.DERSet) parserSets;
		p7signInfo[] p7info = new p7signInfo[signSet.size()];

		for (int i = 0; i < signSet.size(); i++) {
			SignerInfo dsi = SignerInfo.getInstance(signSet.getObjectAt(i));
			if (null == dsi) {
				throw new PKIException("8212", "parsing P7 failed");
			}

			p7info[i] = new p7signInfo();
			p7info[i].setSignature(dsi.getEncryptedDigest().getOctets());

			AlgorithmIdentifier digMech = dsi.getDigestAlgorithm();

			AlgorithmIdentifier encMech = dsi.getDigestEncryptionAlgorithm();
			// Assumes the signer identifier holds an IssuerAndSerialNumber.
			IssuerAndSerialNumber isser = IssuerAndSerialNumber
					.getInstance(dsi.getSID().getId());

			// GetSignMech returns null only for a missing encryption algorithm; unknown algorithms
			// throw 8212 from inside it.
			if (null == this.GetSignMech(encMech, digMech)
					|| null == isser.getName()
					|| null == isser.getSerialNumber()) {
				throw new PKIException("8212", "parsing P7 failed");
			}
			p7info[i].setSignMech(this.GetSignMech(encMech, digMech));

			p7info[i].setIssuer(isser.getName().toString());
			p7info[i].setSn(isser.getSerialNumber().getValue().toString(16));
			p7info[i].setAuths(this.get_Set2DERObject(dsi
					.getAuthenticatedAttributes()));
			p7info[i].setUnauths(this.get_Set2DERObject(dsi
					.getUnauthenticatedAttributes()));
		}
		return p7info;
	}

	/**
	 * Returns null for a null certificate; otherwise copies its issuer name and serial number.
	 */
	private IssuerAndSerialNumber GetIssuerSN(X509Cert certInfo)
			throws PKIException {

		if (null == certInfo) {
			return null;
		}

		X509CertificateStructure x509c = certInfo.getCertStructure();
		IssuerAndSerialNumber isser = new IssuerAndSerialNumber(x509c
				.getIssuer(), x509c.getSerialNumber());

		return isser;
	}

	/**
	 * An attached certificate takes precedence. Otherwise the issuer string and hex serial are
	 * used, which reverses parserSignInfos' formatting: "ff" becomes 255.
	 */
	private IssuerAndSerialNumber GetIssuerSN(p7CertInfo certInfo)
			throws PKIException {

		if (null == certInfo) {
			return null;
		}

		if (null != certInfo.getCert()) {
			return this.GetIssuerSN(certInfo.getCert());
		}

		X509Name isser = new X509Name(certInfo.getIssuer());
		BigInteger sn = new BigInteger(certInfo.getSerialNumber(), 16);
		IssuerAndSerialNumber issersn = new IssuerAndSerialNumber(isser, sn);
		return issersn;
	}

	/**
	 * Combined signature OIDs are checked first; a bare key OID such as rsaEncryption falls
	 * through to the digest OID. For example, rsaEncryption with sha256 gives
	 * "SHA256withRSAEncryption". The digest mapping only produces RSA names, and SM3 appears there
	 * only through the SM2_SIGN encryption OID, so SM3 with any other OID throws 8212.
	 */
	private String GetSignMech(AlgorithmIdentifier encMech,
			AlgorithmIdentifier digMech) throws PKIException {
		if (encMech == null) {
			return null;
		}

		String tmpMech = encMech.getObjectId().getId();
		if (tmpMech.equals(PKCSObjectIdentifiers.sha1WithRSAEncryption.getId()))
			return "SHA1withRSAEncryption";

		if (tmpMech.equals(PKCSObjectIdentifiers.sha224WithRSAEncryption
				.getId()))
			return "SHA224withRSAEncryption";

		if (tmpMech.equals(PKCSObjectIdentifiers.sha256WithRSAEncryption
				.getId()))
			return "SHA256withRSAEncryption";

		if (tmpMech.equals(PKCSObjectIdentifiers.sha384WithRSAEncryption
				.getId()))
			return "SHA384withRSAEncryption";

		if (tmpMech.equals(PKCSObjectIdentifiers.sha512WithRSAEncryption
				.getId()))
			return "SHA512withRSAEncryption";

		if (tmpMech
				.equals(PKCSObjectIdentifiers.md2WithRSAEncryption.getId())) {
			return "MD2withRSAEncryption";
		}

		if (tmpMech
				.equals(PKCSObjectIdentifiers.md5WithRSAEncryption.getId())) {
			return "MD5withRSAEncryption";
		}

		if (tmpMech.equals(PKCSObjectIdentifiers.SM2_SIGN.getId())) {
			return "SM3withSM2Encryption";
		}

		tmpMech = digMech.getObjectId().getId();
		if (tmpMech.equals(PKCSObjectIdentifiers.sha1.getId()))
			return "SHA1withRSAEncryption";

		if (tmpMech.equals(PKCSObjectIdentifiers.sha224.getId()))
			return "SHA224withRSAEncryption";

		if (tmpMech.equals(PKCSObjectIdentifiers.sha256.getId()))
			return "SHA256withRSAEncryption";

		if (tmpMech.equals(PKCSObjectIdentifiers.sha384.getId()))
			return "SHA384withRSAEncryption";

		if (tmpMech.equals(PKCSObjectIdentifiers.sha512.getId()))
			return "SHA512withRSAEncryption";

		if (tmpMech.equals(PKCSObjectIdentifiers.md2.getId())) {
			return "MD2withRSAEncryption";
		}

		if (tmpMech.equals(PKCSObjectIdentifiers.md5.getId())) {
			return "MD5withRSAEncryption";
		}

		throw new PKIException("8212",
				"This operation does not support this type of mechanism");
	}

	/**
	 * A null set returns null, not an empty array. Each element must already be a DERObject, or
	 * the cast fails.
	 */
	private DERObject[] get_Set2DERObject(ASN1Set attrible)
			throws PKIException {
		if (null == attrible) {
			return null;
		}

		int size = attrible.size();
		DERObject[] derObj = new DERObject[size];
		for (int i = 0; i < size; i++) {
			derObj[i] = (DERObject) attrible.getObjectAt(i);
		}
		return derObj;
	}

	/**
	 * Only the first certificate in the response is used, and every signer gets its public key.
	 * Issuer and serial still come from each signer's own info.
	 */
	private p7CertInfo[] getCertInfos(p7signInfo[] signInfos, SignedData parseResp)
			throws PKIException {
		int signInfosLen = signInfos.length;

		p7CertInfo[] certInfo = new p7CertInfo[signInfosLen];

		cn.com.talvevo.ida.util.pki.asn1.DERSet certs = (cn.com.talvevo.ida.util.pki.asn1.DERSet) parseResp
				.getCertificates();
		ASN1Set certsSet = parseResp.getCertificates();
		X509Cert x509Cert = null;

		// Without a certificates set, each entry carries a null key and a null certificate.
		if (certsSet != null) {
			x509Cert = new X509Cert(X509CertificateStructure
					.getInstance(certs.getObjectAt(0)));
		}

		for (int i = 0; i < signInfosLen; i++) {
			if (null == x509Cert) {
				certInfo[i] = new p7CertInfo(signInfos[i].getIssuer(),
						signInfos[i].getSn(), null, x509Cert);
			} else {
				certInfo[i] = new p7CertInfo(signInfos[i].getIssuer(),
						signInfos[i].getSn(), x509Cert.getPublicKey(), x509Cert);
			}
		}

		return certInfo;
	}

	/**
	 * Builds a TSTInfo from a TspRequest parsed out of respData. The policy OID, digest algorithm,
	 * hashed data and nonce come from the request, while the serial, time, accuracy, order flag,
	 * TSA and extensions come from the caller. A request without a policy fails with 8223.
	 */
	private TSTInfo getTstInfo(byte[] respData, BigInteger serial, Date time,
			Accuracy acc, Boolean isOrder, GeneralName tsa,
			X509Extensions extensions) throws PKIException {
		TspRequest req = new TspRequest(respData);
		DERObjectIdentifier digoid = TspRequest.GetDigOid(req.getDigMech());
		AlgorithmIdentifier tmpdig = new AlgorithmIdentifier(digoid);

		if (req.getPolicy() == null) {
			throw new PKIException("8223", "parsing timestamp failed"
					+ " no policy id");
		}
		DERObjectIdentifier policyId = new DERObjectIdentifier(req.getPolicy());
		MessageImprint messageImprint = new MessageImprint(tmpdig, req
				.getData());
		DERInteger derSerial = new DERInteger(serial);

		SimpleDateFormat timeF = new SimpleDateFormat("yyyyMMddHHmmss.SSSS'Z'");
		// A zero offset makes the literal Z in the pattern a true UTC marker. For example,
		// 08:30:15 and 250 ms renders as "083015.0250Z" after the date digits.
		SimpleTimeZone simpleTimeZone = new SimpleTimeZone(0, "Z");
		timeF.setTimeZone(simpleTimeZone);
		String timeStr = timeF.format(time);
		DERGeneralizedTime derGenTime = new DERGeneralizedTime(timeStr);
		// isOrder is unboxed here, so a null Boolean throws NullPointerException.
		DERBoolean derIsOrder = new DERBoolean(isOrder.booleanValue());

		DERInteger nonce = new DERInteger(req.getNonce());

		TSTInfo tinfo = new TSTInfo(policyId, messageImprint, derSerial,
				derGenTime, acc, derIsOrder, nonce, tsa, extensions);

		return tinfo;
	}

	/**
	 * timeacc is overwritten only when the TSTInfo carries an accuracy, so an earlier value
	 * survives otherwise. A ParseException from the time is reported as 8223.
	 */
	private void parseTstInfo(TSTInfo tinfo) throws PKIException {
		try {
			tspTime = tinfo.getGenTime().getDate();
			tinfo.getMessageImprint();
			sn = tinfo.getSerialNumber().getPositiveValue();

			if (tinfo.getAccuracy() != null) {
				timeacc = tinfo.getAccuracy();
			}

			this.tsa = tinfo.getTsa();
			this.extensions = tinfo.getExtensions();

		} catch (ParseException e) {
			throw new PKIException("8223", "parsing timestamp failed", e);
		}
	}

	/**
	 * Only SM3withSM2Encryption selects the SM2 signature OID; every other mechanism name is
	 * treated as RSA.
	 */
	private String getSign2EncOid(Mechanism sign) throws PKIException {
		if (sign.getMechanismType().equals("SM3withSM2Encryption")) {
			return PKCSObjectIdentifiers.SM2_SIGN.getId();
		} else {
			return PKCSObjectIdentifiers.rsaEncryption.getId();
		}
	}

	/**
	 * Maps a mechanism name to its digest OID; for example, "SHA256withRSAEncryption" gives
	 * sha256. Names without a mapping, such as the MD2 and MD5 ones that GetSignMech can return,
	 * throw 8212.
	 */
	private String getSign2DigOid(Mechanism sign) throws PKIException {
		String tmp = sign.getMechanismType();

		if (tmp.equals("SHA1withRSAEncryption")) {
			return PKCSObjectIdentifiers.sha1.getId();
		} else if (tmp.equals("SHA224withRSAEncryption")) {
			return PKCSObjectIdentifiers.sha224.getId();
		} else if (tmp.equals("SHA256withRSAEncryption")) {
			return PKCSObjectIdentifiers.sha256.getId();
		} else if (tmp.equals("SHA384withRSAEncryption")) {
			return PKCSObjectIdentifiers.sha384.getId();
		} else if (tmp.equals("SHA512withRSAEncryption")) {
			return PKCSObjectIdentifiers.sha512.getId();
		} else if (tmp.equals("SM3withSM2Encryption")) {
			return PKCSObjectIdentifiers.SM3.getId();
		}

		throw new PKIException("8212",
				"This operation does not support this type of mechanism");
	}

	public ContentInfo getStampResp() {
		return stampResp;
	}

	public void setStampResp(ContentInfo stampResp) {
		this.stampResp = stampResp;
	}

	public P7Param[] getParam() {
		return param;
	}

	public void setParam(P7Param[] param) {
		this.param = param;
	}

	public SimpleDateFormat getDateF() {
		return dateF;
	}

	public void setDateF(SimpleDateFormat dateF) {
		this.dateF = dateF;
	}

	/**
	 * Performs no conversion: it returns the argument when it is null or already a CmsTspResp, and
	 * null for anything else.
	 */
	public static CmsTspResp getInstance(Object obj) {
		if (obj == null || obj instanceof CmsTspResp) {
			return (CmsTspResp) obj;
		}

		return null;
	}

}
