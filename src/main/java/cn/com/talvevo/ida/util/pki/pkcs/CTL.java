/*
 * Builds and reads a signed certificate trust list: a signed-data structure whose inner content
 * lists an optional extended key usage, a name, a validity time and a digest algorithm, followed
 * by one digest per held certificate and CRL. Callers fill the object with AddCert, AddCRL,
 * AddDig, AddSigner and the setters, then call generateCTL or one of its file, DER or Base64
 * wrappers. The parseCTL overloads convert file, Base64 or DER input into a ContentInfo and fill
 * the same fields, so generation and parsing share one field layout. A Session supplies every
 * digest and signature, and each Signer turns into one SignerInfo.
 */
package cn.com.talvevo.ida.util.pki.pkcs;

import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.Parser;
import cn.com.talvevo.ida.util.pki.asn1.ASN1EncodableVector;
import cn.com.talvevo.ida.util.pki.asn1.ASN1InputStream;
import cn.com.talvevo.ida.util.pki.asn1.ASN1OctetString;
import cn.com.talvevo.ida.util.pki.asn1.ASN1Sequence;
import cn.com.talvevo.ida.util.pki.asn1.ASN1Set;
import cn.com.talvevo.ida.util.pki.asn1.DERInteger;
import cn.com.talvevo.ida.util.pki.asn1.DERNull;
import cn.com.talvevo.ida.util.pki.asn1.DERObject;
import cn.com.talvevo.ida.util.pki.asn1.DERObjectIdentifier;
import cn.com.talvevo.ida.util.pki.asn1.DEROctetString;
import cn.com.talvevo.ida.util.pki.asn1.DEROutputStream;
import cn.com.talvevo.ida.util.pki.asn1.DERSequence;
import cn.com.talvevo.ida.util.pki.asn1.DERSet;
import cn.com.talvevo.ida.util.pki.asn1.DERUTCTime;
import cn.com.talvevo.ida.util.pki.asn1.cms.Attribute;
import cn.com.talvevo.ida.util.pki.asn1.cms.AttributeTable;
import cn.com.talvevo.ida.util.pki.asn1.cms.CMSAttributes;
import cn.com.talvevo.ida.util.pki.asn1.cms.IssuerAndSerialNumber;
import cn.com.talvevo.ida.util.pki.asn1.cms.SignerIdentifier;
import cn.com.talvevo.ida.util.pki.asn1.cms.SignerInfo;
import cn.com.talvevo.ida.util.pki.asn1.cms.Time;
import cn.com.talvevo.ida.util.pki.asn1.pkcs.PKCSObjectIdentifiers;
import cn.com.talvevo.ida.util.pki.asn1.pkcs.pkcs7.ContentInfo;
import cn.com.talvevo.ida.util.pki.asn1.pkcs.pkcs7.SignedData;
import cn.com.talvevo.ida.util.pki.asn1.x509.AlgorithmIdentifier;
import cn.com.talvevo.ida.util.pki.asn1.x509.CRLEntry;
import cn.com.talvevo.ida.util.pki.asn1.x509.SubjectKeyIdentifier;
import cn.com.talvevo.ida.util.pki.asn1.x509.SubjectPublicKeyInfo;
import cn.com.talvevo.ida.util.pki.asn1.x509.TBSCertificateStructure;
import cn.com.talvevo.ida.util.pki.asn1.x509.X509CertificateStructure;
import cn.com.talvevo.ida.util.pki.cert.X509Cert;
import cn.com.talvevo.ida.util.pki.cipher.JCrypto;
import cn.com.talvevo.ida.util.pki.cipher.JKey;
import cn.com.talvevo.ida.util.pki.cipher.Mechanism;
import cn.com.talvevo.ida.util.pki.cipher.Session;
import cn.com.talvevo.ida.util.pki.crl.X509CRL;
import cn.com.talvevo.ida.util.pki.encoders.Base64;
import cn.com.talvevo.ida.util.pki.extension.ExtendedKeyUsageExt;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;

/**
 * Certificates and CRLs are kept twice: as encoded structures in certs and crls for the
 * signed-data sets, and as the xcerts and xcrls arrays, which are rebuilt in full from those
 * vectors after every change.
 */
public class CTL {

	/**
	 * Receives additions from AddCert and parseCTL and is never emptied; it becomes the
	 * certificate set of the signed data.
	 */
	private ASN1EncodableVector certs;

	private ASN1EncodableVector crls;

	/**
	 * AddSigner adds Signer objects here, while parseCTL replaces the contents with the raw
	 * signer-info elements it reads.
	 */
	private ArrayList signers;

	/**
	 * Each Signer copies this reference when it is added, and generateCTL digests certificates and
	 * CRLs with the value held at the time it runs.
	 */
	private Session session;

	/**
	 * Stays null until the first certificate is added or parsed, so getCert returns null rather
	 * than an empty array before then.
	 */
	private X509Cert[] xcerts;

	private X509CRL[] xcrls;

	/**
	 * AddDig and parseCTL set digObj and digSet together; getDig reads digObj, and digSet becomes
	 * the digest-algorithm set of the signed data.
	 */
	private DERObject digObj;

	private DERSet digSet;

	private ExtendedKeyUsageExt keyUsg;

	private String ctlName;

	private Date validDate;

	public CTL() {
		certs = new ASN1EncodableVector();
		crls = new ASN1EncodableVector();
		signers = new ArrayList();
		session = null;
		xcerts = null;
		xcrls = null;
		digObj = null;
		digSet = null;
		keyUsg = null;
		ctlName = null;
		validDate = null;

	}

