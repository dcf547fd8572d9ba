package cn.com.talvevo.ida.util.pki.cms;

import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.asn1.ASN1InputStream;
import cn.com.talvevo.ida.util.pki.asn1.DERObjectIdentifier;
import cn.com.talvevo.ida.util.pki.asn1.cms.Attribute;
import cn.com.talvevo.ida.util.pki.asn1.cms.AttributeTable;
import cn.com.talvevo.ida.util.pki.asn1.pkcs.PKCSObjectIdentifiers;
import cn.com.talvevo.ida.util.pki.asn1.x9.X9ObjectIdentifiers;
import cn.com.talvevo.ida.util.pki.cert.X509Cert;
import cn.com.talvevo.ida.util.pki.cipher.JKey;
import cn.com.talvevo.ida.util.pki.cipher.Mechanism;
import cn.com.talvevo.ida.util.pki.cipher.Session;
import cn.com.talvevo.ida.util.pki.cmsExt.CMSProcessableByteArray;
import cn.com.talvevo.ida.util.pki.crl.X509CRL;

import java.security.cert.CRL;
import java.security.cert.CertStore;
import java.security.cert.Certificate;
import java.text.SimpleDateFormat;
import java.util.Hashtable;
import java.util.Iterator;

/**
 * Builds a CMS SignedData with the signers, certificates and CRLs added, signing through the
 * given session; the work is the toolkit's CMSSignedData.
 */
public class JITCMSSignedDataGenerator {
	private final CMSSignedData signedData;

	public JITCMSSignedDataGenerator(Session session) {
		this.signedData = new CMSSignedData(session);
	}

	/**
	 * Adds a signer by its key, certificate, signature key algorithm OID and digest OID, with
	 * optional signed and unsigned attributes.
	 */
	public void addSigner(JKey key, java.security.cert.X509Certificate cert, String encOid, String digOid,
			cn.com.talvevo.ida.util.pki.asn1Ext.cms.AttributeTable signedAttrs,
			cn.com.talvevo.ida.util.pki.asn1Ext.cms.AttributeTable unsignedAttrs) throws PKIException {
		try {
			signedData.AddSigner(key, new X509Cert(cert.getEncoded()), signMechanism(encOid, digOid),
					toTable(signedAttrs), toTable(unsignedAttrs));
		} catch (PKIException e) {
			throw e;
		} catch (Exception e) {
			throw new PKIException("8213", "Adding the signer failed", e);
		}
	}

	/**
	 * The signature mechanism for a key algorithm and a digest, as "SHA256withRSAEncryption".
	 */
	private static Mechanism signMechanism(String encOid, String digOid) throws PKIException {
		Mechanism dig = Mechanism.GetOid2Mech(new DERObjectIdentifier(digOid));
		DERObjectIdentifier enc = new DERObjectIdentifier(encOid);
		if (dig == null) {
			throw new PKIException("8213", "Unsupported digest algorithm " + digOid);
		}
		if (enc.equals(PKCSObjectIdentifiers.rsaEncryption)) {
			return new Mechanism(dig.getMechanismType() + "withRSAEncryption");
		} else if (enc.equals(X9ObjectIdentifiers.id_ecPublicKey)) {
			return new Mechanism(dig.getMechanismType() + "withECDSA");
		} else if (enc.equals(X9ObjectIdentifiers.id_dsa)) {
			return new Mechanism(dig.getMechanismType() + "withDSA");
		} else if (enc.equals(PKCSObjectIdentifiers.SM2) || enc.equals(PKCSObjectIdentifiers.SM2_SIGN)) {
			return new Mechanism("SM3withSM2Encryption");
		}
		throw new PKIException("8213", "Unsupported signature algorithm " + encOid);
	}

	private static AttributeTable toTable(cn.com.talvevo.ida.util.pki.asn1Ext.cms.AttributeTable table)
			throws Exception {
		if (table == null) {
			return null;
		}
		Hashtable result = new Hashtable();
		Iterator it = table.toHashtable().values().iterator();
		while (it.hasNext()) {
			// An attribute of this package is taken as it is; one of the asn1Ext package is read back from its encoding.
			Object o = it.next();
			Attribute a = o instanceof Attribute ? (Attribute) o : Attribute.getInstance(new ASN1InputStream(
					((cn.com.talvevo.ida.util.pki.asn1Ext.ASN1Encodable) o).getEncoded()).readObject());
			result.put(a.getAttrType(), a);
		}
		return new AttributeTable(result);
	}

	public void addCertificatesAndCRLs(CertStore store) throws PKIException {
		try {
			for (Certificate c : store.getCertificates(null)) {
				signedData.AddCert(new X509Cert(c.getEncoded()));
			}
			for (CRL crl : store.getCRLs(null)) {
				signedData.AddCRL(new X509CRL(((java.security.cert.X509CRL) crl).getEncoded()));
			}
		} catch (PKIException e) {
			throw e;
		} catch (Exception e) {
			throw new PKIException("8213", "Adding certificates and CRLs failed", e);
		}
	}

	public void setDateF(SimpleDateFormat dateF) {
		signedData.setDateF(dateF);
	}

	/**
	 * Signs content under the content type OID; with encapsulate the content goes inside.
	 */
	public CMSSignedData generate(String contentType, CMSProcessableByteArray content, boolean encapsulate,
			Session session) throws PKIException {
		try {
			signedData.Generate(contentType, content.getContent(), encapsulate, false);
		} catch (PKIException e) {
			throw e;
		} catch (Exception e) {
			throw new PKIException("8213", "Generated P7 structure failed", e);
		}
		return signedData;
	}
}
