package cn.com.talvevo.ida.util.pki.asn1;

import java.io.ByteArrayInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.bouncycastle.asn1.ASN1Primitive;

/**
 * Reads BER or DER encoded objects one after another; the parsing is BouncyCastle's.
 */
public class ASN1InputStream extends FilterInputStream {
	private final org.bouncycastle.asn1.ASN1InputStream in;

	public ASN1InputStream(InputStream is) {
		super(is);
		// readObject reads through this BouncyCastle stream, which wraps the same source as the
		// base stream.
		this.in = new org.bouncycastle.asn1.ASN1InputStream(is);
	}

	public ASN1InputStream(byte[] input) {
		this(new ByteArrayInputStream(input));
	}

	/**
	 * The next object, or null at the end of the stream. Malformed input throws IOException.
	 */
	public DERObject readObject() throws IOException {
		ASN1Primitive p;
		try {
			p = in.readObject();
		} catch (RuntimeException e) {
			throw new IOException("corrupted stream: " + e.getMessage(), e);
		}
		return DERObject.fromBC(p);
	}
}