	/**
	 * Sets the session that later AddSigner calls pass to each Signer and that generateCTL uses
	 * for digests.
	 */
	public CTL(Session session) {
		certs = new ASN1EncodableVector();
		crls = new ASN1EncodableVector();
		signers = new ArrayList();
		this.session = null;
		xcerts = null;
		xcrls = null;
		digObj = null;
		digSet = null;
		keyUsg = null;
		ctlName = null;
		validDate = null;
		this.session = session;
	}

	/**
	 * After the new structure is appended, every entry is re-encoded and parsed again into a fresh
	 * array, so adding a third certificate builds three new X509Cert objects and replaces the
	 * earlier array.
	 */
	public void AddCert(X509Cert cert) throws PKIException {
		certs.add(Parser.convertJITCertStruct2BCCertStruct(cert
				.getCertStructure()));
		xcerts = new X509Cert[certs.size()];
		for (int i = 0; i < certs.size(); i++)
			xcerts[i] = new X509Cert(Parser.writeDERObj2Bytes(certs.get(i)));

	}

	/**
	 * Returns the internal array itself, not a copy.
	 */
	public X509Cert[] getCert() throws PKIException {
		return xcerts;
	}

	/**
	 * Follows the same append-then-rebuild pattern as AddCert, using the CRL vector and array.
	 */
	public void AddCRL(X509CRL crl) throws PKIException {
		crls.add(Parser.convertJITCertList2BCCertList(crl
				.getCertificateList()));
		xcrls = new X509CRL[crls.size()];
		for (int i = 0; i < crls.size(); i++)
			xcrls[i] = new X509CRL(Parser.writeDERObj2Bytes(crls.get(i)));

	}

	public X509CRL[] getCRL() throws PKIException {
		return xcrls;
	}

	/**
	 * Signers added earlier keep the session they were built with, so this affects only later
	 * AddSigner calls and the digests in generateCTL.
	 */
	public void SetSess(Session session) {
		this.session = session;
	}

	/**
	 * No attribute tables are given, so toSignerInfo, called from generateCTL with firstFlag true,
	 * builds the default content type, signing time and message digest attributes.
	 */
	public void AddSigner(JKey priKey, X509Cert signCert,
			Mechanism signAlgorithm) {
		signers.add(new Signer(session, priKey, signCert, signAlgorithm, null,
				null));
	}

	/**
	 * A null sAttr takes the same default path as the shorter overload, and unsAttr may be null to
	 * leave out unsigned attributes.
	 */
	public void AddSigner(JKey priKey, X509Cert signCert,
			Mechanism signAlgorithm, AttributeTable sAttr,
			AttributeTable unsAttr) {
		signers.add(new Signer(session, priKey, signCert, signAlgorithm, sAttr,
				unsAttr));
	}

	public ArrayList getSigner() throws PKIException {
		return signers;
	}

	/**
	 * Any name outside the seven it knows throws 8122 and leaves digObj and digSet unchanged, so
	 * the starting value is never stored. For example, "SHA256" selects 2.16.840.1.101.3.4.2.1.
	 */
	public void AddDig(Mechanism mechanism) throws PKIException {
		String digOID = "2.16.840.1.101.3.4.2.2";
		if (mechanism.getMechanismType().equals("MD2"))
			digOID = "1.2.840.113549.2.2";
		else if (mechanism.getMechanismType().equals("MD5"))
			digOID = "1.2.840.113549.2.5";
		else if (mechanism.getMechanismType().equals("SHA1"))
			digOID = "1.3.14.3.2.26";
		else if (mechanism.getMechanismType().equals("SHA256"))
			digOID = "2.16.840.1.101.3.4.2.1";
		else if (mechanism.getMechanismType().equals("SHA384"))
			digOID = "2.16.840.1.101.3.4.2.2";
		else if (mechanism.getMechanismType().equals("SHA512"))
			digOID = "2.16.840.1.101.3.4.2.3";
		else if (mechanism.getMechanismType().equals("SHA224")) {
			digOID = "2.16.840.1.101.3.4.2.4";
		} else {
			StringBuffer sb1 = new StringBuffer();
			sb1.append("signature operation failed").append(" ").append(
					"This operation does not support this type of mechanism")
					.append(" ").append(mechanism.getMechanismType());
			throw new PKIException("8122", sb1.toString());
		}
		// The NULL parameter gives the identifier two elements with a NULL in second place, and
		// parseCTL relies on that shape to tell it apart from a key usage sequence.
		AlgorithmIdentifier algorithmIdentifier = new AlgorithmIdentifier(
				new DERObjectIdentifier(digOID), new DERNull());
		digObj = algorithmIdentifier.toASN1Object();
		digSet = new DERSet(algorithmIdentifier);
	}

	/**
	 * Reverse of AddDig; throws a NullPointerException if neither AddDig nor a parse has set
	 * digObj. Each identifier maps to exactly one mechanism.
	 */
	public Mechanism getDig() throws PKIException {
		String type = AlgorithmIdentifier.getInstance(digObj).getObjectId()
				.getId();
		Mechanism mechanism = null;
		if (type.equals("1.2.840.113549.2.2")) {
			mechanism = new Mechanism("MD2");
		} else if (type.equals("1.2.840.113549.2.5")) {
			mechanism = new Mechanism("MD5");
		} else if (type.equals("1.3.14.3.2.26")) {
			mechanism = new Mechanism("SHA1");
		} else if (type.equals("2.16.840.1.101.3.4.2.1")) {
			mechanism = new Mechanism("SHA256");
		} else if (type.equals("2.16.840.1.101.3.4.2.2")) {
			mechanism = new Mechanism("SHA384");
		} else if (type.equals("2.16.840.1.101.3.4.2.3")) {
			mechanism = new Mechanism("SHA512");
		} else if (type.equals("2.16.840.1.101.3.4.2.4")) {
			mechanism = new Mechanism("SHA224");
		} else {
			StringBuffer sb1 = new StringBuffer();
			sb1.append("2").append(" ").append(
					"This operation does not support this type of mechanism")
					.append(" ").append(type);
			throw new PKIException("8122", sb1.toString());
		}
		return mechanism;
	}

