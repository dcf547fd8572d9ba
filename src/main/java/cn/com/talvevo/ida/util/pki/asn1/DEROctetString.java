package cn.com.talvevo.ida.util.pki.asn1;

import java.nio.charset.StandardCharsets;

import org.w3c.dom.Node;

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

	/**
	 * The node's text as UTF-8 bytes.
	 */
	public DEROctetString(Node node) {
		// The text is trimmed, then encoded as UTF-8. For example, " ab " gives the two bytes 0x61
		// 0x62.
		super(node.getTextContent().trim().getBytes(StandardCharsets.UTF_8));
	}
}
