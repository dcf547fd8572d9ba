/*
 * Holds the three optional parts of an authority key identifier and encodes them as a sequence of
 * implicitly tagged fields. A value is either parsed from a decoded sequence, where each element's
 * tag number picks its field, or built from a public key. In that case SubjectKeyIdentifier.sha1
 * hashes the key bits into the key identifier.
 */
package cn.com.talvevo.ida.util.pki.asn1.x509;

import cn.com.talvevo.ida.util.pki.asn1.ASN1Encodable;
import cn.com.talvevo.ida.util.pki.asn1.ASN1EncodableVector;
import cn.com.talvevo.ida.util.pki.asn1.ASN1OctetString;
import cn.com.talvevo.ida.util.pki.asn1.ASN1Sequence;
import cn.com.talvevo.ida.util.pki.asn1.ASN1TaggedObject;
import cn.com.talvevo.ida.util.pki.asn1.DERInteger;
import cn.com.talvevo.ida.util.pki.asn1.DERObject;
import cn.com.talvevo.ida.util.pki.asn1.DEROctetString;
import cn.com.talvevo.ida.util.pki.asn1.DERSequence;
import cn.com.talvevo.ida.util.pki.asn1.DERTaggedObject;
import java.math.BigInteger;
import java.util.Enumeration;

/**
 * AuthorityKeyIdentifier ::= SEQUENCE { keyIdentifier [0] OCTET STRING OPTIONAL,
 * authorityCertIssuer [1] GeneralNames OPTIONAL, authorityCertSerialNumber [2] INTEGER OPTIONAL },
 * the key identifier being the SHA-1 of the issuer's public key bits.
 */
public class AuthorityKeyIdentifier extends ASN1Encodable {
	ASN1OctetString keyidentifier = null;
	GeneralNames certissuer = null;
	DERInteger certserno = null;

	public AuthorityKeyIdentifier(ASN1Sequence seq) {
		Enumeration e = seq.getObjects();
		while (e.hasMoreElements()) {
			// Every element must be a tagged object, or the cast throws ClassCastException.
			// Elements may come in any order, and a repeated tag overwrites the earlier value.
			ASN1TaggedObject o = (ASN1TaggedObject) e.nextElement();
			switch (o.getTagNo()) {
			case 0:
				this.keyidentifier = ASN1OctetString.getInstance(o, false);
				break;
			case 1:
				this.certissuer = GeneralNames.getInstance(ASN1Sequence.getInstance(o, false));
				break;
			case 2:
				this.certserno = DERInteger.getInstance(o, false);
				break;
			// Tag numbers other than 0, 1 and 2 throw IllegalArgumentException.
			default:
				throw new IllegalArgumentException("illegal tag");
			}
		}
	}

	public AuthorityKeyIdentifier(SubjectPublicKeyInfo spki) {
		this(spki, null, null);
	}

	public AuthorityKeyIdentifier(SubjectPublicKeyInfo spki, BigInteger serialNumber) {
		this(spki, null, serialNumber);
	}

	public AuthorityKeyIdentifier(SubjectPublicKeyInfo spki, GeneralNames name) {
		this(spki, name, null);
	}

	public AuthorityKeyIdentifier(SubjectPublicKeyInfo spki, GeneralNames name, BigInteger serialNumber) {
		// Only the contents of the public key bit string are hashed, not the whole
		// SubjectPublicKeyInfo encoding.
		this.keyidentifier = new DEROctetString(SubjectKeyIdentifier.sha1(spki.getPublicKeyData().getBytes()));
		this.certissuer = name;
		// A null serial number leaves certserno null, so toASN1Object leaves out the [2] field.
		this.certserno = serialNumber == null ? null : new DERInteger(serialNumber);
	}

	public byte[] getKeyIdentifier() {
		// Returns null when no key identifier was parsed or set.
		return keyidentifier == null ? null : keyidentifier.getOctets();
	}

	public GeneralNames getGeneralNames() {
		return certissuer;
	}

	public DERInteger getCertserno() {
		return certserno;
	}

	public DERObject toASN1Object() {
		ASN1EncodableVector v = new ASN1EncodableVector();
		// Each field is written only when it is set, so an object with none of them encodes as an
		// empty sequence.
		if (keyidentifier != null) {
			v.add(new DERTaggedObject(false, 0, keyidentifier));
		}
		if (certissuer != null) {
			v.add(new DERTaggedObject(false, 1, certissuer));
		}
		if (certserno != null) {
			v.add(new DERTaggedObject(false, 2, certserno));
		}
		return new DERSequence(v);
	}
}