	/**
	 * The extension is stored by reference. generateCTL encodes it as the first content element,
	 * and only when it is not null.
	 */
	public void AddKeyUsg(ExtendedKeyUsageExt keyusage) throws PKIException {
		keyUsg = keyusage;
	}

	public ExtendedKeyUsageExt getKeyUsg() throws PKIException {
		return keyUsg;
	}

	/**
	 * generateCTL writes the name as an octet string from the platform-default bytes, and parseCTL
	 * decodes it back with the same default charset.
	 */
	public void SetName(String name) throws PKIException {
		ctlName = name;
	}

	public String getName() throws PKIException {
		return ctlName;
	}

	/**
	 * A null date leaves the time element out of the generated content.
	 */
	public void SetValidDate(Date date) throws PKIException {
		validDate = date;
	}

	public Date getValidDate() throws PKIException {
		return validDate;
	}

	/**
	 * Adds parsed certificates and CRLs to those already held, but replaces any earlier signers.
	 * The inner content is read in order: key usage, name, date, digest algorithm. An element
	 * that is absent leaves the field unchanged.
	 */
	public void parseCTL(ContentInfo contentinfo) throws PKIException {
		// The content type is checked before any field is touched, so a non-signed-data input
		// throws 8172 and leaves the object unchanged.
		if (!contentinfo.getContentType().equals(
				PKCSObjectIdentifiers.signedData))
			throw new PKIException(
					"8172",
					"parsing P7B certificate chain structure failed Certificate chain type does not match "
							+ contentinfo.getContentType().getId());
		SignedData signedData = SignedData.getInstance(contentinfo.getContent());
		ASN1Set Certset = signedData.getCertificates();
		// Each parsed certificate is appended after those already held, and xcerts is rebuilt only
		// when the input has a certificate set.
		if (Certset != null) {
			Enumeration certItr = Certset.getObjects();
			while (certItr.hasMoreElements()) {
				X509CertificateStructure certStructure = X509CertificateStructure
						.getInstance(certItr.nextElement());
				X509Cert cert = new X509Cert(certStructure);
				certs.add(Parser.convertJITCertStruct2BCCertStruct(cert
						.getCertStructure()));
			}
			xcerts = new X509Cert[certs.size()];
			for (int i = 0; i < certs.size(); i++) {
				xcerts[i] = new X509Cert(Parser
						.writeDERObj2Bytes(certs.get(i)));
			}
		}
		ASN1Set CRLset = signedData.getCRLs();
		if (CRLset != null) {
			Enumeration crlItr = CRLset.getObjects();
			while (crlItr.hasMoreElements()) {
				// Every CRL element must be a sequence. It is wrapped in CRLEntry, encoded and
				// parsed into an X509CRL before conversion, and a cast failure propagates to the
				// caller.
				ASN1Sequence crlSeq = (ASN1Sequence) crlItr.nextElement();
				CRLEntry newCrls = new CRLEntry(crlSeq);
				X509CRL xcrl = new X509CRL(Parser.writeDERObj2Bytes(newCrls
						.getDERObject()));
				crls.add(Parser.convertJITCertList2BCCertList(xcrl
						.getCertificateList()));
			}
			xcrls = new X509CRL[crls.size()];
			for (int i = 0; i < crls.size(); i++) {
				xcrls[i] = new X509CRL(Parser
						.writeDERObj2Bytes(crls.get(i)));
			}
		}
		ASN1Set signerSet = signedData.getSignerInfos();
		if (signerSet != null) {
			Enumeration It = signerSet.getObjects();
			// The list is cleared only when the input carries a signer set, so a parse without one
			// keeps the earlier signers.
			signers.clear();
			while (It.hasMoreElements()) {
				// Raw signer-info elements are stored here, not Signer instances.
				signers.add(It.nextElement());
			}
		}
		ContentInfo contentInfo = signedData.getContentInfo();
		if (contentInfo != null) {
			// The inner content is wrapped in a new sequence and its first element is taken, which
			// gives back the content sequence that generateCTL builds.
			DERSequence strSeq = new DERSequence(contentInfo.getContent());
			DERSequence Seq = (DERSequence) strSeq.getObjectAt(0);
			// Optional fields may be left out, so each is told by its type: key usage is a
			// sequence of identifiers (the digest algorithm ends in NULL), the name an octet
			// string, the date a time.
			int i = 0;
			if (Seq.size() > i && Seq.getObjectAt(i) instanceof ASN1Sequence
					&& !(((ASN1Sequence) Seq.getObjectAt(i)).size() == 2
					&& ((ASN1Sequence) Seq.getObjectAt(i)).getObjectAt(1) instanceof DERNull)) {
				keyUsg = new ExtendedKeyUsageExt(ASN1Sequence
						.getInstance(Seq.getObjectAt(i++)));
			}
			if (Seq.size() > i && Seq.getObjectAt(i) instanceof ASN1OctetString) {
				String certStrct = new String(DEROctetString.getInstance(
						Seq.getObjectAt(i++)).getOctets());
				ctlName = certStrct;
			}
			// Once any key usage and name have been consumed, a non-sequence element is read as
			// the time. For a full generated content [usage, name, time, algorithm, digest list],
			// i moves from 0 to 3, and element 4, the digest list, is not read.
			if (Seq.size() > i && !(Seq.getObjectAt(i) instanceof ASN1Sequence)) {
				Time time = Time.getInstance(Seq.getObjectAt(i++));
				validDate = time.getDate();
			}
			if (Seq.size() > i) {
				// The remaining element is the digest algorithm.
				digObj = Seq.getObjectAt(i).getDERObject();
				digSet = new DERSet(digObj);
			}
		}
	}

