package cn.com.talvevo.ida.util.pki.asn1;

/**
 * An OCTET STRING in one primitive piece.
 */
public class DEROctetString extends ASN1OctetString {

	public DEROctetString(byte[] string) {
		super(string);
	}

	public DEROctetString(DEREncodable obj) {
		super(obj);
	}
}
