/*
 * Holds a subject key identifier that is either read from an existing extension value or computed
 * from a public key. The DEROctetString constructor keeps the parsed identifier for
 * getSubKeyIdentifier. The JKey constructor stores the key and sets the OID, and encode then
 * computes the identifier from the key's SubjectPublicKeyInfo.
 */
package cn.com.talvevo.ida.util.pki.extension;

import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.Parser;
import cn.com.talvevo.ida.util.pki.asn1.DEROctetString;
import cn.com.talvevo.ida.util.pki.asn1.x509.SubjectKeyIdentifier;
import cn.com.talvevo.ida.util.pki.asn1.x509.SubjectPublicKeyInfo;
import cn.com.talvevo.ida.util.pki.asn1.x509.X509Extensions;
import cn.com.talvevo.ida.util.pki.cipher.JKey;

public class SubjectKeyIdentifierExt extends AbstractStandardExtension {
	private JKey subjectPublicKey = null;
	private SubjectKeyIdentifier ski = null;

	public SubjectKeyIdentifierExt(DEROctetString dero) {
		this.ski = new SubjectKeyIdentifier(dero.getOctets());
	}

	public SubjectKeyIdentifierExt(JKey subjectPublicKey) {
		this.subjectPublicKey = subjectPublicKey;
		this.OID = X509Extensions.SubjectKeyIdentifier.getId();
		this.critical = false;
	}

	/**
	 * Returns null for an instance built from a key, since only the octet-string constructor sets
	 * ski.
	 */
	public byte[] getSubKeyIdentifier() {
		if (this.ski != null)
			return this.ski.getKeyIdentifier();
		return null;
	}

	public String getOID() {
		return this.OID;
	}

	public void setCritical(boolean value) {
		this.critical = value;
	}

	public boolean getCritical() {
		return this.critical;
	}

	public JKey getSubjectPublicKey() {
		return this.subjectPublicKey;
	}

	public byte[] encode() throws PKIException {
		SubjectPublicKeyInfo SPKI = null;
		try {
			// encode needs the key from the JKey constructor, and failures from key conversion are
			// passed on unchanged.
			SPKI = Parser.key2SPKI(this.subjectPublicKey);
		} catch (PKIException e) {
			throw e;
		}
		// The identifier is derived from the SubjectPublicKeyInfo, then DER-encoded and returned
		// as the extension value.
		SubjectKeyIdentifier subjectKeyIdentifier = new SubjectKeyIdentifier(SPKI);

		DEROctetString dero = new DEROctetString(subjectKeyIdentifier.getDERObject());

		return dero.getOctets();
	}
}
