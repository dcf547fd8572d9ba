/*
 * Carries a key identifier as raw bytes and encodes it as an OCTET STRING. getInstance accepts an
 * existing instance, an octet string or a tagged octet string. The public-key constructor derives
 * the bytes by hashing only the BIT STRING contents of the key info, not its whole encoding.
 */
package cn.com.talvevo.ida.util.pki.asn1.x509;

import cn.com.talvevo.ida.util.pki.asn1.ASN1Encodable;
import cn.com.talvevo.ida.util.pki.asn1.ASN1OctetString;
import cn.com.talvevo.ida.util.pki.asn1.ASN1TaggedObject;
import cn.com.talvevo.ida.util.pki.asn1.DERObject;
import cn.com.talvevo.ida.util.pki.asn1.DEROctetString;
import org.bouncycastle.crypto.digests.SHA1Digest;

/**
 * SubjectKeyIdentifier ::= OCTET STRING, by default the SHA-1 of the public key bits.
 */
public class SubjectKeyIdentifier extends ASN1Encodable {
	/**
	 * The caller's array is stored and later returned as it is, without copying.
	 */
	private byte[] keyidentifier;

	public static SubjectKeyIdentifier getInstance(Object obj) {
		if (obj == null || obj instanceof SubjectKeyIdentifier) {
			return (SubjectKeyIdentifier) obj;
		}
		if (obj instanceof ASN1OctetString) {
			return new SubjectKeyIdentifier(((ASN1OctetString) obj).getOctets());
		}
		if (obj instanceof ASN1TaggedObject) {
			// The tagged value is read as an implicitly tagged octet string (false), and that
			// result then goes through the octet-string branch above.
			return getInstance(ASN1OctetString.getInstance((ASN1TaggedObject) obj, false));
		}
		throw new IllegalArgumentException("Invalid SubjectKeyIdentifier: " + obj.getClass().getName());
	}

	public SubjectKeyIdentifier(byte[] keyid) {
		this.keyidentifier = keyid;
	}

	public SubjectKeyIdentifier(SubjectPublicKeyInfo spki) {
		this.keyidentifier = sha1(spki.getPublicKeyData().getBytes());
	}

	/**
	 * SHA-1 output is always 20 bytes, so a derived identifier has that length.
	 */
	static byte[] sha1(byte[] data) {
		SHA1Digest digest = new SHA1Digest();
		byte[] out = new byte[digest.getDigestSize()];
		digest.update(data, 0, data.length);
		digest.doFinal(out, 0);
		return out;
	}

	public byte[] getKeyIdentifier() {
		return keyidentifier;
	}

	public DERObject toASN1Object() {
		return new DEROctetString(keyidentifier);
	}
}
