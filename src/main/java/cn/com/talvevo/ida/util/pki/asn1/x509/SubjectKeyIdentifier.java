package cn.com.talvevo.ida.util.pki.asn1.x509;

import cn.com.talvevo.ida.util.pki.asn1.ASN1Encodable;
import cn.com.talvevo.ida.util.pki.asn1.DERObject;
import cn.com.talvevo.ida.util.pki.asn1.DEROctetString;
import org.bouncycastle.crypto.digests.SHA1Digest;

/**
 * SubjectKeyIdentifier ::= OCTET STRING, by default the SHA-1 of the public key bits.
 */
public class SubjectKeyIdentifier extends ASN1Encodable {
	private byte[] keyidentifier;

	public SubjectKeyIdentifier(byte[] keyid) {
		this.keyidentifier = keyid;
	}

	public SubjectKeyIdentifier(SubjectPublicKeyInfo spki) {
		this.keyidentifier = sha1(spki.getPublicKeyData().getBytes());
	}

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