	/**
	 * The buffer is sized with available() and filled by one read call. Open or read errors are
	 * wrapped as 8172, while errors from parsing the bytes propagate as thrown.
	 */
	public void parseCTL(String ctlPath) throws PKIException {
		byte bcontent[];
		try {
			FileInputStream fi = new FileInputStream(ctlPath);
			bcontent = new byte[fi.available()];
			fi.read(bcontent);
			fi.close();
		} catch (Exception e) {
			throw new PKIException("8172",
					"parsing P7B certificate chain structure failed", e);
		}
		parseCTL(bcontent);
	}

	/**
	 * The stream is closed after it is read, and any failure, including a PKIException from the
	 * byte parser, is wrapped once more as 8172.
	 */
	private void parseCTL(InputStream in) throws PKIException {
		byte bcontent[];
		try {
			bcontent = new byte[in.available()];
			in.read(bcontent);
			in.close();
			parseCTL(bcontent);
		} catch (Exception e) {
			throw new PKIException("8172",
					"parsing P7B certificate chain structure failed", e);
		}
	}

	public void parseCTL(byte ctl[]) throws PKIException {
		// Base64 text is decoded first, so the check below sees DER bytes.
		if (Parser.isBase64Encode(ctl))
			ctl = Base64.decode(Parser.convertBase64(ctl));
		// 48 is the DER tag byte of a constructed sequence, which every ContentInfo starts with,
		// so other input is rejected before decoding.
		if (ctl[0] != 48)
			throw new PKIException("8172",
					"parsing P7B certificate chain structure failed",
					new Exception("The P7B certification chain content error."));
		try {
			// A cast failure, a decoding error or a PKIException from the ContentInfo parser is
			// wrapped here as 8172, keeping the original as the cause.
			ASN1Sequence s = (ASN1Sequence) Parser.writeBytes2DERObj(ctl);
			ContentInfo capsulation = ContentInfo.getInstance(s);
			parseCTL(capsulation);
			return;
		} catch (Exception e) {
			throw new PKIException("8172",
					"parsing P7B certificate chain structure failed", e);
		}
	}

	/**
	 * Builds the inner content, has every signer sign its DER encoding, and wraps the result first
	 * in a CTL-typed ContentInfo and then in a signed-data ContentInfo. Nothing is written or
	 * cached, so each call re-signs and produces fresh signing times.
	 */
	public ContentInfo generateCTL() throws PKIException, IOException {
		DERSet signeesSet = new DERSet();
		ASN1EncodableVector digestAlgorithms = certs;
		ASN1EncodableVector signer_alg;
		DERSet crlset;
		if (digestAlgorithms == null || signers == null)
			return null;
		signeesSet = new DERSet(certs);
		// An empty CRL vector gives a null set, so the signed data is built without CRLs rather
		// than with an empty set.
		if (crls == null || crls.size() == 0)
			crlset = null;
		else
			crlset = new DERSet(crls);
		// Content order: key usage, name, date, digest algorithm, digest list. A missing optional
		// field is left out; parseCTL tells the fields apart by their types.
		ASN1EncodableVector contentV = new ASN1EncodableVector();
		if (keyUsg != null) {
			// The extension encoding is parsed back into an ASN.1 object so that it nests as an
			// element rather than as opaque bytes.
			contentV.add(Parser.writeBytes2DERObj(keyUsg.encode()));
		}
		if (ctlName != null) {
			contentV.add(new DEROctetString(ctlName.getBytes()));
		}
		if (validDate != null) {
			Time asn1 = new Time(validDate);
			contentV.add(Parser.writeBytes2DERObj(asn1.getEncoded()));
		}
		if (digObj != null) {
			contentV.add(digObj);
		}
		ASN1EncodableVector pubStrV = new ASN1EncodableVector();
		// Called unconditionally, so AddDig, or a parse that found a digest element, must come
		// before generation.
		Mechanism mech = getDig();
		if (xcerts != null) {
			for (int i = 0; i < xcerts.length; i++) {
				// Each certificate's full encoding is digested and wrapped in a one-element
				// sequence. All certificate digests come first, then all CRL digests, in the order
				// the arrays hold them.
				byte[] pkDig = session.digest(mech, xcerts[i].getEncoded());
				DERSequence derObj = new DERSequence(
						new DEROctetString(pkDig));
				pubStrV.add(derObj.getDERObject());
			}

		}
		if (xcrls != null) {
			for (int i = 0; i < xcrls.length; i++) {
				byte[] pkDig = session.digest(mech, xcrls[i].getEncoded());
				DERSequence derObj = new DERSequence(
						new DEROctetString(pkDig));
				pubStrV.add(derObj.getDERObject());
			}

		}
		// The digest list is the last content element and appears once there is at least one
		// certificate or CRL.
		if (xcerts != null || xcrls != null) {
			ASN1Sequence pubSeq = new DERSequence(pubStrV);
			contentV.add(pubSeq);
		}

		ASN1Sequence contentSeq = new DERSequence(contentV);

		digestAlgorithms = new ASN1EncodableVector();
		signer_alg = new ASN1EncodableVector();
		Iterator itr = signers.iterator();
		// Each signer signs the same content bytes. The data identifier is passed as the
		// content-type attribute value, firstFlag true forces signed attributes, and flag false
		// identifies the signer by subject key identifier.
		for (DERObjectIdentifier canonicalizationAlg = new DERObjectIdentifier(
				PKCSObjectIdentifiers.data.getId()); itr.hasNext();) {
			Signer signer = (Signer) itr.next();
			digestAlgorithms
					.add(new AlgorithmIdentifier(new DERObjectIdentifier(signer
							.GetDigestTypeOID()), new DERNull()));
			signer_alg.add(signer.toSignerInfo(canonicalizationAlg,
					Parser.writeDERObj2Bytes(contentSeq.getDERObject()), true, false));
		}

		// The signatures cover only the encoding of contentSeq, and this wrapper adds the CTL
		// content type around it.
		ContentInfo contentInfo = new ContentInfo(PKCSObjectIdentifiers.CTLContentData, contentSeq);

		DERSet signer_infos = new DERSet(signer_alg);
		// Version 1, with digSet from AddDig as the digest-algorithm set, the held certificates,
		// the optional CRL set and one signer info for each signer.
		SignedData signedData = new SignedData(new DERInteger(1), digSet, contentInfo, signeesSet,
				crlset, signer_infos);
		ContentInfo pkcs7_signedData = new ContentInfo(
				PKCSObjectIdentifiers.signedData, signedData);
		return pkcs7_signedData;
	}

