package cn.com.talvevo.ida.util.pki.asn1;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes objects as they are: BER parts with indefinite lengths, the rest in DER.
 */
public class ASN1OutputStream extends DEROutputStream {

	public ASN1OutputStream(OutputStream os) {
		super(os);
	}

	byte[] encode(DERObject obj) throws IOException {
		// Plain getEncoded is used, so parts built as BER keep their indefinite lengths.
		return obj.toBC().getEncoded();
	}
}
