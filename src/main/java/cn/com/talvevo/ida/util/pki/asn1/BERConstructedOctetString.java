package cn.com.talvevo.ida.util.pki.asn1;

import org.bouncycastle.asn1.ASN1Primitive;

/**
 * An OCTET STRING that ASN1OutputStream writes in the constructed, indefinite-length form.
 */
public class BERConstructedOctetString extends DEROctetString {

	public BERConstructedOctetString(byte[] string) {
		super(string);
	}

	public BERConstructedOctetString(DEREncodable obj) {
		super(obj);
	}

	ASN1Primitive toBC() {
		// BEROctetString gives the constructed, indefinite form under getEncoded. DER encoding
		// gives a plain primitive octet string.
		return new org.bouncycastle.asn1.BEROctetString(string);
	}
}