	/**
	 * Errors from generateCTL propagate unchanged, and only failures while opening or writing the
	 * file are wrapped as 8171.
	 */
	public void generateCTLFile(String ctlPath) throws PKIException,
			IOException {
		ContentInfo pkcs7_signedData = generateCTL();
		try {
			FileOutputStream fo = new FileOutputStream(ctlPath);
			DEROutputStream ds = new DEROutputStream(fo);
			DERObject derObj = pkcs7_signedData.getDERObject();
			ds.writeObject(derObj);
			ds.close();
			fo.close();
		} catch (Exception e) {
			throw new PKIException("8171",
					"Failed to generate P7B certificate chain structure", e);
		}
	}

	public byte[] generateCTLData_DER() throws PKIException, IOException {
		ContentInfo pkcs7_signedData = generateCTL();
		DERObject derobj = pkcs7_signedData.getDERObject();
		return Parser.writeDERObj2Bytes(derobj);
	}

	/**
	 * Encodes the same DER bytes that generateCTLData_DER returns, so each call signs anew.
	 */
	public byte[] generateCTLData_B64() throws PKIException, IOException {
		return Base64.encode(generateCTLData_DER());
	}

	/**
	 * Holds one signer's key, certificate, mechanism, optional attribute tables and session, and
	 * maps the mechanism name to the identifiers toSignerInfo needs.
	 */
	private class Signer {

		JKey privateKey;

		X509Cert cert;

		Mechanism sign_Mechanism;

		AttributeTable sAttr;

		AttributeTable unsAttr;

		Session session;

		Signer(Session session, JKey privateKey, X509Cert cert,
				Mechanism sign_Mechanism) {
			this.privateKey = null;
			this.cert = null;
			this.sign_Mechanism = null;
			sAttr = null;
			unsAttr = null;
			this.session = null;
			this.session = session;
			this.privateKey = privateKey;
			this.cert = cert;
			this.sign_Mechanism = sign_Mechanism;
		}

		Signer(Session session, JKey privateKey, X509Cert cert,
				Mechanism sign_Mechanism, AttributeTable sAttr,
				AttributeTable unsAttr) {
			this.privateKey = null;
			this.cert = null;
			this.sign_Mechanism = null;
			this.sAttr = null;
			this.unsAttr = null;
			this.session = null;
			this.session = session;
			this.privateKey = privateKey;
			this.cert = cert;
			this.sign_Mechanism = sign_Mechanism;
			this.sAttr = sAttr;
			this.unsAttr = unsAttr;
		}

		AttributeTable getSignedAttributes() {
			return sAttr;
		}

		AttributeTable getUnsignedAttributes() {
			return unsAttr;
		}

		JKey getKey() {
			return privateKey;
		}

		X509Cert getCertificate() {
			return cert;
		}

		Mechanism getSignMechanism() {
			return sign_Mechanism;
		}

		/**
		 * Gives the digest name that toSignerInfo passes to the session. The SHA-224 and SHA-256
		 * DSA names are not in this list, so they reach the 8125 branch here even though
		 * GetDigestTypeOID accepts them.
		 */
		String GetDigestTypeName() throws PKIException {
			String digName = "SHA256";
			if (sign_Mechanism.getMechanismType().equals("MD2withRSAEncryption"))
				digName = "MD2";
			else if (sign_Mechanism.getMechanismType().equals("MD5withRSAEncryption"))
				digName = "MD5";
			else if (sign_Mechanism.getMechanismType().equals("SHA1withRSAEncryption")
					|| sign_Mechanism.getMechanismType().equals("SHA1withDSA"))
				digName = "SHA1";
			else if (sign_Mechanism.getMechanismType().equals("SHA256withRSAEncryption"))
				digName = "SHA256";
			else if (sign_Mechanism.getMechanismType().equals("SHA384withRSAEncryption"))
				digName = "SHA384";
			else if (sign_Mechanism.getMechanismType().equals("SHA512withRSAEncryption"))
				digName = "SHA512";
			else if (sign_Mechanism.getMechanismType().equals("SHA1withECDSA"))
				digName = "SHA1";
			else if (sign_Mechanism.getMechanismType().equals("SHA224withECDSA"))
				digName = "SHA224";
			else if (sign_Mechanism.getMechanismType().equals("SHA256withECDSA"))
				digName = "SHA256";
			else if (sign_Mechanism.getMechanismType().equals("SM3withSM2Encryption")) {
				digName = "SM3";
			} else {
				StringBuffer sb1 = new StringBuffer();
				sb1.append("signature operation failed").append(" ").append(
						"This operation does not support this type of mechanism")
						.append(" ").append(sign_Mechanism.getMechanismType());
				throw new PKIException("8125", sb1.toString());
			}
			return digName;
		}

