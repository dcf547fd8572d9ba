/*
 * Describes one recipient of PKCS#7 enveloped data: a version, the issuer and serial number of the
 * recipient's certificate, the key encryption algorithm and the encrypted key. Parsing reads the
 * four sequence elements by position and hands the nested issuer and algorithm fields to their own
 * getInstance factories. toASN1Object writes the same four fields in that order.
 */
package cn.com.talvevo.ida.util.pki.asn1.pkcs.pkcs7;

import cn.com.talvevo.ida.util.pki.asn1.ASN1Encodable;
import cn.com.talvevo.ida.util.pki.asn1.ASN1EncodableVector;
import cn.com.talvevo.ida.util.pki.asn1.ASN1OctetString;
import cn.com.talvevo.ida.util.pki.asn1.ASN1Sequence;
import cn.com.talvevo.ida.util.pki.asn1.DERInteger;
import cn.com.talvevo.ida.util.pki.asn1.DERObject;
import cn.com.talvevo.ida.util.pki.asn1.DEROctetString;
import cn.com.talvevo.ida.util.pki.asn1.DERSequence;
import cn.com.talvevo.ida.util.pki.asn1.x509.AlgorithmIdentifier;

/**
 * RecipientInfo ::= SEQUENCE { version, issuerAndSerialNumber, keyEncryptionAlgorithm,
 * encryptedKey OCTET STRING } (PKCS#7)
 */
public class RecipientInfo extends ASN1Encodable {
	private DERInteger version;
	private IssuerAndSerialNumber issuerAndSerialNumber;
	private AlgorithmIdentifier keyEncryptionAlgorithm;
	private DEROctetString encryptedKey;

	/**
	 * Null gives null, a RecipientInfo is returned as is and a sequence is parsed. Any other type
	 * throws IllegalArgumentException.
	 */
	public static RecipientInfo getInstance(Object o) {
		if (o == null || o instanceof RecipientInfo) {
			return (RecipientInfo) o;
		}
		if (o instanceof ASN1Sequence) {
			return new RecipientInfo((ASN1Sequence) o);
		}
		throw new IllegalArgumentException("unknown object in factory: " + o.getClass().getName());
	}

	public RecipientInfo(DERInteger version, IssuerAndSerialNumber issuerAndSerialNumber,
			AlgorithmIdentifier keyEncryptionAlgorithm, DEROctetString encryptedKey) {
		this.version = version;
		this.issuerAndSerialNumber = issuerAndSerialNumber;
		this.keyEncryptionAlgorithm = keyEncryptionAlgorithm;
		this.encryptedKey = encryptedKey;
	}

	public RecipientInfo(ASN1Sequence seq) {
		// Element 0 must already be a DERInteger, or the cast throws ClassCastException.
		version = (DERInteger) seq.getObjectAt(0);
		issuerAndSerialNumber = IssuerAndSerialNumber.getInstance(seq.getObjectAt(1));
		keyEncryptionAlgorithm = AlgorithmIdentifier.getInstance(seq.getObjectAt(2));
		// ASN1OctetString.getInstance yields the octet string, which is then cast to
		// DEROctetString; any other ASN1OctetString subclass fails that cast with
		// ClassCastException.
		encryptedKey = (DEROctetString) ASN1OctetString.getInstance(seq.getObjectAt(3));
	}

	public DERInteger getVersion() {
		return version;
	}

	public IssuerAndSerialNumber getIssuerAndSerialNumber() {
		return issuerAndSerialNumber;
	}

	public AlgorithmIdentifier getKeyEncryptionAlgorithm() {
		return keyEncryptionAlgorithm;
	}

	public DEROctetString getEncryptedKey() {
		return encryptedKey;
	}

	public DERObject toASN1Object() {
		ASN1EncodableVector v = new ASN1EncodableVector();
		v.add(version);
		v.add(issuerAndSerialNumber);
		v.add(keyEncryptionAlgorithm);
		v.add(encryptedKey);
		return new DERSequence(v);
	}
}
