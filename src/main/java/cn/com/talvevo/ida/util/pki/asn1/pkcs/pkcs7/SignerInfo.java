/*
 * Models one PKCS#7 SignerInfo: the signer's issuer and serial number, the digest and digest
 * encryption algorithms, the signature value and two optional attribute sets. Parsing walks the
 * sequence with an enumeration because the optional authenticated attributes sit in the middle.
 * The fourth element therefore decides how the next ones are read. toASN1Object mirrors this and
 * inserts the implicit [0] and [1] sets only when they are non-null, so a parsed value re-encodes
 * in the same layout.
 */
package cn.com.talvevo.ida.util.pki.asn1.pkcs.pkcs7;

import cn.com.talvevo.ida.util.pki.asn1.ASN1Encodable;
import cn.com.talvevo.ida.util.pki.asn1.ASN1EncodableVector;
import cn.com.talvevo.ida.util.pki.asn1.ASN1OctetString;
import cn.com.talvevo.ida.util.pki.asn1.ASN1Sequence;
import cn.com.talvevo.ida.util.pki.asn1.ASN1Set;
import cn.com.talvevo.ida.util.pki.asn1.ASN1TaggedObject;
import cn.com.talvevo.ida.util.pki.asn1.DERInteger;
import cn.com.talvevo.ida.util.pki.asn1.DERObject;
import cn.com.talvevo.ida.util.pki.asn1.DEROctetString;
import cn.com.talvevo.ida.util.pki.asn1.DERSequence;
import cn.com.talvevo.ida.util.pki.asn1.DERTaggedObject;
import cn.com.talvevo.ida.util.pki.asn1.x509.AlgorithmIdentifier;
import java.util.Enumeration;

/**
 * SignerInfo ::= SEQUENCE { version, issuerAndSerialNumber, digestAlgorithm,
 * authenticatedAttributes [0] IMPLICIT OPTIONAL, digestEncryptionAlgorithm, encryptedDigest
 * OCTET STRING, unauthenticatedAttributes [1] IMPLICIT OPTIONAL } (PKCS#7)
 */
public class SignerInfo extends ASN1Encodable {
	private DERInteger version;
	private IssuerAndSerialNumber issuerAndSerialNumber;
	private AlgorithmIdentifier digAlgorithm;
	private ASN1Set authenticatedAttributes;
	private AlgorithmIdentifier digEncryptionAlgorithm;
	private DEROctetString encryptedDigest;
	private ASN1Set unauthenticatedAttributes;

	public static SignerInfo getInstance(Object o) {
		if (o == null || o instanceof SignerInfo) {
			return (SignerInfo) o;
		}
		if (o instanceof ASN1Sequence) {
			return new SignerInfo((ASN1Sequence) o);
		}
		throw new IllegalArgumentException("unknown object in factory: " + o.getClass().getName());
	}

	public SignerInfo(DERInteger version, IssuerAndSerialNumber issuerAndSerialNumber,
			AlgorithmIdentifier digAlgorithm, ASN1Set authenticatedAttributes,
			AlgorithmIdentifier digEncryptionAlgorithm, DEROctetString encryptedDigest,
			ASN1Set unauthenticatedAttributes) {
		this.version = version;
		this.issuerAndSerialNumber = issuerAndSerialNumber;
		this.digAlgorithm = digAlgorithm;
		this.authenticatedAttributes = authenticatedAttributes;
		this.digEncryptionAlgorithm = digEncryptionAlgorithm;
		this.encryptedDigest = encryptedDigest;
		this.unauthenticatedAttributes = unauthenticatedAttributes;
	}

	public SignerInfo(ASN1Sequence seq) {
		Enumeration e = seq.getObjects();
		version = (DERInteger) e.nextElement();
		issuerAndSerialNumber = IssuerAndSerialNumber.getInstance(e.nextElement());
		digAlgorithm = AlgorithmIdentifier.getInstance(e.nextElement());
		// The fourth element is either the [0] authenticated attributes or, when those are absent,
		// the digest encryption algorithm itself.
		Object obj = e.nextElement();
		// Example: elements (version, issuer, digest, [0] attrs, digEnc, sig) take this branch and
		// read one extra element. Elements (version, issuer, digest, digEnc, sig) take the else
		// branch and read nothing extra.
		if (obj instanceof ASN1TaggedObject) {
			authenticatedAttributes = ASN1Set.getInstance((ASN1TaggedObject) obj, false);
			digEncryptionAlgorithm = AlgorithmIdentifier.getInstance(e.nextElement());
		} else {
			authenticatedAttributes = null;
			digEncryptionAlgorithm = AlgorithmIdentifier.getInstance(obj);
		}
		// The signature value must be a DEROctetString after getInstance, or the cast throws
		// ClassCastException.
		encryptedDigest = (DEROctetString) ASN1OctetString.getInstance(e.nextElement());
		// At most one more element is read. It is taken as the unauthenticated attributes set and
		// must be a tagged object, or the cast throws ClassCastException.
		if (e.hasMoreElements()) {
			unauthenticatedAttributes = ASN1Set.getInstance((ASN1TaggedObject) e.nextElement(), false);
		}
	}

	public DERInteger getVersion() {
		return version;
	}

	public IssuerAndSerialNumber getIssuerAndSerialNumber() {
		return issuerAndSerialNumber;
	}

	public ASN1Set getAuthenticatedAttributes() {
		return authenticatedAttributes;
	}

	public AlgorithmIdentifier getDigestAlgorithm() {
		return digAlgorithm;
	}

	public DEROctetString getEncryptedDigest() {
		return encryptedDigest;
	}

	public AlgorithmIdentifier getDigestEncryptionAlgorithm() {
		return digEncryptionAlgorithm;
	}

	public ASN1Set getUnauthenticatedAttributes() {
		return unauthenticatedAttributes;
	}

	public DERObject toASN1Object() {
		ASN1EncodableVector v = new ASN1EncodableVector();
		v.add(version);
		v.add(issuerAndSerialNumber);
		v.add(digAlgorithm);
		// Authenticated attributes go between the digest algorithm and the digest encryption
		// algorithm, where the parser looks for them.
		if (authenticatedAttributes != null) {
			v.add(new DERTaggedObject(false, 0, authenticatedAttributes));
		}
		v.add(digEncryptionAlgorithm);
		v.add(encryptedDigest);
		if (unauthenticatedAttributes != null) {
			v.add(new DERTaggedObject(false, 1, unauthenticatedAttributes));
		}
		return new DERSequence(v);
	}
}