		/**
		 * Maps the mechanism to an algorithm family name. Only the listed names succeed, and any
		 * other name throws 8125.
		 */
		String GetEncTypeName() throws PKIException {
			String encName = "RSA";
			if (sign_Mechanism.getMechanismType().equals("MD2withRSAEncryption")
					|| sign_Mechanism.getMechanismType().equals(
							"MD5withRSAEncryption")
					|| sign_Mechanism.getMechanismType().equals(
							"SHA1withRSAEncryption"))
				encName = "RSA";
			else if (sign_Mechanism.getMechanismType().equals("SHA1withDSA")
					|| sign_Mechanism.getMechanismType().equals("SHA224withDSA")
					|| sign_Mechanism.getMechanismType().equals("SHA256withDSA"))
				encName = "DSA";
			else if (sign_Mechanism.getMechanismType().equals("SHA1withECDSA")
					|| sign_Mechanism.getMechanismType().equals(
							"SHA224withECDSA")
					|| sign_Mechanism.getMechanismType().equals(
							"SHA256withECDSA"))
				encName = "ECDSA";
			else if (sign_Mechanism.getMechanismType().equals(
					"SM3withSM2Encryption"))
				encName = "SM2";
			else {
				StringBuffer sb1 = new StringBuffer();
				sb1.append("signature operation failed").append(" ").append(
						"This operation does not support this type of mechanism")
						.append(" ").append(sign_Mechanism.getMechanismType());
				throw new PKIException("8125", sb1.toString());
			}
			return encName;
		}

		/**
		 * Returns null for unknown names instead of throwing, but toSignerInfo calls
		 * GetDigestTypeOID first, which throws 8125 for every name outside this same list.
		 */
		private String GetSignatureAlgTypeOID() {
			String mechanismtype = sign_Mechanism.getMechanismType();
			if (mechanismtype.equals("SHA1withRSAEncryption"))
				return "1.2.840.113549.1.1.5";
			if (mechanismtype.equals("SHA256withRSAEncryption"))
				return "1.2.840.113549.1.1.11";
			if (mechanismtype.equals("SHA384withRSAEncryption"))
				return "1.2.840.113549.1.1.12";
			if (mechanismtype.equals("SHA512withRSAEncryption"))
				return "1.2.840.113549.1.1.13";
			if (mechanismtype.equals("MD5withRSAEncryption"))
				return "1.2.840.113549.1.1.4";
			if (mechanismtype.equals("MD2withRSAEncryption"))
				return "1.2.840.113549.1.1.2";
			if (mechanismtype.equals("SHA1withECDSA"))
				return "1.2.840.10045.4.1";
			if (mechanismtype.equals("SHA224withECDSA"))
				return "1.2.840.10045.4.3.1";
			if (mechanismtype.equals("SHA256withECDSA"))
				return "1.2.840.10045.4.3.2";
			if (mechanismtype.equals("SHA1withDSA"))
				return "1.2.840.10040.4.3";
			if (mechanismtype.equals("SHA224withDSA"))
				return "2.16.840.1.101.3.4.3.1";
			if (mechanismtype.equals("SHA256withDSA")) {
				return "2.16.840.1.101.3.4.3.2";
			} else {
				if (mechanismtype.equals("SM3withSM2Encryption")) {
					return "1.2.156.10197.1.501";
				}
				return null;
			}
		}

		/**
		 * Uses a default that is kept for both SHA-224 names. For example, SHA256withDSA passes
		 * the ECDSA tests and the SHA224withDSA test, then sets 2.16.840.1.101.3.4.2.1.
		 */
		String GetDigestTypeOID() throws PKIException {
			String digOID = "2.16.840.1.101.3.4.2.4";
			if (sign_Mechanism.getMechanismType().equals("MD2withRSAEncryption"))
				digOID = "1.2.840.113549.2.2";
			else if (sign_Mechanism.getMechanismType().equals("MD5withRSAEncryption"))
				digOID = "1.2.840.113549.2.5";
			else if (sign_Mechanism.getMechanismType().equals("SHA1withRSAEncryption")
					|| sign_Mechanism.getMechanismType().equals("SHA1withDSA"))
				digOID = "1.3.14.3.2.26";
			else if (sign_Mechanism.getMechanismType().equals("SHA256withRSAEncryption"))
				digOID = "2.16.840.1.101.3.4.2.1";
			else if (sign_Mechanism.getMechanismType().equals("SHA384withRSAEncryption"))
				digOID = "2.16.840.1.101.3.4.2.2";
			else if (sign_Mechanism.getMechanismType().equals("SHA512withRSAEncryption"))
				digOID = "2.16.840.1.101.3.4.2.3";
			else if (sign_Mechanism.getMechanismType().equals("SHA1withECDSA"))
				digOID = "1.3.14.3.2.26";
			else {
				if (sign_Mechanism.getMechanismType().equals("SHA224withECDSA"))
					; // keeps the SHA-224 default
				else if (sign_Mechanism.getMechanismType().equals("SHA256withECDSA"))
					digOID = "2.16.840.1.101.3.4.2.1";
				else if (!sign_Mechanism.getMechanismType().equals("SHA224withDSA")) {
					if (sign_Mechanism.getMechanismType().equals("SHA256withDSA"))
						digOID = "2.16.840.1.101.3.4.2.1";
					else if (sign_Mechanism.getMechanismType().equals("SM3withSM2Encryption"))
						digOID = "1.2.156.10197.1.401";
					else {
						StringBuffer sb1 = new StringBuffer();
						sb1.append("signature operation failed").append(" ").append(
								"This operation does not support this type of mechanism")
								.append(" ").append(
										sign_Mechanism.getMechanismType());
						throw new PKIException("8125", sb1.toString());
					}
				}
			}
			return digOID;
		}

