package cn.com.talvevo.ida.util.pki.asn1;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.bouncycastle.asn1.ASN1Encoding;

/**
 * Writes objects in DER.
 */
public class DEROutputStream extends FilterOutputStream {

	public DEROutputStream(OutputStream os) {
		super(os);
	}

	/**
	 * Null is written as NULL; an object that is not DEREncodable throws IOException.
	 */
	public void writeObject(Object obj) throws IOException {
		if (obj == null) {
			// Null is written as an ASN.1 NULL, which is the DER bytes 05 00.
			obj = new DERNull();
		}
		if (!(obj instanceof DEREncodable)) {
			throw new IOException("object not DEREncodable");
		}
		// The whole encoding goes to the underlying stream in one write, not byte by byte through
		// the filter.
		out.write(encode(((DEREncodable) obj).getDERObject()));
	}

	byte[] encode(DERObject obj) throws IOException {
		// This always uses DER, even for objects parsed from BER.
		return obj.toBC().getEncoded(ASN1Encoding.DER);
	}
}
