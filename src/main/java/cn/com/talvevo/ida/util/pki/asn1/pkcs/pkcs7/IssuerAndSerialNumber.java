/*
 * Pairs a certificate issuer name with a serial number, which PKCS#7 structures use to refer to
 * one certificate. A value is parsed from a two-element sequence, or built from a name plus either
 * a BigInteger or a ready DERInteger. toASN1Object encodes the name, then the serial number.
 */
package cn.com.talvevo.ida.util.pki.asn1.pkcs.pkcs7;

import cn.com.talvevo.ida.util.pki.asn1.ASN1Encodable;
import cn.com.talvevo.ida.util.pki.asn1.ASN1EncodableVector;
import cn.com.talvevo.ida.util.pki.asn1.ASN1Sequence;
import cn.com.talvevo.ida.util.pki.asn1.DERInteger;
import cn.com.talvevo.ida.util.pki.asn1.DERObject;
import cn.com.talvevo.ida.util.pki.asn1.DERSequence;
import cn.com.talvevo.ida.util.pki.asn1.x509.X509Name;
import java.math.BigInteger;

/**
 * IssuerAndSerialNumber ::= SEQUENCE { issuer Name, serialNumber CertificateSerialNumber }
 */
public class IssuerAndSerialNumber extends ASN1Encodable {
	/**
	 * These fields are package-private, so other classes of this package can read or set them
	 * without going through the getters.
	 */
	X509Name name;
	DERInteger certSerialNumber;

	public static IssuerAndSerialNumber getInstance(Object obj) {
		if (obj == null || obj instanceof IssuerAndSerialNumber) {
			return (IssuerAndSerialNumber) obj;
		}
		if (obj instanceof ASN1Sequence) {
			return new IssuerAndSerialNumber((ASN1Sequence) obj);
		}
		throw new IllegalArgumentException("illegal object in getInstance: " + obj.getClass().getName());
	}

	public IssuerAndSerialNumber(ASN1Sequence seq) {
		// The name goes through X509Name.getInstance, while the serial number must already be a
		// DERInteger or the cast throws ClassCastException.
		this.name = X509Name.getInstance(seq.getObjectAt(0));
		this.certSerialNumber = (DERInteger) seq.getObjectAt(1);
	}

	public IssuerAndSerialNumber(X509Name name, BigInteger certSerialNumber) {
		this.name = name;
		this.certSerialNumber = new DERInteger(certSerialNumber);
	}

	public IssuerAndSerialNumber(X509Name name, DERInteger certSerialNumber) {
		this.name = name;
		this.certSerialNumber = certSerialNumber;
	}

	public X509Name getName() {
		return name;
	}

	public DERInteger getCertificateSerialNumber() {
		return certSerialNumber;
	}

	public DERObject toASN1Object() {
		ASN1EncodableVector v = new ASN1EncodableVector();
		v.add(name);
		v.add(certSerialNumber);
		return new DERSequence(v);
	}
}