		/**
		 * The SHA-2 RSA names keep the starting RSA value. For the DSA and ECDSA names it returns
		 * the same values that GetSignatureAlgTypeOID returns.
		 */
		String GetEncTypeOID() throws PKIException {
			String encOID = "1.2.840.113549.1.1.1";
			if (sign_Mechanism.getMechanismType().equals("MD2withRSAEncryption")
					|| sign_Mechanism.getMechanismType().equals(
							"MD5withRSAEncryption")
					|| sign_Mechanism.getMechanismType().equals(
							"SHA1withRSAEncryption"))
				encOID = "1.2.840.113549.1.1.1";
			else if (sign_Mechanism.getMechanismType().equals("SHA1withDSA")) {
				encOID = "1.2.840.10040.4.3";
			}
			else if (sign_Mechanism.getMechanismType().equals("SHA256withRSAEncryption")
					|| sign_Mechanism.getMechanismType().equals("SHA384withRSAEncryption")
					|| sign_Mechanism.getMechanismType().equals("SHA512withRSAEncryption")) {
				// RSA encryption OID is already set
			}

			else if (sign_Mechanism.getMechanismType().equals("SHA1withECDSA"))
				encOID = "1.2.840.10045.4.1";
			else if (sign_Mechanism.getMechanismType().equals("SHA224withECDSA"))
				encOID = "1.2.840.10045.4.3.1";
			else if (sign_Mechanism.getMechanismType().equals("SHA256withECDSA"))
				encOID = "1.2.840.10045.4.3.2";
			else if (sign_Mechanism.getMechanismType().equals("SHA224withDSA"))
				encOID = "2.16.840.1.101.3.4.3.1";
			else if (sign_Mechanism.getMechanismType().equals("SHA256withDSA"))
				encOID = "2.16.840.1.101.3.4.3.2";
			else if (sign_Mechanism.getMechanismType().equals("SM3withSM2Encryption"))
				encOID = "1.2.156.10197.1.301.1";
			else {
				StringBuffer sb1 = new StringBuffer();
				sb1.append("signature operation failed").append(" ").append(
						"This operation does not support this type of mechanism")
						.append(" ").append(sign_Mechanism.getMechanismType());
				throw new PKIException("8125", sb1.toString());
			}
			return encOID;
		}

		/**
		 * Digests the content, builds signed and unsigned attribute sets, signs, and names the
		 * signer either by issuer and serial number (flag true) or by subject key identifier (flag
		 * false). When there are no signed attributes and firstFlag is false, the signature covers
		 * the content directly.
		 */
		SignerInfo toSignerInfo(DERObjectIdentifier contentType, byte[] content, boolean firstFlag,boolean flag)
				throws PKIException, IOException {

			AlgorithmIdentifier ainfo_digest = new AlgorithmIdentifier(new DERObjectIdentifier(
					GetDigestTypeOID()), new DERNull());
			AlgorithmIdentifier ainfo_enc = null;
			// Only the SHA1withDSA value is built without parameters, and every other value gets a
			// NULL parameter.
			if (GetEncTypeOID().equals("1.2.840.10040.4.3"))
				ainfo_enc = new AlgorithmIdentifier(new DERObjectIdentifier(GetEncTypeOID()));
			else
				ainfo_enc = new AlgorithmIdentifier(new DERObjectIdentifier(GetEncTypeOID()), new DERNull());
			AlgorithmIdentifier ainfo_sign = new AlgorithmIdentifier(new DERObjectIdentifier(
					GetSignatureAlgTypeOID()), new DERNull());

			Mechanism digMech = new Mechanism(GetDigestTypeName());
			// This digest becomes the message-digest attribute and is computed even when no signed
			// attributes are built.
			byte digData[] = session.digest(digMech, content);
			DERSet authenticatedAttributes = null;
			AttributeTable sAttr = getSignedAttributes();
			if (sAttr != null) {
				ASN1EncodableVector v = new ASN1EncodableVector();
				// Caller-supplied content type and signing time are kept when present, and
				// otherwise generated, with the time wrapped in Time.
				if (sAttr.get(CMSAttributes.contentType) == null)
					v.add(new Attribute(CMSAttributes.contentType,new DERSet(contentType)));
				else
					v.add(sAttr.get(CMSAttributes.contentType));
				if (sAttr.get(CMSAttributes.signingTime) == null)
					v.add(new Attribute(CMSAttributes.signingTime,new DERSet(new Time(new Date()))));
				else
					v.add(sAttr.get(CMSAttributes.signingTime));
				// The message digest is always recomputed, and any value in the caller's table is
				// removed below so that it appears only once.
				v.add(new Attribute(CMSAttributes.messageDigest,new DERSet(new DEROctetString(digData))));
				Hashtable ht = sAttr.toHashtable();
				ht.remove(CMSAttributes.contentType);
				ht.remove(CMSAttributes.signingTime);
				ht.remove(CMSAttributes.messageDigest);
				// The remaining caller attributes follow in the order the Hashtable enumerates
				// them.
				for (Enumeration e = ht.elements(); e.hasMoreElements(); v.add(Attribute.getInstance(e.nextElement())))
					;
				authenticatedAttributes = new DERSet(v);
			} else if (firstFlag) {
				ASN1EncodableVector v = new ASN1EncodableVector();
				v.add(new Attribute(CMSAttributes.contentType,new DERSet(contentType)));
				v.add(new Attribute(CMSAttributes.signingTime,new DERSet(new DERUTCTime(new Date()))));
				v.add(new Attribute(CMSAttributes.messageDigest,new DERSet(new DEROctetString(digData))));
				authenticatedAttributes = new DERSet(v);
			}
			AttributeTable unsAttr = getUnsignedAttributes();
			DERSet unauthenticatedAttributes = null;
			if (unsAttr != null) {
				Enumeration e = unsAttr.toHashtable().elements();

				ASN1EncodableVector v = new ASN1EncodableVector();
				for (; e.hasMoreElements(); v.add(Attribute.getInstance(e.nextElement())))
					;
				unauthenticatedAttributes = new DERSet(v);
			}

			ByteArrayOutputStream osEnc = new ByteArrayOutputStream();
			// With signed attributes, the DER encoding of the attribute set is signed. The loop
			// body runs once, because ds is set to null.
			if (authenticatedAttributes != null) {
				DEROutputStream ds;
				for (ds = new DEROutputStream(osEnc); ds != null;) {
					ds.writeObject(authenticatedAttributes);
					ds.flush();
					ds.close();
					ds = null;
				}

			} else {
				osEnc.write(content);
			}
			DEROctetString octstr_sign_val = new DEROctetString(session.sign(sign_Mechanism,privateKey, osEnc.toByteArray()));

			// The certificate's TBS part is parsed only to read the issuer and serial number for
			// the flag path.
			ByteArrayInputStream ibc = new ByteArrayInputStream(cert.getTBSCertificate());
			ASN1InputStream aiss = new ASN1InputStream(ibc);
			TBSCertificateStructure tbsCert = TBSCertificateStructure.getInstance(aiss.readObject());
			SignerInfo signerInfo = null;
			// The issuer-and-serial form records the signature algorithm identifier, while the
			// subject-key form records the encryption identifier and derives the key identifier
			// from the certificate's public key info.
			if (flag) {
				IssuerAndSerialNumber ias = new IssuerAndSerialNumber(tbsCert.getIssuer(),tbsCert.getSerialNumber().getValue());
				signerInfo = new SignerInfo(new SignerIdentifier(ias), ainfo_digest, authenticatedAttributes,ainfo_sign, octstr_sign_val, unauthenticatedAttributes);
			} else {
				SubjectPublicKeyInfo subjPublicKeyInfo = cert.getCertStructure().getSubjectPublicKeyInfo();
				SubjectKeyIdentifier SubjectKeyIdentifier = new SubjectKeyIdentifier(subjPublicKeyInfo);
				ASN1OctetString str = (ASN1OctetString) SubjectKeyIdentifier.getDERObject();
				signerInfo = new SignerInfo(new SignerIdentifier(str),ainfo_digest, authenticatedAttributes, ainfo_enc,octstr_sign_val, unauthenticatedAttributes);
			}
			osEnc.flush();
			osEnc.close();
			aiss.close();
			ibc.close();
			return signerInfo;
		}

	}

	/**
	 * Sample driver that opens a session, loads a certificate and a PKCS#12 key, fills a CTL with
	 * one certificate, a SHA1 digest algorithm, one signer, a name, a validity time and
	 * server-auth key usage, and writes the DER file.
	 */
	public static void main(String[] args) {
		try {
			String modeName = "JSJY05B_LIB";
			JCrypto crypto = JCrypto.getInstance();
			crypto.initialize(modeName, null);
			Session sess = crypto.openSession(modeName);
			CTL ctl = new CTL(sess);
			try {
				CertificateFactory cf = CertificateFactory
						.getInstance("X.509");
				FileInputStream fin = new FileInputStream("d:\\root.cer");
				X509Certificate jdk_x509cert = (X509Certificate) cf
						.generateCertificate(fin);
				fin.close();
				byte der[] = jdk_x509cert.getEncoded();
				X509Cert cert = new X509Cert(jdk_x509cert.getEncoded());
				PKCS12 p12 = new PKCS12();
				p12.load(new FileInputStream("d:\\key080903.pfx"));
				p12.decrypt("111".toCharArray());
				JKey priKey = p12.getPrivateKey();
				X509Cert certs[] = p12.getCerts();
				Mechanism mechanism = new Mechanism("SHA1withRSAEncryption");
				ctl.AddCert(cert);
				// AddDig must come before generation, because generateCTL calls getDig.
				ctl.AddDig(new Mechanism("SHA1"));
				ctl.AddSigner(priKey, certs[0], mechanism);
				ctl.SetName("this is test");
				// 86400000 ms is 24 × 60 × 60 × 1000, so the validity time is one day after now.
				Date date = new Date(System.currentTimeMillis() + 86400000L);
				ctl.SetValidDate(date);
				ExtendedKeyUsageExt ekuExt = new ExtendedKeyUsageExt();
				ekuExt.addExtendedKeyUsage(ExtendedKeyUsageExt.SERVER_AUTH);
				ctl.AddKeyUsg(ekuExt);
				ctl.generateCTLFile("d:\\test.stl");
				System.out.println("to generate success...");
			} catch (Exception e) {
				e.printStackTrace();
			}
		} catch (Exception e) {
			System.err.println(e.toString());
		}
	}

}
